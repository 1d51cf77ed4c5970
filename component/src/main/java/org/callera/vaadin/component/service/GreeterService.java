/*
 * Contract for turning a name into a greeting string, implemented by Greeter.
 */
package org.callera.vaadin.component.service;

public interface GreeterService {
	
	String greet(String name);

}

/*
 * OSGi component that implements GreeterService by prepending "Hello " to the name.
 */
package org.callera.vaadin.component.service;

import org.osgi.service.component.annotations.Component;

@Component
public class Greeter implements GreeterService {

	@Override
	public String greet(String name) {
		return "Hello " + name;
	}
	
}

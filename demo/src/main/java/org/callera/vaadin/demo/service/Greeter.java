/*
 * Implements GreeterService as an OSGi component with a fixed prefix.
 */
package org.callera.vaadin.demo.service;

import org.osgi.service.component.annotations.Component;

@Component
public class Greeter implements GreeterService {
	
	/**
	 * @see org.callera.vaadin.demo.service.GreeterService#greet(java.lang.String)
	 */
	@Override
	public String greet(String name) {
		// Concatenation turns a null name into "Hello null".
		return "Hello " + name;
	}

}

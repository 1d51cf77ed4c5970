package org.callera.vaadin.demo.service;

/**
 * Consumers should bind to this interface, not to the Greeter implementation.
 */
public interface GreeterService {

	/**
	 * Returns the Greeting words for the given name
	 * @param name the name
	 * @return the Greeting
	 */
	String greet(String name);
}

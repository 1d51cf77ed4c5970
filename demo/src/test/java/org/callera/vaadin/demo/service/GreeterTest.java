/*
 * Checks that Greeter puts "Hello " before the given name.
 */
package org.callera.vaadin.demo.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class GreeterTest {

	@Test
	void greets() {
		assertEquals("Hello Ann", new Greeter().greet("Ann"));
	}

}

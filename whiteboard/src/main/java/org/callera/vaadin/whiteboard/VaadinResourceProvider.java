package org.callera.vaadin.whiteboard;

/**
 * Service type of the Vaadin resource providers.
 */
public interface VaadinResourceProvider {
}

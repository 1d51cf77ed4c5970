package org.callera.vaadin.whiteboard;

/**
 * Service type of a provider whose bundle resources the HTTP whiteboard serves beside the Vaadin servlet.
 */
public interface VaadinResourceProvider {
}

package org.callera.vaadin.whiteboard.annotations;

import org.osgi.service.component.annotations.ComponentPropertyType;

/**
 * Marks a service for the whiteboard with vaadin.component=true.
 */
@ComponentPropertyType
public @interface VaadinComponent {
}

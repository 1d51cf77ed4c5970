package org.callera.vaadin.whiteboard.annotations;

import org.osgi.service.component.annotations.ComponentPropertyType;

/**
 * Marks a DS component as a Vaadin component of the whiteboard: its service gets vaadin.component=true.
 */
@ComponentPropertyType
public @interface VaadinComponent {
}

package org.callera.vaadin.whiteboard.annotations;

import org.osgi.service.component.annotations.ComponentPropertyType;

/**
 * Names a Vaadin resource and the path it is served at.
 */
@ComponentPropertyType
public @interface VaadinResource {

	String vaadin_resource_name();

	String vaadin_resource_prefix();

}

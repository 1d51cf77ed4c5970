package org.callera.vaadin.whiteboard.annotations;

import org.osgi.service.component.annotations.ComponentPropertyType;

/**
 * Names a Vaadin resource provider and the path prefix it serves: vaadin.resource.name and vaadin.resource.prefix.
 */
@ComponentPropertyType
public @interface VaadinResource {

	String vaadin_resource_name();

	String vaadin_resource_prefix();

}

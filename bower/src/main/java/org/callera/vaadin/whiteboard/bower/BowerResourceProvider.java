/*
 * Serves static files over the HTTP whiteboard, answering /frontend/bower_components/x.js with the
 * resource frontend/bower_components/x.js; it starts only once a configuration for the component
 * VaadinFrontend exists, and the base class does all activation work.
 */
package org.callera.vaadin.whiteboard.bower;

import java.util.Map;

import org.callera.vaadin.whiteboard.BundleResourceProvider;
import org.callera.vaadin.whiteboard.VaadinResourceProvider;
import org.callera.vaadin.whiteboard.annotations.VaadinResource;
import org.osgi.annotation.bundle.Capability;
import org.osgi.framework.BundleContext;
import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.ConfigurationPolicy;
import org.osgi.service.http.whiteboard.propertytypes.HttpWhiteboardResource;

/**
 * OSGi whiteboard source provider for vaadin:frontend
 *
 */
@Capability(namespace = "vaadin.osgi", name = "vaadin.frontend", attribute = { "type=bower" })
@Component(service = VaadinResourceProvider.class, immediate = true, 
		configurationPolicy = ConfigurationPolicy.REQUIRE, name = "VaadinFrontend")
@VaadinResource(vaadin_resource_name = "bower", vaadin_resource_prefix = "/frontend/bower_components")
@HttpWhiteboardResource(prefix = "frontend/bower_components", pattern = "/frontend/bower_components/*")
public class BowerResourceProvider extends BundleResourceProvider {

	// Overridden so @Activate is declared on this component class; Declarative Services calls it
	// after the required configuration appears, passing that configuration's properties.
	@Override
	@Activate
	public void activate(BundleContext context, Map<String, Object> properties) {
		super.activate(context, properties);
	}
	
}

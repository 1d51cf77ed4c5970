/*
 * Publishes a VaadinResourceProvider that maps /frontend/app.html to
 * META-INF/resources/frontend/app.html; it activates only when configuration VaadinData is
 * present.
 */
package org.callera.vaadin.whiteboard.bower;

import java.util.Map;

import org.callera.vaadin.whiteboard.BundleResourceProvider;
import org.callera.vaadin.whiteboard.VaadinResourceProvider;
import org.osgi.annotation.bundle.Capability;
import org.osgi.framework.BundleContext;
import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.ConfigurationPolicy;
import org.osgi.service.http.whiteboard.propertytypes.HttpWhiteboardResource;

@Capability(namespace = "vaadin.osgi", name = "vaadin.data")
@Component(service = VaadinResourceProvider.class, immediate = true, 
		configurationPolicy = ConfigurationPolicy.REQUIRE, name = "VaadinData")
@HttpWhiteboardResource(prefix = "META-INF/resources/frontend", pattern = "/frontend/*")
public class FrontendResourceProvider extends BundleResourceProvider {

	/**
	 * Declares the activation hook on this class and hands the bundle context and configuration
	 * properties to the base class unchanged.
	 */
	@Override
	@Activate
	public void activate(BundleContext context, Map<String, Object> properties) {
		super.activate(context, properties);
	}
	
}

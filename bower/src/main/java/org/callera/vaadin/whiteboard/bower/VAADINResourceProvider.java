package org.callera.vaadin.whiteboard.bower;

import java.util.Map;

import org.callera.vaadin.whiteboard.BundleResourceProvider;
import org.osgi.annotation.bundle.Capability;
import org.osgi.framework.BundleContext;
import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.ConfigurationPolicy;
import org.osgi.service.http.whiteboard.propertytypes.HttpWhiteboardResource;

/**
 * OSGi whiteboard source provider for vaadin:client
 *
 */
@Capability(namespace = "vaadin.osgi", name = "vaadin.client")
@Component(service = VAADINResourceProvider.class, immediate = true, 
		configurationPolicy = ConfigurationPolicy.REQUIRE, name = "VaadinClient")
@HttpWhiteboardResource(prefix = "META-INF/resources/VAADIN", pattern = "/VAADIN/*")
public class VAADINResourceProvider extends BundleResourceProvider {

	/**
	 * The service is registered under this class's own type rather than VaadinResourceProvider, so
	 * lookups by that interface don't find it; activation is delegated unchanged.
	 */
	@Override
	@Activate
	public void activate(BundleContext context, Map<String, Object> properties) {
		super.activate(context, properties);
	}
	
}

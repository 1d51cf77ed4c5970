package org.callera.vaadin.whiteboard;

import java.util.Map;

import org.osgi.framework.BundleContext;

/**
 * Base of the providers that serve resources of their own bundle.
 */
public abstract class BundleResourceProvider implements VaadinResourceProvider {

	public void activate(BundleContext context, Map<String, Object> properties) {
	}

}

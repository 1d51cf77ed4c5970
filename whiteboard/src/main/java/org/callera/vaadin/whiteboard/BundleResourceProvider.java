package org.callera.vaadin.whiteboard;

import java.util.Map;

import org.osgi.framework.BundleContext;

/**
 * Base of the providers whose resources come from their own bundle; the HTTP whiteboard maps their pattern to
 * their prefix in that bundle.
 */
public abstract class BundleResourceProvider implements VaadinResourceProvider {

	public void activate(BundleContext context, Map<String, Object> properties) {
	}

}

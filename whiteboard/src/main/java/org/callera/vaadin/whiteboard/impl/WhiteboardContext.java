package org.callera.vaadin.whiteboard.impl;

import java.net.URLConnection;

import org.osgi.service.component.ComponentContext;
import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.ServiceScope;
import org.osgi.service.servlet.context.ServletContextHelper;
import org.osgi.service.servlet.whiteboard.propertytypes.HttpWhiteboardContext;

/**
 * Replaces the default whiteboard context, so that the Vaadin servlet and the resources of other bundles share one
 * context, and answers MIME types.
 */
@Component(service = ServletContextHelper.class, scope = ServiceScope.BUNDLE, property = "service.ranking:Integer=1")
@HttpWhiteboardContext(name = "default", path = "/")
public class WhiteboardContext extends ServletContextHelper {

	@Activate
	public WhiteboardContext(ComponentContext context) {
		super(context.getUsingBundle());
	}

	@Override
	public String getMimeType(String name) {
		return URLConnection.guessContentTypeFromName(name);
	}

}

/*
 * Takes the whiteboard's default context name at path /, so servlets and resources share this
 * helper. It loads resources from the bundle that uses it and guesses MIME types from file names.
 */
package org.callera.vaadin.whiteboard.impl;

import java.net.URLConnection;

import org.osgi.service.component.ComponentContext;
import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.ServiceScope;
import org.osgi.service.servlet.context.ServletContextHelper;

/**
 * Replaces the default context, so that all servlets and resources share it, and answers MIME types.
 */
@Component(service = ServletContextHelper.class, scope = ServiceScope.BUNDLE, property = {
	"osgi.http.whiteboard.context.name=default", "osgi.http.whiteboard.context.path=/" })
public class WhiteboardContext extends ServletContextHelper {

	@Activate
	public WhiteboardContext(ComponentContext context) {
		// Bundle scope makes getUsingBundle the bundle that fetched this service, so resource
		// lookups go to that bundle.
		super(context.getUsingBundle());
	}

	@Override
	public String getMimeType(String name) {
		// The guess goes by file extension and gives null for an unknown one.
		return URLConnection.guessContentTypeFromName(name);
	}

}

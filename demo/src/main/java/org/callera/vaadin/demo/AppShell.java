/*
 * Supplies the Vaadin application shell with the wbapp theme and PWA settings, which cache the
 * logo image for offline use; OSGi registers it as a prototype-scoped service that creates a new
 * instance per request.
 */
package org.callera.vaadin.demo;

import com.vaadin.flow.component.page.AppShellConfigurator;
import com.vaadin.flow.server.PWA;
import com.vaadin.flow.theme.Theme;

import org.callera.vaadin.whiteboard.annotations.VaadinComponent;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.ServiceScope;

/**
 * The application shell, configuring the theme and PWA settings.
 */
@Theme("wbapp")
@PWA(name = "My Whiteboard App", shortName = "My Whiteboard App", offlineResources = { "images/Logo_CIM.png" })
@Component(service = AppShell.class, scope = ServiceScope.PROTOTYPE)
@VaadinComponent
public class AppShell implements AppShellConfigurator {
	// Needed because AppShellConfigurator is Serializable; change it when the serialized form
	// changes.
	private static final long serialVersionUID = 1L;
}

/*
 * Vaadin servlet for the whole whiteboard that builds its application from OSGi services marked
 * vaadin.component=true. init clears Vaadin attributes from the servlet context and installs a
 * lookup in which this servlet answers ResourceProvider. It then registers each component class as
 * a route or app shell before Vaadin's own init. The service's instantiator hands out matching
 * component services instead of constructing them. One class loader resolves resources by asking
 * Vaadin's loader first and then the component bundles.
 */
package org.callera.vaadin.whiteboard.impl;

import com.vaadin.flow.component.page.AppShellConfigurator;
import com.vaadin.flow.di.DefaultInstantiator;
import com.vaadin.flow.di.Lookup;
import com.vaadin.flow.di.LookupInitializer;
import com.vaadin.flow.di.ResourceProvider;
import com.vaadin.flow.function.DeploymentConfiguration;
import com.vaadin.flow.router.Route;
import com.vaadin.flow.router.RouteConfiguration;
import com.vaadin.flow.server.AppShellRegistry;
import com.vaadin.flow.server.ServiceException;
import com.vaadin.flow.server.VaadinServlet;
import com.vaadin.flow.server.VaadinServletContext;
import com.vaadin.flow.server.VaadinServletService;
import com.vaadin.flow.server.startup.ApplicationRouteRegistry;

import jakarta.servlet.Servlet;
import jakarta.servlet.ServletConfig;
import jakarta.servlet.ServletException;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.osgi.service.component.AnyService;
import org.osgi.service.component.ComponentServiceObjects;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferencePolicyOption;

/**
 * Serves the vaadin.component services: routes and the app shell, each made by its service objects.
 */
@Component(service = Servlet.class, property = "osgi.http.whiteboard.servlet.pattern=/*")
public class WhiteboardServlet extends VaadinServlet implements ResourceProvider {

	/**
	 * Greedy, so a matching service that appears later is bound as well; the list order decides
	 * which bundle's resource is found first.
	 */
	@Reference(service = AnyService.class, target = "(vaadin.component=true)", policyOption = ReferencePolicyOption.GREEDY)
	private List<ComponentServiceObjects<Object>> components;

	/**
	 * ClassLoader.getResource asks the parent first, so this method runs only when Vaadin's loader
	 * has no match, and it returns the first hit among the bundles or null.
	 */
	private final ClassLoader loader = new ClassLoader(VaadinServlet.class.getClassLoader()) {
		@Override
		protected URL findResource(String name) {
			return getApplicationResources(name).stream().findFirst().orElse(null);
		}
	};

	@Override
	public void init(ServletConfig config) throws ServletException {
		VaadinServletContext context = new VaadinServletContext(config.getServletContext());
		// Drops earlier Vaadin attributes from the shared context, so the lookup and registries
		// are made anew for this servlet.
		Collections.list(context.getContext().getAttributeNames()).stream()
			.filter(name -> name.startsWith("com.vaadin")).forEach(context.getContext()::removeAttribute);
		// In the composed lookup this servlet answers ResourceProvider, and everything else comes
		// from Vaadin's default lookup.
		new LookupInitializer().initialize(context, new HashMap<>(), lookup -> context.setAttribute(Lookup.class,
			Lookup.compose(Lookup.of(this, ResourceProvider.class), lookup)));
		for (ComponentServiceObjects<Object> objects : components) {
			// The instance is fetched only so its class can be inspected, and it is released at
			// once; the instantiator fetches it again when needed.
			Object component = objects.getService();
			objects.ungetService(component);
			if (component.getClass().isAnnotationPresent(Route.class)) {
				RouteConfiguration.forRegistry(ApplicationRouteRegistry.getInstance(context))
					.setAnnotatedRoute(((com.vaadin.flow.component.Component) component).getClass());
			}
			if (component instanceof AppShellConfigurator shell) {
				AppShellRegistry.getInstance(context).setShell(shell.getClass());
			}
		}
		// Routes and the shell are registered before this call, so the registries are filled when
		// the service starts.
		super.init(config);
	}

	@Override
	protected VaadinServletService createServletService(DeploymentConfiguration configuration) throws ServiceException {
		VaadinServletService service = new VaadinServletService(this, configuration) {

			@Override
			protected DefaultInstantiator createInstantiator() {
				return new DefaultInstantiator(this) {

					@Override
					public <T> T getOrCreate(Class<T> type) {
						// Matches the component.name property, which Declarative Services sets to
						// the implementation class name by default; a type with no matching
						// service falls back to Vaadin's own creation.
						return components.stream().filter(objects -> type.getName()
							.equals(objects.getServiceReference().getProperty("component.name"))).findFirst()
							.map(objects -> type.cast(objects.getService())).orElseGet(() -> super.getOrCreate(type));
					}
				};
			}

			@Override
			public URL getStaticResource(String path) {
				// Static files are looked up under META-INF/resources, first through Vaadin's
				// loader and then in the component bundles.
				return loader.getResource("META-INF/resources" + path);
			}
		};
		// The loader is set before init, so the service resolves resources through the bundles
		// from the start.
		service.setClassLoader(loader);
		service.init();
		return service;
	}

	@Override
	public URL getApplicationResource(String path) {
		return loader.getResource(path);
	}

	@Override
	public List<URL> getApplicationResources(String path) {
		// Gives one entry for each component whose bundle has the path, in list order, so the same
		// URL appears more than once when several components share a bundle.
		return components.stream().map(objects -> objects.getServiceReference().getBundle().getResource(path))
			.filter(Objects::nonNull).toList();
	}

	@Override
	public URL getClientResource(String path) {
		return loader.getResource(path);
	}

	@Override
	public InputStream getClientResourceAsStream(String path) {
		return loader.getResourceAsStream(path);
	}

}

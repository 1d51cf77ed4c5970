package org.callera.vaadin.whiteboard.impl;

import com.vaadin.flow.component.Component;
import com.vaadin.flow.component.page.AppShellConfigurator;
import com.vaadin.flow.di.DefaultInstantiator;
import com.vaadin.flow.di.Instantiator;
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
import jakarta.servlet.ServletContext;
import jakarta.servlet.ServletException;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.osgi.service.component.AnyService;
import org.osgi.service.component.ComponentServiceObjects;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferencePolicyOption;
import org.osgi.service.servlet.whiteboard.propertytypes.HttpWhiteboardServletPattern;

/**
 * Serves every service with vaadin.component=true from the bundle that provides it: a {@link Route} as a route, an
 * {@link AppShellConfigurator} as the app shell, each instance made by the component's service objects.
 */
@org.osgi.service.component.annotations.Component(service = Servlet.class)
@HttpWhiteboardServletPattern("/*")
public class WhiteboardServlet extends VaadinServlet implements ResourceProvider {

	@Reference(service = AnyService.class, target = "(vaadin.component=true)", policyOption = ReferencePolicyOption.GREEDY)
	private List<ComponentServiceObjects<Object>> components;

	private final Map<Class<?>, ComponentServiceObjects<Object>> types = new HashMap<>();

	private final ClassLoader loader = new ClassLoader(VaadinServlet.class.getClassLoader()) {
		@Override
		protected URL findResource(String name) {
			return getApplicationResources(name).stream().findFirst().orElse(null);
		}
	};

	@Override
	public void init(ServletConfig config) throws ServletException {
		ServletContext servletContext = config.getServletContext();
		Collections.list(servletContext.getAttributeNames()).stream().filter(name -> name.startsWith("com.vaadin"))
			.forEach(servletContext::removeAttribute);
		VaadinServletContext context = new VaadinServletContext(servletContext);
		new LookupInitializer().initialize(context, new HashMap<>(), lookup -> context.setAttribute(Lookup.class,
			Lookup.compose(Lookup.of(this, ResourceProvider.class), lookup)));
		for (ComponentServiceObjects<Object> objects : components) {
			Object component = objects.getService();
			Class<?> type = component.getClass();
			objects.ungetService(component);
			types.put(type, objects);
			if (type.isAnnotationPresent(Route.class)) {
				RouteConfiguration.forRegistry(ApplicationRouteRegistry.getInstance(context))
					.setAnnotatedRoute(type.asSubclass(Component.class));
			}
			if (component instanceof AppShellConfigurator) {
				AppShellRegistry.getInstance(context).setShell(type.asSubclass(AppShellConfigurator.class));
			}
		}
		super.init(config);
	}

	@Override
	protected VaadinServletService createServletService(DeploymentConfiguration configuration)
		throws ServiceException {
		VaadinServletService service = new VaadinServletService(this, configuration) {

			@Override
			protected Instantiator createInstantiator() {
				return new DefaultInstantiator(this) {

					@Override
					public <T> T getOrCreate(Class<T> type) {
						ComponentServiceObjects<Object> objects = types.get(type);
						return objects == null ? super.getOrCreate(type) : type.cast(objects.getService());
					}
				};
			}

			@Override
			protected void setDefaultClassLoader() {
				setClassLoader(loader);
			}

			@Override
			public URL getStaticResource(String path) {
				return loader.getResource("META-INF/resources" + path);
			}
		};
		service.init();
		return service;
	}

	@Override
	public URL getApplicationResource(String path) {
		return loader.getResource(path);
	}

	@Override
	public List<URL> getApplicationResources(String path) {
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

/*
 * Defines a Vaadin view served at route "test" in the Material theme and registered as an OSGi
 * component; its constructor lays out one button whose click shows a notification.
 */
package org.callera.vaadin.component;

import com.vaadin.flow.component.button.Button;
import com.vaadin.flow.component.notification.Notification;
import com.vaadin.flow.component.orderedlayout.VerticalLayout;
import com.vaadin.flow.router.Route;
import com.vaadin.flow.theme.Theme;
import com.vaadin.flow.theme.material.Material;

import org.callera.vaadin.whiteboard.annotations.VaadinComponent;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.ServiceScope;

@Route("test")
@Theme(themeClass = Material.class)
@Component(service=Object.class, scope=ServiceScope.PROTOTYPE)
@VaadinComponent
public class TestView extends VerticalLayout {
	
	private static final long serialVersionUID = 1L;

	public TestView() {
		Button button = new Button("Click me", event -> {
			Notification.show("Clicked component test in theme 'Material'!");
		});
		add(button);
	}

}

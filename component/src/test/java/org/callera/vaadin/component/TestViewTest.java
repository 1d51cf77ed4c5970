/*
 * Checks that clicking TestView's first child, a button, attaches a notification with the expected
 * text to the current UI, and that Greeter greets by name.
 */
package org.callera.vaadin.component;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.vaadin.flow.component.UI;
import com.vaadin.flow.component.button.Button;
import com.vaadin.flow.component.notification.Notification;
import com.vaadin.flow.server.VaadinSession;

import org.callera.vaadin.component.service.Greeter;
import org.junit.jupiter.api.Test;

class TestViewTest {

	@Test
	void clickOpensNotification() {
		UI ui = new UI();
		// The session is built with no service and always reports that it holds the lock, so
		// component changes in the test pass the lock checks.
		ui.getInternals().setSession(new VaadinSession(null) {
			@Override
			public boolean hasLock() {
				return true;
			}
		});
		UI.setCurrent(ui);
		((Button) new TestView().getComponentAt(0)).click();
		// Runs the tasks queued for the next client response, after which the test expects the
		// notification among the UI's children.
		ui.getInternals().getStateTree().runExecutionsBeforeClientResponse();
		Notification notification = (Notification) ui.getChildren().findFirst().orElseThrow();
		assertEquals("Clicked component test in theme 'Material'!", notification.getElement().getProperty("text"));
	}

	@Test
	void greeterGreets() {
		assertEquals("Hello Ann", new Greeter().greet("Ann"));
	}

}

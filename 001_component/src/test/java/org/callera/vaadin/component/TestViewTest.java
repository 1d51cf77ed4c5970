package org.callera.vaadin.component;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.vaadin.flow.component.Component;
import com.vaadin.flow.component.UI;
import com.vaadin.flow.component.button.Button;
import com.vaadin.flow.component.notification.Notification;
import com.vaadin.flow.function.SerializableConsumer;
import com.vaadin.flow.internal.ExecutionContext;
import com.vaadin.flow.internal.StateTree.ExecutionRegistration;

import org.callera.vaadin.component.service.Greeter;
import org.junit.jupiter.api.Test;

class TestViewTest {

	@Test
	void clickOpensNotification() {
		UI ui = new UI() {
			@Override
			public ExecutionRegistration beforeClientResponse(Component component,
				SerializableConsumer<ExecutionContext> execution) {
				execution.accept(new ExecutionContext(this, false));
				return null;
			}
		};
		UI.setCurrent(ui);
		TestView view = new TestView();
		ui.add(view);
		((Button) view.getComponentAt(0)).click();
		Notification notification = ui.getChildren().filter(Notification.class::isInstance)
			.map(Notification.class::cast).filter(Notification::isOpened).findFirst().orElseThrow();
		assertEquals("Clicked component test in theme 'Material'!", notification.getElement().getProperty("text"));
	}

	@Test
	void greeterGreets() {
		assertEquals("Hello Ann", new Greeter().greet("Ann"));
	}

}

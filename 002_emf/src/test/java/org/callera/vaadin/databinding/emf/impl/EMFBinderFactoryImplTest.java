package org.callera.vaadin.databinding.emf.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.vaadin.flow.component.textfield.TextField;

import java.util.List;

import org.callera.vaadin.databinding.emf.EMFBinder;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.jupiter.api.Test;

class EMFBinderFactoryImplTest {

	private final EClass person = EcoreFactory.eINSTANCE.createEClass();

	private final EAttribute name = attribute("name", 1);

	private final EMFBinder<EObject> binder = new EMFBinderFactoryImpl().createBinder(person);

	private final TextField field = new TextField();

	private EAttribute attribute(String attributeName, int lowerBound) {
		EAttribute attribute = EcoreFactory.eINSTANCE.createEAttribute();
		attribute.setName(attributeName);
		attribute.setEType(EcorePackage.Literals.ESTRING);
		attribute.setLowerBound(lowerBound);
		person.getEStructuralFeatures().add(attribute);
		return attribute;
	}

	@Test
	void bindsBothWays() throws Exception {
		EcoreFactory.eINSTANCE.createEPackage().getEClassifiers().add(person);
		EObject object = EcoreUtil.create(person);
		object.eSet(name, "Ann");
		binder.bind(field, "name");
		binder.readBean(object);
		assertEquals("Ann", field.getValue());
		field.setValue("Bob");
		binder.writeBean(object);
		assertEquals("Bob", object.eGet(name));
	}

	@Test
	void onlyLowerBoundOneIsRequired() {
		attribute("nick", 0);
		binder.bind(field, "name");
		binder.bind(new TextField(), "nick");
		assertEquals(List.of(field), binder.validate().getFieldValidationErrors().stream().map(e -> e.getField()).toList());
	}

	@Test
	void refusesUnknownName() {
		assertThrows(IllegalArgumentException.class, () -> binder.bind(field, "age"));
	}

}

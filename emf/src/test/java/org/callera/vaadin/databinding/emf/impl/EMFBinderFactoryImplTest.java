/*
 * Builds an EClass with a required and an optional string attribute, then drives a binder from the
 * factory through reading, validating, writing and binding an unknown name.
 */
package org.callera.vaadin.databinding.emf.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.vaadin.flow.component.textfield.TextField;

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

	/**
	 * The lower bound decides whether the default configurator makes the bound field required.
	 */
	private EAttribute attribute(String name, int lowerBound) {
		EAttribute attribute = EcoreFactory.eINSTANCE.createEAttribute();
		attribute.setName(name);
		attribute.setEType(EcorePackage.Literals.ESTRING);
		attribute.setLowerBound(lowerBound);
		person.getEStructuralFeatures().add(attribute);
		return attribute;
	}

	@Test
	void bindsFeaturesByName() throws Exception {
		EAttribute name = attribute("name", 1);
		attribute("nick", 0);
		// The class goes into a package first because EcoreUtil.create takes the factory from the
		// class's package.
		EcoreFactory.eINSTANCE.createEPackage().getEClassifiers().add(person);
		EObject object = EcoreUtil.create(person);
		object.eSet(name, "Ann");
		EMFBinder<EObject> binder = new EMFBinderFactoryImpl().createBinder(person);
		TextField field = new TextField();
		binder.bind(field, "name");
		binder.bind(new TextField(), "nick");
		binder.readBean(object);
		assertEquals("Ann", field.getValue());
		field.setValue("");
		// Only "name" fails, since the empty value breaks its lower bound of 1, while the empty
		// "nick" with lower bound 0 passes.
		assertEquals(1, binder.validate().getFieldValidationErrors().size());
		field.setValue("Bob");
		binder.writeBean(object);
		assertEquals("Bob", object.eGet(name));
		assertThrows(IllegalArgumentException.class, () -> binder.bind(field, "age"));
	}

}

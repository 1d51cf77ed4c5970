/*
 * Extends Vaadin's PropertyDefinition so each property also exposes an EMF structural feature and
 * an EClass alongside the usual property metadata.
 */
package org.callera.vaadin.databinding.emf;

import com.vaadin.flow.data.binder.PropertyDefinition;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public interface EPropertyDefinition<EO extends EObject, V> extends PropertyDefinition<EO, V> {
	
	public EStructuralFeature getFeature();

	public EClass getEClass();

}

/*
 * Supplies a Vaadin PropertySet over EObjects for a given EClass.
 */
package org.callera.vaadin.databinding.emf;

import com.vaadin.flow.data.binder.PropertySet;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public interface EMFPropertySetProvider {
	
	PropertySet<EObject> getPropertySet(EClass eClass);

}

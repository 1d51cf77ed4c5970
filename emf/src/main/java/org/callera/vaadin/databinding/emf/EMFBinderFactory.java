/*
 * Creates an EMFBinder for an EClass; the caller chooses the EObject subtype.
 */
package org.callera.vaadin.databinding.emf;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public interface EMFBinderFactory {

	public <T extends EObject> EMFBinder<T> createBinder(EClass eClass);
}

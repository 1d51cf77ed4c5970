/*
 * Vaadin binder for EMF objects that makes a binding required when the default configurator
 * accepts the feature behind its property definition.
 */
package org.callera.vaadin.databinding.emf;

import com.vaadin.flow.data.binder.Binder;
import com.vaadin.flow.data.binder.PropertyDefinition;
import com.vaadin.flow.data.binder.PropertySet;

import org.callera.vaadin.databinding.emf.impl.EMFRequiredFieldConfigurator;
import org.eclipse.emf.ecore.EObject;

/**
 * Binds fields to structural features by name, required where {@link EMFRequiredFieldConfigurator#DEFAULT} says.
 */
public class EMFBinder<T extends EObject> extends Binder<T> {

	@SuppressWarnings("unchecked")
	public EMFBinder(PropertySet<? super T> propertySet) {
		// The unchecked cast lets one set over a supertype such as EObject serve the typed binder,
		// since its getters and setters take that supertype.
		super((PropertySet<T>) propertySet);
	}

	@Override
	protected BindingBuilder<T, ?> configureBinding(BindingBuilder<T, ?> binding, PropertyDefinition<T, ?> definition) {
		// The cast expects every definition to be an EPropertyDefinition, as the factory's
		// property set gives.
		return EMFRequiredFieldConfigurator.DEFAULT.test(((EPropertyDefinition<?, ?>) definition).getFeature(), binding)
			? binding.asRequired() : binding;
	}

}

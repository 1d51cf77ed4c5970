package org.callera.vaadin.databinding.emf;

import com.vaadin.flow.data.binder.Binder;
import com.vaadin.flow.data.binder.PropertyDefinition;
import com.vaadin.flow.data.binder.PropertySet;

import org.callera.vaadin.databinding.emf.impl.EMFRequiredFieldConfigurator;
import org.eclipse.emf.ecore.EObject;

/**
 * A Binder whose fields bind to EMF structural features by name; a binding is required where
 * {@link EMFRequiredFieldConfigurator#DEFAULT} says so.
 */
public class EMFBinder<T extends EObject> extends Binder<T> {

	public EMFBinder(PropertySet<T> propertySet) {
		super(propertySet);
	}

	@Override
	protected BindingBuilder<T, ?> configureBinding(BindingBuilder<T, ?> binding, PropertyDefinition<T, ?> definition) {
		return EMFRequiredFieldConfigurator.DEFAULT.test(((EPropertyDefinition<?, ?>) definition).getFeature(), binding)
			? binding.asRequired() : binding;
	}

}

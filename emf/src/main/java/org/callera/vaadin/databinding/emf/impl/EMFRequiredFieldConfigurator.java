/*
 * Decides, from an EMF feature and its binding builder, whether the bound field counts as
 * required.
 */
package org.callera.vaadin.databinding.emf.impl;

import com.vaadin.flow.data.binder.Binder;
import com.vaadin.flow.data.binder.RequiredFieldConfiguratorUtil;

import java.util.Objects;
import java.util.function.BiPredicate;

import org.eclipse.emf.ecore.EStructuralFeature;

public interface EMFRequiredFieldConfigurator extends BiPredicate<EStructuralFeature, Binder.BindingBuilder<?, ?>> {

	/**
	 * Needs a lower bound of at least one and a null converted empty value.
	 */
	EMFRequiredFieldConfigurator NOT_NULL = (sf, b) -> (sf.getLowerBound() > 0)
		&& RequiredFieldConfiguratorUtil.testConvertedDefaultValue(b, Objects::isNull);

	EMFRequiredFieldConfigurator NOT_EMPTY = (sf, b) -> (sf.getLowerBound() > 0)
		&& RequiredFieldConfiguratorUtil.testConvertedDefaultValue(b,
			RequiredFieldConfiguratorUtil::hasZeroSize);

	/**
	 * A lower-bound-1 feature whose converted empty value is an empty string passes through
	 * NOT_EMPTY.
	 */
	EMFRequiredFieldConfigurator DEFAULT = NOT_NULL.chain(NOT_EMPTY);
	
	default EMFRequiredFieldConfigurator chain(EMFRequiredFieldConfigurator other) {
		// Short-circuits: other runs only when this returns false.
		return (sf, b) -> this.test(sf, b) || other.test(sf, b);
	}

}

/*
 * OSGi component that builds Vaadin binders and property sets for EMF classes, reading and writing
 * values through reflective eGet and eSet rather than bean accessors. createBinder wraps the set
 * from getPropertySet in an EMFBinder. The set makes a new Definition for a feature each time it
 * is asked, and a Definition holds nothing beyond its set, class and feature.
 */
package org.callera.vaadin.databinding.emf.impl;

import com.vaadin.flow.data.binder.PropertyDefinition;
import com.vaadin.flow.data.binder.PropertySet;
import com.vaadin.flow.data.binder.Setter;
import com.vaadin.flow.function.ValueProvider;

import java.util.Optional;
import java.util.stream.Stream;

import org.callera.vaadin.databinding.emf.EMFBinder;
import org.callera.vaadin.databinding.emf.EMFBinderFactory;
import org.callera.vaadin.databinding.emf.EMFPropertySetProvider;
import org.callera.vaadin.databinding.emf.EPropertyDefinition;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.osgi.service.component.annotations.Component;

/**
 * Creates binders on the property set of an EClass: one {@link EPropertyDefinition} per structural feature.
 */
@Component
public class EMFBinderFactoryImpl implements EMFBinderFactory, EMFPropertySetProvider {

	@Override
	public <T extends EObject> EMFBinder<T> createBinder(EClass eClass) {
		return new EMFBinder<>(getPropertySet(eClass));
	}

	@Override
	public PropertySet<EObject> getPropertySet(EClass eClass) {
		return new PropertySet<>() {

			@Override
			public Stream<PropertyDefinition<EObject, ?>> getProperties() {
				// Inherited features are included, since getEAllStructuralFeatures also covers
				// supertypes.
				return eClass.getEAllStructuralFeatures().stream().map(feature -> new Definition(this, eClass, feature));
			}

			@Override
			public Optional<PropertyDefinition<EObject, ?>> getProperty(String name) {
				// An unknown name, or a dotted path, finds no feature and gives empty, and the
				// binder then throws IllegalArgumentException, as the test shows for "age".
				return Optional.ofNullable(eClass.getEStructuralFeature(name))
					.map(feature -> new Definition(this, eClass, feature));
			}
		};
	}

	/**
	 * The property of one structural feature.
	 */
	private record Definition(PropertySet<EObject> getPropertySet, EClass getEClass, EStructuralFeature getFeature)
		implements EPropertyDefinition<EObject, Object> {

		@Override
		public ValueProvider<EObject, Object> getGetter() {
			return object -> object.eGet(getFeature);
		}

		@Override
		public Optional<Setter<EObject, Object>> getSetter() {
			// An unchangeable feature gets no setter, so its binding can only read.
			return getFeature.isChangeable() ? Optional.of((object, value) -> object.eSet(getFeature, value))
				: Optional.empty();
		}

		@SuppressWarnings("unchecked")
		@Override
		public Class<Object> getType() {
			// Primitive instance classes are boxed, for example int becomes Integer, so the type
			// matches the values a field holds.
			return (Class<Object>) EcoreUtil.wrapperClassFor(getFeature.getEType().getInstanceClass());
		}

		@Override
		public boolean isGenericType() {
			return false;
		}

		@Override
		public Class<?> getPropertyHolderType() {
			return EObject.class;
		}

		@Override
		public String getName() {
			return getFeature.getName();
		}

		@Override
		public String getCaption() {
			return getFeature.getName();
		}

		@Override
		public PropertyDefinition<EObject, ?> getParent() {
			// A null parent marks a top-level property, which is the only kind this set returns.
			return null;
		}
	}

}

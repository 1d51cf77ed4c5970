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
 * Creates binders on the property set of an EClass, which holds one {@link EPropertyDefinition} per structural
 * feature, inherited ones included.
 */
@Component
public class EMFBinderFactoryImpl implements EMFBinderFactory, EMFPropertySetProvider {

	@SuppressWarnings("unchecked")
	@Override
	public <T extends EObject> EMFBinder<T> createBinder(EClass eClass) {
		return new EMFBinder<>((PropertySet<T>) (PropertySet<?>) getPropertySet(eClass));
	}

	@Override
	public PropertySet<EObject> getPropertySet(EClass eClass) {
		return new PropertySet<>() {

			@Override
			public Stream<PropertyDefinition<EObject, ?>> getProperties() {
				return eClass.getEAllStructuralFeatures().stream().map(this::definition);
			}

			@Override
			public Optional<PropertyDefinition<EObject, ?>> getProperty(String name) {
				return Optional.ofNullable(eClass.getEStructuralFeature(name)).map(this::definition);
			}

			private PropertyDefinition<EObject, ?> definition(EStructuralFeature feature) {
				PropertySet<EObject> propertySet = this;
				return new EPropertyDefinition<EObject, Object>() {

					@Override
					public ValueProvider<EObject, Object> getGetter() {
						return object -> object.eGet(feature);
					}

					@Override
					public Optional<Setter<EObject, Object>> getSetter() {
						return feature.isChangeable() ? Optional.of((object, value) -> object.eSet(feature, value))
							: Optional.empty();
					}

					@SuppressWarnings("unchecked")
					@Override
					public Class<Object> getType() {
						return (Class<Object>) EcoreUtil.wrapperClassFor(feature.getEType().getInstanceClass());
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
						return feature.getName();
					}

					@Override
					public String getCaption() {
						return feature.getName();
					}

					@Override
					public PropertySet<EObject> getPropertySet() {
						return propertySet;
					}

					@Override
					public PropertyDefinition<EObject, ?> getParent() {
						return null;
					}

					@Override
					public EStructuralFeature getFeature() {
						return feature;
					}

					@Override
					public EClass getEClass() {
						return eClass;
					}
				};
			}
		};
	}

}

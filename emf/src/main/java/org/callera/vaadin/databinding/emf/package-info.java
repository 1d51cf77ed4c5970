/**
 * Declares the package version for OSGi semantic versioning of its API.
 */
@Version("1.0.0")
package org.callera.vaadin.databinding.emf;

import org.osgi.annotation.versioning.Version;

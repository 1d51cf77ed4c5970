/**
 * Exports the main view package from the bundle at version 1.0.0.
 */
@Version("1.0.0")
@Export
package org.callera.vaadin.demo.views.main;

import org.osgi.annotation.bundle.Export;
import org.osgi.annotation.versioning.Version;

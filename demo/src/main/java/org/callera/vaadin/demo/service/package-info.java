/**
 * Versions the service package at 1.0.0, with no Export annotation.
 */
@Version("1.0.0")
package org.callera.vaadin.demo.service;

import org.osgi.annotation.versioning.Version;

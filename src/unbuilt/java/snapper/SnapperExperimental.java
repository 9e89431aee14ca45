package snapper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import meta.Level;
import meta.Retained;

import optin.OptInRequirement;

/**
 * Callers must opt in. CLASS retention keeps the marker in bytecode but not at runtime.
 */
@Retention(RetentionPolicy.CLASS)
@Retained(Level.BINARY)
@OptInRequirement(message = "Snapper is experimental. The API may be changed in the future.")
public @interface SnapperExperimental {
}

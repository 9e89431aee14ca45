package app.inject;

import app.qualifier.TypeMarker;

/**
 * Marker interface with no methods.
 */
@TypeMarker
public interface InjectionMarker {
}

/*
 * Declares an empty interface whose only content is the TypeMarker annotation.
 */
package app.inject;

import annotations4.TypeMarker;

@TypeMarker
public interface InjectionMarker {
}

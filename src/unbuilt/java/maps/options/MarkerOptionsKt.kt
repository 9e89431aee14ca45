/*
 * Creates a MarkerOptions2, runs the caller's block on it, and returns it.
 */
package maps.options

import app.model.MarkerOptions2

fun markerOptions(optionsActions: MarkerOptions2.() -> Unit): MarkerOptions2 {
    return MarkerOptions2().apply(optionsActions)
}

/*
 * Creates a PolylineOptions2, runs the caller's block on it, and returns it.
 */
package maps.options

import app.model.PolylineOptions2

fun polylineOptions(optionsActions: PolylineOptions2.() -> Unit): PolylineOptions2 {
    return PolylineOptions2().apply(optionsActions)
}

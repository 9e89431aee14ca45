/*
 * Creates a PolygonOptions2, runs the caller's block on it, and returns it.
 */
package maps.options

import app.model.PolygonOptions2

fun polygonOptions(optionsActions: PolygonOptions2.() -> Unit): PolygonOptions2 {
    return PolygonOptions2().apply(optionsActions)
}

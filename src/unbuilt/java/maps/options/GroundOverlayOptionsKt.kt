/*
 * Creates a GroundOverlayOptions2, runs the caller's block on it, and returns it.
 */
package maps.options

import app.model.GroundOverlayOptions2

fun groundOverlayOptions(optionsActions: GroundOverlayOptions2.() -> Unit): GroundOverlayOptions2 {
    return GroundOverlayOptions2().apply(optionsActions)
}

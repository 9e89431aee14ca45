/*
 * Creates a TileOverlayOptions2, runs the caller's block on it, and returns it.
 */
package maps.options

import app.model.TileOverlayOptions2

fun tileOverlayOptions(optionsActions: TileOverlayOptions2.() -> Unit): TileOverlayOptions2 {
    return TileOverlayOptions2().apply(optionsActions)
}

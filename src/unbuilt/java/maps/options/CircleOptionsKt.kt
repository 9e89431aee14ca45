/*
 * Creates a CircleOptions2, runs the caller's block on it, and returns it.
 */
package maps.options

import app.model.CircleOptions2

fun circleOptions(optionsActions: CircleOptions2.() -> Unit): CircleOptions2 {
    return CircleOptions2().apply(optionsActions)
}

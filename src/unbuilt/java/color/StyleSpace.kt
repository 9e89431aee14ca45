/*
 * Converts any style into the color space's own style type T by delegating to that space's
 * convert.
 */
package color

fun <T : Style> Style.resolve(space: ColorSpace<T>): T = space.convert(this)

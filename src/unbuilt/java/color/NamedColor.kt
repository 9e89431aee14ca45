/*
 * Ties a display name to a chromaticity, and string conversion shows only the name.
 */
package color

import color.Chromaticity

data class NamedColor(
    val name: String,
    val chromaticity: Chromaticity,
) {
    override fun toString(): String = name
}

/*
 * Packs a density and a font scale into one Long as raw float bits, and reads each back by
 * shifting or masking the matching 32-bit half.
 */
package textlayout

import androidx.compose.ui.unit.Density

@JvmInline
value class InlineDensity(val packedValue: Long) {

    /**
     * Packs [density] into the upper 32 bits and [fontScale] into the lower 32 bits.
     */
    constructor(density: Float, fontScale: Float) : this(
        (density.toRawBits().toLong() shl 32) or (fontScale.toRawBits().toLong() and 0xffffffffL)
    )

    constructor(density: Density) : this(density.density, density.fontScale)

    val density: Float get() = Float.fromBits((packedValue shr 32).toInt())
    val fontScale: Float get() = Float.fromBits((packedValue and 0xffffffffL).toInt())

    override fun toString(): String = "InlineDensity(density=$density, fontScale=$fontScale)"

    companion object {
        /**
         * Both halves hold NaN bits to mark an unset density.
         */
        val Unspecified = InlineDensity(Float.NaN, Float.NaN)
    }

}

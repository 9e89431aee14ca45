/*
 * Inline helpers read an Angle's value as sine, cosine or turns, or substitute a fallback for NaN.
 */
package color

import kotlin.math.cos
import kotlin.math.sin

@Suppress("NOTHING_TO_INLINE")
inline fun Angle.toSine() = sin(value)
@Suppress("NOTHING_TO_INLINE")
inline fun Angle.toCosine() = cos(value).toFloat()
/**
 * For example, 90 gives 0.25.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Angle.toTurns() = value / 360.0f // degrees to full turns

/**
 * A NaN value with whenNaN 0 yields 0f.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Angle.orIfNaN(whenNaN: Number): Float = if (value.isNaN()) whenNaN.toFloat() else value

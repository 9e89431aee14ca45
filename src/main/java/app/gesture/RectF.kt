/*
 * Holds four pixel margins as floats, filled by touchDelegate from a DelegateRect.
 */
package app.gesture

import androidx.compose.runtime.Immutable

@Immutable
data class RectF(val left: Float = 0f, val top: Float = 0f, val right: Float = 0f, val bottom: Float = 0f)

/*
 * Converts hex color text to an opaque ARGB Long, and back to six-digit RGB hex.
 */
package app.transition

import android.annotation.SuppressLint

fun parseHexColor(color: String): Long? {
    if (color.isBlank()) return null
    return color.toLongOrNull(16)?.or(0xFF000000)
}

@SuppressLint("DefaultLocale")
fun formatHexColor(color: Long): String {
    // Drops alpha: 0xFFFF8800 becomes "FF8800".
    return String.format("%06X", (0xFFFFFF and color.toInt()))
}

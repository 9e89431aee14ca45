package ui.colors

import androidx.compose.ui.graphics.Color

/** The marketing links screen's colours: the link text, and the copy button once the link is copied. */
val LinkColor = Color(0xFF1A73E8)

/**
 * Both copied colours are fully opaque, since their alpha byte is FF.
 */
val CopiedBackground = Color(0xFFE6F4EA)

val CopiedContent = Color(0xFF34A853)

package ui.colors

import androidx.compose.ui.graphics.Color

/** Dim layer drawn under modal sheets: black at 40% opacity. */
val ScrimColor = Color(0x66000000)

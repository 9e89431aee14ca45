package ui.colors

import androidx.compose.ui.graphics.Color

/** Light grey of separator lines and of loading shimmers. */
val neutralColor = Color(0xFFE4E6EA)

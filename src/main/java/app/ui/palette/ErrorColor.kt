package app.ui.palette

import androidx.compose.ui.graphics.Color

/** The color of a field's error state: its underline, cursor and error text. */
val ErrorColor = Color(0xFFE5484D)

package app.ui.colors

import androidx.compose.ui.graphics.Color

/** Light grey of disabled controls: the border and digits of a disabled code field. */
val DisabledColor = Color(0xFFC7C7CC)

package ui.colors

import androidx.compose.ui.graphics.Color

/** Dark strip drawn over a picture's bottom edge under its caption: black at 50% opacity. */
val OverlayBackground = Color(0x80000000)

/** Light grey behind a picture while it is drawn. */
val PictureBackground = Color(0xFFF2F3F5)

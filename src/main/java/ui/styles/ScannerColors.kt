package ui.styles

import androidx.compose.ui.graphics.Color

/** The QR scanner screen's colours: its background, the dimmed mask and the viewfinder border. */
val AppBackground = Color(0xFF000000)

/**
 * An alpha of 0x99 is 153 of 255, about 60%, so what lies behind shows through dimly.
 */
val ScannerMask = Color(0x99000000)

val ScannerBorder = Color(0xFFFFFFFF)

package ui.styles2

import androidx.compose.ui.graphics.Color

/** White circle behind a count badge, e.g. on a tab. */
val BadgeBackgroundColor = Color(0xFFFFFFFF)

package app.notifications.settings

import androidx.compose.ui.graphics.Color

/** The text colour of an action row (unsubscribing from chat notifications): a destructive red. */
val ActionTextColor = Color(0xFFFF3B30)

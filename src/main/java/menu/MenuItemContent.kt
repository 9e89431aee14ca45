package menu

import androidx.annotation.DrawableRes

/** What a Home menu card shows: its icon, its title and, for chat, the unread badge (null hides it). */
data class MenuItemContent(
    @DrawableRes val iconRes: Int,
    val title: String,
    val badge: String? = null,
)

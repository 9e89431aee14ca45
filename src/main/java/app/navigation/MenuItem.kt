package app.navigation

import menu.MenuItemContent

/**
 * One card of the Home menu: kind says which job it opens, priority 1 cards are the large ones of
 * the first rows, priority 2 the smaller ones below.
 */
data class MenuItem(
    val kind: Kind,
    val priority: Int,
    val content: MenuItemContent,
) {
    /**
     * Each kind matches a HomeNavigator destination; back has no card.
     */
    enum class Kind { GPS, BRASAVIO, FEED, CHAT, YARDS, MARKETING_LINKS, ACCOUNT }
}

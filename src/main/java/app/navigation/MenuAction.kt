/*
 * Menu events: Reset, or MenuData holding the selected host string and its menu items.
 */
package app.navigation

sealed interface MenuAction {
    object Reset : MenuAction

    data class MenuData(
        val selectedHost: String,
        val menuItems: List<MenuItem>,
    ) : MenuAction
}

package galvivio

/** The GPS menu's actions, in the order shown. */
data class MenuItemsState(val items: List<MenuItem>)

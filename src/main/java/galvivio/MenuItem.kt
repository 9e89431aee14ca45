package galvivio

import menu.MenuItemContent

/** One action of the GPS menu: which one it is and what its card shows. */
data class MenuItem(val type: MenuItemType, val content: MenuItemContent) {
    /**
     * TEE_BOXES and GREENS lead to ItemSelectedEvent; DRIVING_RANGE leads to SetSolriNoEvent.
     */
    enum class MenuItemType { TEE_BOXES, GREENS, DRIVING_RANGE }
}

package state

import app.ui.tabs.FeedTab

/** The buddy list's tabs (buddies, requests) and which one is selected. */
data class TabState(
    val tabs: List<FeedTab>,
    val selectedIndex: Int,
    val selectedTab: TabType,
) {
    /** A tab's id is its type's ordinal. */
    enum class TabType { BUDDIES, REQUESTS }
}

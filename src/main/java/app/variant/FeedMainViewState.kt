/*
 * Holds the feed screen state: tabs, filters, their selected positions, and an optional color.
 */
package app.variant

import app.ui.tabs.FeedTab

data class FeedMainViewState(
    val tabs: List<FeedTab>,
    val selectedTabPosition: Int,
    val currentTab: FeedTabKind,
    val filters: List<Filter>,
    val selectedFilterPosition: Int,
    val color: Long?,
)

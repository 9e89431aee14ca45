package app.ui.tabs

/** One tab of a tab row: its id, its title and an optional badge text. */
data class FeedTab(val id: Int, val title: String, val badge: String?)

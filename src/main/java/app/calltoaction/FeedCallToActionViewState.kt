/*
 * Pairs the call-to-action rows with the position of the selected row.
 */
package app.calltoaction

data class FeedCallToActionViewState(val items: List<CallToActionViewData>, val selectedItemPosition: Int)

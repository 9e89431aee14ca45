/*
 * Models list-screen events: paging and refresh progress, offering sort options with a selection,
 * or opening details by id.
 */
package app.giveaway5

sealed interface ListEvent {
	data object Idle : ListEvent
	data object LoadingMore : ListEvent
	data object Refreshing : ListEvent
	data class SortOptions(
		val items: List<GiveawaySortOptionViewData>,
		val selectedPosition: Int,
	) : ListEvent
	data class ToDetails(val id: Int) : ListEvent
}

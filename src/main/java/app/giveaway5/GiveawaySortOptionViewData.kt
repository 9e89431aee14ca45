/*
 * Pairs a sort option's id with its display title.
 */
package app.giveaway5

data class GiveawaySortOptionViewData(
	val id: Int,
	val title: String,
)

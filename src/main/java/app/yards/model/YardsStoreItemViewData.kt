/*
 * Display-ready store item, with price and needed yards given as preformatted strings.
 */
package app.yards.model

data class YardsStoreItemViewData(
	val id: Int,
	val title: String,
	val description: String,
	val price: String,
	val neededYards: String?,
	val imageUrl: String?,
	val isSoldOut: Boolean,
	val isDisabled: Boolean
)

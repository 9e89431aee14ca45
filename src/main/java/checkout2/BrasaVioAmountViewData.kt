/*
 * One reload option: an id with reload and extra amount text.
 */
package checkout2

data class BrasaVioAmountViewData(val id: Int, val reloadAmount: String, val extraAmount: String)

/*
 * Immutable value holding an amount, description and limit, compared field by field.
 */
package app.yards4

data class YardsInfo(
    val amount: Int,
    val description: String,
    val limit: Int
)

/*
 * Pairs an integer id with a name; equality and copy cover both fields.
 */
package app.golf

data class BrasaVioLocation(
    val id: Int,
    val name: String,
)

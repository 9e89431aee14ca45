/*
 * Holds a round type as a numeric id and a name, compared by value.
 */
package app.round2

data class RoundType(
    val id: Int,
    val name: String,
)

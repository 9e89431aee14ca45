/*
 * Holds an id and a name; as a data class, equality compares both.
 */
package app.golf

data class BrasaVioCollectedBy(
    val id: Int,
    val name: String,
)

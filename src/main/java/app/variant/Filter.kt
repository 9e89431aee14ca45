/*
 * A filter is either a facility with id, image and name, or none.
 */
package app.variant

sealed interface Filter {
    data class Facility(
        val id: Int,
        val image: String,
        val name: String,
    ) : Filter

    object NoFilter : Filter
}

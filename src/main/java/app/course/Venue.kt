package app.course

/**
 * The private constructor means SolriNo and Course are the only subtypes, so a when over
 * Venue needs no else branch.
 */
sealed class Venue private constructor(
    open val id: Int,
    open val name: String
) {
    data class SolriNo(override val id: Int, override val name: String) : Venue(id, name)

    data class Course(override val id: Int, override val name: String) : Venue(id, name)
}

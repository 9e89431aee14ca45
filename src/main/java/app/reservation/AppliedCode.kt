/*
 * Immutable record of one code applied under a numeric program id, with its description.
 */
package app.reservation

data class AppliedCode(
    val id: Int,
    val programId: Int,
    val code: String,
    val description: String
)

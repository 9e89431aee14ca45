/*
 * Holds an added card's optional security code and billing details; only the names and postal code
 * are non-null.
 */
package payment.card

data class AddCardResult(
    val csc: String?,
    val details: Details,
) {

    data class Details(
        val firstName: String,
        val lastName: String,
        val address1: String?,
        val address2: String?,
        val city: String?,
        val state: String?,
        val postalCode: String,
    )
}

/*
 * Immutable promo code record holding an id, the code text, a name, a description and a
 * displayable flag.
 */
package app.reservation

data class PromoCode(
    val id: Int,
    val isDisplayable: Boolean,
    val code: String,
    val name: String,
    val description: String
)

/*
 * Holds a customer's display fields, prefixing a non-blank username with "@".
 */
package customer.views

data class CustomerViewData(val id: Int, val name: String, val username: String, val pictureUrl: String = "") {

    val displayUsername = if (username.isNotBlank()) "@$username" else ""

}

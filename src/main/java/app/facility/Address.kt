/*
 * Holds a postal address and renders it as one display line.
 */
package app.facility

data class Address(
    val address1: String,
    val address2: String,
    val city: String,
    val state: String,
    val postalCode: String,
    val countryCode: String?
){
    /**
     * Returns the value with a leading space, or an empty string when it is blank, so a missing
     * address2 adds nothing.
     */
    private fun formatLine(values: String): String = values.takeIf { it.isNotBlank() }?.let { " $it" } ?: ""


    /**
     * Fields are joined with commas, and countryCode is never included in the line.
     */
    fun toSingleLine(): String = address1 + formatLine(address2) + ", " + city + ", " + state + " " + postalCode
}

/*
 * Pairs one display title with its value, both already formatted as strings.
 */
package app.addon

data class AddOnProductTotalViewData(val title: String, val value: String)

/*
 * Immutable value pairing a named price adjustment with its amount.
 */
package app.host

data class PriceAdjustment ( val name: String, val amount: Double)

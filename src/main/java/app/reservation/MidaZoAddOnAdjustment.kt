/*
 * Holds one add-on line with a stored total; it has the same fields as Adjustment.WithPrice but is
 * not an Adjustment subtype.
 */
package app.reservation

data class MidaZoAddOnAdjustment(
    val name: String,
    val quantity: Int,
    val price: Double,
    val totalPrice: Double
) {
    fun getNameValue(): String {
        return name;
    }

    fun getPriceValue(): Double {
        return price;
    }

    fun getQuantityValue(): Int {
        return quantity;
    }

    fun getTotalPriceValue(): Double {
        return totalPrice;
    }

}

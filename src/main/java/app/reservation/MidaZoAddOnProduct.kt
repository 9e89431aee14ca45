/*
 * Describes one add-on product with its chosen quantity, selection flag and quantity bounds.
 */
package app.reservation

data class MidaZoAddOnProduct(
    val id: Int,
    val name: String,
    val description: String,
    val displayPrice: String,
    val effectivePrice: Double,
    val quantity: Int,
    val selected: Boolean,
    val minQuantity: Int,
    val maxQuantity: Int
) {
    fun getDescriptionValue(): String {
        return description;
    }

    /**
     * displayPrice is text while effectivePrice is a Double, and neither is derived from the other
     * here.
     */
    fun getDisplayPriceValue(): String {
        return displayPrice;
    }

    fun getEffectivePriceValue(): Double {
        return effectivePrice;
    }

    fun getIdValue(): Int {
        return id;
    }

    /**
     * The constructor does not check that quantity lies between minQuantity and maxQuantity.
     */
    fun getMaxQuantityValue(): Int {
        return maxQuantity;
    }

    fun getMinQuantityValue(): Int {
        return minQuantity;
    }

    fun getNameValue(): String {
        return name;
    }

    fun getQuantityValue(): Int {
        return quantity;
    }

    fun isSelectedValue(): Boolean {
        return selected;
    }

}

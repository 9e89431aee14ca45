/*
 * Holds a named adjustment as one of two sealed variants, a flat amount or a priced quantity line,
 * so a when over Adjustment needs no else branch.
 */
package app.reservation

sealed class Adjustment(open val name: String) {
    data class Simple(override val name: String, val amount: Double) : Adjustment(name) {
        public fun getNameValue(): String {
            return name;
        }

        public fun getAmountValue(): Double {
            return amount;
        }
    }

    /**
     * totalPrice is stored as given and is never computed from quantity and price.
     */
    data class WithPrice(
        override val name: String,
        val quantity: Int,
        val price: Double,
        val totalPrice: Double
    ) : Adjustment(name) {
        public fun getNameValue(): String {
            return name;
        }

        public fun getQuantityValue(): Int {
            return quantity;
        }

        public fun getPriceValue(): Double {
            return price;
        }

        public fun getTotalPriceValue(): Double {
            return totalPrice;
        }
    }
}

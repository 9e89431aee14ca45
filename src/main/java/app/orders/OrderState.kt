/*
 * An order is either Empty or Data, which holds string fields and a completion flag.
 */
package app.orders

sealed interface OrderState {
    object Empty : OrderState
    data class Data(
        val orderNumber: String,
        val itemName: String,
        val price: String,
        val date: String,
        val code: String,
        val isCompleted: Boolean,
    ) : OrderState
}

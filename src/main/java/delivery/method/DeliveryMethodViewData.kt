/*
 * Holds display strings for one method row; subtitle and button are optional.
 */
package delivery.method

data class DeliveryMethodViewData(val id: Int, val title: String, val price: String, val subtitle: String?, val button: String?)

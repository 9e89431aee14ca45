/*
 * Customer callback that ignores its argument, used for the preview's selection handler.
 */
package chat.addmember.di

import customer.views.CustomerViewData

internal object NoOpCustomerConsumer: (CustomerViewData) -> Unit {
    override fun invoke(value: CustomerViewData) = Unit
}

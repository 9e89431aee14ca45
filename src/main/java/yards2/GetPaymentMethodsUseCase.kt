/*
 * Assembles the payment options as a list: a card entry, or a no-card placeholder when there is no
 * card, followed by a store-balance entry when a balance is given. The card's security-code field
 * is filled only when the payment attributes fetched from the repository require it for checkout.
 */
package yards2

import app.payment.PaymentSource
import app.midazo.getBrandLabelRes
import brand.CardBrand
import app.usecase.utils.CurrencyFormatter
import delivery.method.DeliveryMethod
import di.support.InjectableMember
import fielddata.ActionUrl
import app.payment.IdResult
import localization.ResourceIds
import inject.ResourceProvider

/**
 * Use the repository to fetch data as necessary and format their values to form a list of
 * [DeliveryMethod]s
 */
class GetPaymentMethodsUseCase @InjectableMember constructor(
    private val paymentRepository: IdResult,
    private val formatCostAmountUseCase: CurrencyFormatter,
    private val resourceProvider: ResourceProvider,
) {
    /**
     * The result always has one or two items. The card slot is never null because NoCardAdded
     * replaces a missing source, while listOfNotNull drops the balance entry when brasaVioBalance
     * is null. The icon comes from CardBrand.valueOf on the source type name, which throws
     * IllegalArgumentException if no brand has that name.
     */
    suspend fun getPaymentMethods(
        brasaVioBalance: Double?,
        paymentSource: PaymentSource?,
        brasaVioName: String,
    ): List<DeliveryMethod> = listOfNotNull(
        paymentSource
            ?.let { source ->
                DeliveryMethod.Card(
                    title = source.type.name,
                    subtitle = source.lastFour,
                    iconRes = CardBrand.valueOf(source.type.name).getBrandLabelRes(),
                    id = source.id,
                    csc = ActionUrl("")
                        .takeIf { paymentRepository.getPaymentAttributes().requiresCscForCheckout }
                )
            }
            ?: DeliveryMethod.NoCardAdded,
        brasaVioBalance
            ?.let {
                // The balance is formatted as dollars inside the resource string, and brasaVioName
                // becomes the entry title.
                DeliveryMethod.BrasaVio(
                    subtitle = resourceProvider.getFormattedString(
                        ResourceIds.DimenIds.GOLF_CASH_BALANCE,
                        formatCostAmountUseCase.formatDollars(it)
                    ),
                    brasaVioName = brasaVioName
                )
            },
    )
}

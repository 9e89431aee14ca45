package yards2

import app.payment.PaymentSource
import app.midazo.CardBrandMapper
import app.usecase.utils.CurrencyFormatter
import delivery.method.DeliveryMethod
import di.support.InjectableMember
import entries.ActionUrl
import payments.IdResult
import res.ResourceIds
import resource.ResourceProvider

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
     * The list always holds a card entry, or NoCardAdded when there is no payment source, and
     * holds golf cash only when a balance is given.
     */
    suspend operator fun invoke(
        brasaVioBalance: Double?,
        paymentSource: PaymentSource?,
        brasaVioName: String,
    ): List<DeliveryMethod> = listOfNotNull(
        paymentSource
            ?.let { source ->
                val card = source.card
                // The CVC action is present only when the payment attributes require a security
                // code at checkout, and it carries an empty URL.
                DeliveryMethod.Card(
                    cardName = card.displayName,
                    cardNumber = source.cardNumber,
                    cardIcon = CardBrandMapper.getBrandLabelRes(card),
                    paymentSourceId = source.id,
                    cvcAction = ActionUrl("")
                        .takeIf { paymentRepository.getPaymentAttributes().requiresCscForCheckout }
                )
            }
            ?: DeliveryMethod.NoCardAdded,
        brasaVioBalance
            ?.let {
                // The balance is formatted as dollars inside the resource string, and brasaVioName
                // becomes the entry id.
                DeliveryMethod.BrasaVio(
                    name = resourceProvider.getFormattedString(
                        ResourceIds.DimenIds.GOLF_CASH_BALANCE,
                        formatCostAmountUseCase.formatDollars(it)
                    ),
                    entryId = brasaVioName
                )
            },
    )
}

/*
 * Converts BrasaVio payment and transaction data between network DTOs, Room entities and app
 * models. A transaction goes from its DTO into a stored entity, with nulls turned into zero or
 * empty defaults, and then from the entity into a Transaction model whose amount includes the tip.
 * Payment DTOs map directly to PaymentModel.
 */
package app.brasavio.mappers

import app.core.TimeFormatter
import com.evsara.shared.networkservice.api.brasavio.dto.BrasaVioPaymentDto
import com.evsara.shared.networkservice.api.brasavio.dto.BrasaVioTransactionDto
import com.evsara.shared.networkservice.api.brasavio.dto.PayBrasaVioRequestDto
import brasavio.PayRequest
import brasavio.PaymentModel
import brasavio.Transaction
import repository.brasavio.entities.BrasaVioTransactionEntity

/**
 * The last two constructor arguments are passed positionally as null, so they depend on the
 * declared parameter order of PayBrasaVioRequestDto.
 */
fun PayRequest.toPayBrasaVioRequestDto(): PayBrasaVioRequestDto = PayBrasaVioRequestDto(
    paymentId = this.paymentId,
    amount = this.amount,
    tipAmount = this.tipAmount,
    notes = this.notes,
    null,
    null
)

/**
 * facilityId defaults to -1 and is part of the entity's composite key. transactionDate is parsed
 * with pattern "yyyy-MM-dd HH:mm" in the given timezone, while apiDateTime keeps the raw text. A
 * missing date gives dateTime 0L and apiDateTime "".
 */
fun BrasaVioTransactionDto.toTransactionEntity(
    dateUtils: TimeFormatter,
    timezone: String,
    facilityId: Int = -1
): BrasaVioTransactionEntity {
    return BrasaVioTransactionEntity(
        // The id is derived from the DTO's hash code
        id = this.hashCode(),
        facilityId = facilityId,
        amount = this.amount ?: 0.0,
        tipAmount = this.tipAmount ?: 0.0,
        dateTime = this.transactionDate?.let { dateUtils.parseZonedDateTime(it, timezone, "yyyy-MM-dd HH:mm") } ?: 0L,
        apiDateTime = this.transactionDate ?: "",
        type = this.type.orEmpty(),
        giftFirstName = this.giftFirstName.orEmpty(),
        giftLastName = this.giftLastName.orEmpty(),
        giftMessage = this.giftMessage.orEmpty(),
        notes = this.notes.orEmpty(),
        collectedBy = this.collectedBy.orEmpty(),
        description = this.description.orEmpty()
    )
}

/**
 * A missing paymentId becomes 0 and a missing amount becomes 0.0.
 */
fun BrasaVioPaymentDto.toPaymentModel(): PaymentModel {
    return PaymentModel(
        paymentId = this.paymentId ?: 0,
        amount = this.amount ?: 0.0
    )
}

fun BrasaVioTransactionEntity.toTransactionModel(): Transaction {
    // The amount is base plus tip, so 20.0 with a 3.0 tip gives 23.0. collectedBy and apiDateTime
    // are not carried over.
    return Transaction(
        amount = this.amount + this.tipAmount,
        dateTime = this.dateTime,
        type = this.type,
        giftFirstName = this.giftFirstName,
        giftLastName = this.giftLastName,
        message = this.giftMessage,
        description = this.description,
        notes = this.notes
    )
}

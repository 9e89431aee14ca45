/*
 * Converts card data between user input, network DTOs, stored entities and the PaymentSource
 * domain type. CardType and CardBrand map one to one in both directions, and brands travel as a
 * code that is read with CardBrand.fromCode and written with code. The reading functions return
 * null when sourceInfo is missing or the brand code matches no CardBrand, and they fill other
 * missing fields with 0 or an empty string.
 */
package app.payment.mapper

import app.payment.CardType
import app.payment.CreditCardInput
import app.payment.PaymentSource
import app.payment.model.PaymentSourceEntity
import brand.CardBrand
import com.evsara.shared.networkservice.api.payment.dto.PaymentSourceDto
import com.evsara.shared.networkservice.api.payment.dto.SaveCreditCardRequestDto

internal fun CardType.toCardBrandDto(): CardBrand = when (this) {
    CardType.VISA -> CardBrand.VISA
    CardType.MASTERCARD -> CardBrand.MASTERCARD
    CardType.AMEX -> CardBrand.AMEX
    CardType.DISCOVER -> CardBrand.DISCOVER
}

/**
 * Numbers shorter than four characters are sent whole in both fields, so "123" gives firstFour and
 * lastFour of "123". This throws IllegalArgumentException when CardType.fromNumber recognises no
 * type.
 */
internal fun CreditCardInput.toSaveCreditCardRequestDto() = SaveCreditCardRequestDto(
    number = this.number,
    firstFour = if (number.length >= 4) {
        number.take(4)
    } else {
        number
    },
    lastFour = if (number.length >= 4) {
        number.takeLast(4)
    } else {
        number
    },
    type = (CardType.fromNumber(this.number)
        ?: throw IllegalArgumentException("Can't detect the card type"))
        .toCardBrandDto().code,
    expMonth = expMonth,
    expYear = expYear,
    firstName = firstName,
    lastName = lastName,
    address1 = address1,
    address2 = address2,
    city = city,
    state = state,
    postalCode = postalCode
)


/**
 * Returns null only when sourceInfo is null. Missing fields become 0 or "". sourceType comes from the
 * DTO's own type, while type comes from sourceInfo.
 */
internal fun PaymentSourceDto.toPaymentSourceModel(): PaymentSourceEntity? =
    sourceInfo?.let { info ->
        PaymentSourceEntity(
            id = info.id ?: 0,
            sourceType = type ?: 0,
            maskedFirstLastFour = info.maskedFirstLastFour ?: "",
            firstName = info.firstName ?: "",
            lastName = info.lastName ?: "",
            type = info.type ?: 0,
            expMonth = info.expMonth ?: 0,
            expYear = info.expYear ?: 0,
            postalCode = info.postalCode ?: ""
        )
    }


/**
 * This is the inverse of toCardBrandDto; both whens must list every brand.
 */
internal fun CardBrand.toCardType(): CardType = when (this) {
    CardBrand.VISA -> CardType.VISA
    CardBrand.MASTERCARD -> CardType.MASTERCARD
    CardBrand.AMEX -> CardType.AMEX
    CardBrand.DISCOVER -> CardType.DISCOVER
}

/**
 * Returns null when the stored type code matches no CardBrand; lastFour takes the masked string
 * unchanged.
 */
internal fun PaymentSourceEntity.toPaymentSource() =
    CardBrand.fromCode(type)?.toCardType()?.let { cardType ->
        PaymentSource(
            id = id,
            lastFour = maskedFirstLastFour,
            type = cardType,
            expMonth = expMonth,
            expYear = expYear,
            firstName = firstName,
            lastName = lastName,
            postalCode = postalCode
        )
    }

/**
 * Skips the entity step, so sourceType is dropped, and info.type reaches fromCode as it is rather
 * than being defaulted to 0.
 */
internal fun PaymentSourceDto.toPaymentSourceFromDto() =
    sourceInfo?.let { info ->
        CardBrand.fromCode(info.type)?.toCardType()?.let { cardType ->
            PaymentSource(
                id = info.id ?: 0,
                lastFour = info.maskedFirstLastFour ?: "",
                type = cardType,
                expMonth = info.expMonth ?: 0,
                expYear = info.expYear ?: 0,
                firstName = info.firstName ?: "",
                lastName = info.lastName ?: "",
                postalCode = info.postalCode ?: ""
            )
        }
    }

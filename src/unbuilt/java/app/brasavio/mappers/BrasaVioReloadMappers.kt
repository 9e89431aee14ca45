/*
 * Translates reload data between domain types and network DTOs. Domain reload amounts go outward
 * through toReloadAmountDto, which is nested inside an order request. Reload info and order
 * responses come back with nulls replaced by zeros, false, or empty lists and strings. Only the
 * first promo-code customer becomes the applied promo code. Promo-code and payment-source
 * conversions are handed to mappers in other packages.
 */
package app.brasavio.mappers

import com.evsara.shared.networkservice.api.brasavio.dto.BuildReloadOrderRequestDto
import com.evsara.shared.networkservice.api.brasavio.dto.ReloadAmountDto
import com.evsara.shared.networkservice.api.brasavio.dto.ReloadInfoDto
import com.evsara.shared.networkservice.api.brasavio.dto.ReloadOrderDto
import app.payment.PaymentSourceMapper
import app.midazo.mapper.toAppliedPromoCode
import app.midazo.mapper.toPromoCode
import brasavio.ReloadAmount
import brasavio.ReloadAdjustment
import brasavio.ReloadInfo
import brasavio.ReloadOrder

// ReloadAmountのマッピング
fun ReloadAmount.toReloadAmountDto() = ReloadAmountDto(
    amount = amount,
    bonus = bonus,
    default = isDefault,
    sortOrder = sortOrder
)

/**
 * Each null field gets a neutral default: for example, a DTO with only amount 25.0 yields bonus
 * 0.0, isDefault false and sortOrder 0.
 */
fun ReloadAmountDto.toReloadAmount() = ReloadAmount(
    amount = amount ?: 0.0,
    bonus = bonus ?: 0.0,
    isDefault = default ?: false,
    sortOrder = sortOrder ?: 0
)

// ReloadInfoのマッピング
fun ReloadInfoDto.toReloadInfo() = ReloadInfo(
    description = description ?: "",
    amounts = amounts?.map { it.toReloadAmount() } ?: emptyList(),
    initialBonusAmount = initialBonusAmount ?: 0.0,
    initialBonusExpires = initialBonusExpires ?: false
)

// ReloadOrderのマッピング
fun ReloadOrderDto.toReloadOrder() = ReloadOrder(
    orderId = orderId ?: 0,
    reloadAmount = reloadAmount ?: 0.0,
    reloadBonus = reloadBonus ?: 0.0,
    initialBonusAmount = initialBonusAmount ?: 0.0,
    newBalance = newBalance ?: 0.0,
    adjustmentsByDisplayGroup = adjustmentsByDisplayGroup?.map {
        ReloadAdjustment(
            name = it.name ?: "",
            amount = it.amount ?: 0.0
        )
    } ?: emptyList(),
    adjustmentsByPromoCode = adjustmentsByPromoCode?.map {
        // Promo-code adjustments reuse ReloadAdjustment, taking the promo code as the name and the
        // bonus amount as the amount.
        ReloadAdjustment(
            name = it.promoCode ?: "",
            amount = it.brasaVioBonusAmount ?: 0.0
        )
    } ?: emptyList(),
    promoCodes = promoCodes?.map { it.toPromoCode() } ?: emptyList(),
    appliedPromoCode = promoCodeCustomers?.firstOrNull()?.toAppliedPromoCode(),
    paymentSource = paymentSource?.let { PaymentSourceMapper.toPaymentSource(it) }
)

// BuildReloadOrderRequestDtoのマッピング
fun ReloadAmount.toReloadOrderRequest() = BuildReloadOrderRequestDto(
    reloadAmount = this.toReloadAmountDto()
)

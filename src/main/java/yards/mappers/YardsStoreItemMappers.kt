/*
 * Maps yard store DTOs to models and back to a redeem request. Store items pass through
 * YardStoreItemModel with sentinel defaults, and toStoreItemModel then turns those sentinels into
 * nulls and enums.
 */
package yards.mappers

import app.host.PriceAdjustment
import app.yards2.YardStoreItemModel
import com.evsara.shared.networkservice.api.common.dto.PriceAdjustmentDto
import com.evsara.shared.networkservice.api.yards.dto.RedeemYardStoreItemRequestDto
import com.evsara.shared.networkservice.api.yards.dto.YardShopItemDetailsDto
import com.evsara.shared.networkservice.api.yards.dto.YardStoreItemDto
import payment.mappers.PaymentSourceMapper
import yards.CheckoutYardsStoreItemRequest
import yards.RedemptionOptionType
import yards.YardStoreItem
import yards.YardsStoreItemDetails

/**
 * Copies only id, useBrasaVio and csc into the request DTO.
 */
fun CheckoutYardsStoreItemRequest.toRedeemRequest(): RedeemYardStoreItemRequestDto {
    return RedeemYardStoreItemRequestDto(
        id = id,
        useBrasaVio = useBrasaVio,
        csc = csc,
    )
}

/**
 * Missing numbers get sentinels: cashCost becomes -1.0 and facilityId becomes -1. Missing flags
 * become false, so an item with no flags counts as available.
 */
fun YardStoreItemDto.toStoreItem(): YardStoreItemModel {
    return YardStoreItemModel(
        id = id ?: 0,
        name = name ?: "",
        description = description ?: "",
        yardCost = yardCost ?: 0,
        image = image ?: "",
        cashCost = cashCost ?: -1.0,
        type = type ?: 0,
        facilityId = facilityId ?: -1,
        facilityName = facilityName ?: "",
        disabled = disabled ?: false,
        soldOut = soldOut ?: false,
    )
}

fun PriceAdjustmentDto.toPriceAdjustment(): PriceAdjustment {
    return PriceAdjustment(
        name = name ?: "",
        amount = amount ?: 0.0,
    )
}

/**
 * A null list gives an empty list rather than null.
 */
fun toPriceAdjustments(dtos: List<PriceAdjustmentDto>?): List<PriceAdjustment> {
    return dtos?.map { it.toPriceAdjustment() } ?: emptyList()
}

/**
 * A cashCost of exactly -1.0, the default set in toStoreItem, becomes null, and a blank image
 * becomes null. The type int is resolved through RedemptionOptionType.fromValue.
 */
fun YardStoreItemModel.toStoreItemModel(): YardStoreItem {
    return YardStoreItem(
        id = id,
        name = name,
        description = description,
        yardCost = yardCost,
        cashCost = cashCost.takeUnless { it == -1.0 },
        image = image.takeUnless { it.isNullOrBlank() },
        type = RedemptionOptionType.fromValue(type),
        facilityId = facilityId,
        facilityName = facilityName,
        // Sold out takes precedence over disabled
        availability =
            when {
                // For example, soldOut true and disabled true gives SOLD_OUT.
                soldOut -> YardStoreItem.Availability.SOLD_OUT
                disabled -> YardStoreItem.Availability.DISABLED
                else -> YardStoreItem.Availability.AVAILABLE
            },
    )
}

/**
 * Missing prices become 0.0. A missing payment source stays null instead of going through
 * PaymentSourceMapper.
 */
fun YardShopItemDetailsDto.toShopItemDetails(): YardsStoreItemDetails {
    return YardsStoreItemDetails(
        productPrice = productPrice ?: 0.0,
        totalAmount = totalAmount ?: 0.0,
        adjustments = toPriceAdjustments(adjustments),
        paymentSource = paymentSource?.let { PaymentSourceMapper.map(it) },
    )
}

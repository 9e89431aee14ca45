/*
 * Converts giveaway domain models and network DTOs in both directions: request models become
 * request DTOs, and response DTOs become domain models. Response mapping fills absent nullable
 * fields with zero, false, empty string or empty list. A giveaway without a usable host makes
 * toGiveaway return null; toGiveaways filters it out and toGiveawayDetails turns it into an
 * exception. Nested winners, entries, payment source and address go through their own mappers.
 */
package giveaway.mappers

import app.core.TimeFormatter
import app.giveaway3.CheckoutGiveawayRequest
import app.giveaway3.DeliveryType
import app.giveaway3.Giveaway
import app.giveaway3.GiveawayCheckoutData
import app.giveaway3.GiveawayCount
import app.giveaway3.GiveawayEntry
import app.giveaway3.GiveawayOrderRequest
import app.giveaway3.GiveawayRequest
import app.giveaway3.GetGiveawayCheckoutDataRequest
import app.giveaway3.Winner
import app.payment.mapper.toPaymentSourceFromDto
import app.mappers.account.toCustomerAddress
import com.evsara.shared.networkservice.api.giveaway.dto.CheckoutGiveawayRequestDto
import com.evsara.shared.networkservice.api.giveaway.dto.GetGiveawayCheckoutDataRequestDto
import com.evsara.shared.networkservice.api.giveaway.dto.GetGiveawaysRequestDto
import com.evsara.shared.networkservice.api.giveaway.dto.GiveawayCheckoutDataDto
import com.evsara.shared.networkservice.api.giveaway.dto.GiveawayCountDto
import com.evsara.shared.networkservice.api.giveaway.dto.GiveawayDetailsDto
import com.evsara.shared.networkservice.api.giveaway.dto.GiveawayEntriesDto
import com.evsara.shared.networkservice.api.giveaway.dto.GiveawayEntryDto
import com.evsara.shared.networkservice.api.giveaway.dto.GiveawayOrderRequestDto
import com.evsara.shared.networkservice.common.models.dto.giveaways.GiveawayDto
import com.evsara.shared.networkservice.common.models.dto.giveaways.GiveawayWinnerDto
import host.HostType
import yards.mappers.toPriceAdjustments

/**
 * The domain deliveryAddressId is sent as shippingAddressId, and the delivery type is sent as its
 * raw value.
 */
fun CheckoutGiveawayRequest.toCheckoutGiveawayRequestDto(): CheckoutGiveawayRequestDto {
    return CheckoutGiveawayRequestDto(
        giveawayId = giveawayId,
        redemptionId = redemptionId,
        productId = productId,
        deliveryType = deliveryType.value,
        shippingAddressId = deliveryAddressId,
        csc = csc
    )
}

fun GetGiveawayCheckoutDataRequest.toGetGiveawayCheckoutDataRequestDto(): GetGiveawayCheckoutDataRequestDto {
    return GetGiveawayCheckoutDataRequestDto(
        giveawayId = giveawayId,
        redemptionId = redemptionId,
        productId = productId
    )
}

/**
 * Page size is fixed at 10 here whatever the request holds, and sort order is sent as its raw
 * value.
 */
fun GiveawayRequest.toGetGiveawaysRequestDto(): GetGiveawaysRequestDto {
    return GetGiveawaysRequestDto(
        count = 10,
        sortType = sortOrder.value,
        searchDate = searchDate,
        id = id,
        query = query,
    )
}

fun GiveawayOrderRequest.toGiveawayOrderRequestDto(): GiveawayOrderRequestDto {
    return GiveawayOrderRequestDto(redemptionId, giveawayId)
}

fun GiveawayEntriesDto.toEntryList(): List<GiveawayEntry> {
    return entries.toGiveawayEntries()
}

fun GiveawayCountDto.toGiveawayCount(): GiveawayCount {
    // Missing counts become zero, e.g. count null and sinceLastVisitCount 3 give GiveawayCount(0,
    // 3).
    return GiveawayCount(count ?: 0, sinceLastVisitCount ?: 0)
}

fun GiveawayDetailsDto.toGiveawayDetails(dateUtils: TimeFormatter): Giveaway {
    // Throws when the giveaway field is absent or toGiveaway rejects it for lacking a host, so
    // callers get either a Giveaway or an exception.
    return giveaway?.toGiveaway(dateUtils) ?: throw IllegalStateException("Unable to map giveaway details")
}

/**
 * Returns null if hostedBy, its entityId or a recognised HostType is missing, while all other
 * fields fall back to defaults. Dates are parsed through dateUtils as UTC with pattern
 * yyyy-MM-dd'T'HH:mm:ss and fall back to 0L; the raw strings are kept as apiStartDate and
 * apiEndDate.
 */
fun GiveawayDto.toGiveaway(dateUtils: TimeFormatter): Giveaway? {
    val hostedByDto = hostedBy ?: return null
    val hostEntityId = hostedByDto.entityId ?: return null
    val hostEntityType = HostType.fromValue(hostedByDto.entityType) ?: return null
    return Giveaway(
        id = id ?: 0,
        title = title.orEmpty(),
        description = description.orEmpty(),
        productValue = productValue ?: 0.0,
        startDate = utcStartDate?.let { dateUtils.parseZonedDateTime(it, "UTC", "yyyy-MM-dd'T'HH:mm:ss") } ?: 0L,
        endDate = utcEndDate?.let { dateUtils.parseZonedDateTime(it, "UTC", "yyyy-MM-dd'T'HH:mm:ss") } ?: 0L,
        apiStartDate = utcStartDate.orEmpty(),
        apiEndDate = utcEndDate.orEmpty(),
        terms = terms.orEmpty(),
        image = image.orEmpty(),
        secondsLeft = timeLeft?.toLong() ?: 0,
        hostedBy = Giveaway.HostedBy(hostEntityId, hostEntityType, hostedByDto.name.orEmpty(), hostedByDto.imageUrl.orEmpty()),
        entryCount = entryCount ?: 0,
        isWinner = isWinner ?: false,
        winners = winners?.map { it.toGiveawayWinner() }.orEmpty()
    )
}

/**
 * Unknown delivery type values are dropped by mapNotNull, while a missing payment source or
 * shipping address stays null rather than being defaulted.
 */
fun GiveawayCheckoutDataDto.toGiveawayCheckoutData(): GiveawayCheckoutData {
    return GiveawayCheckoutData(
        productId = productId ?: 0,
        productName = productName.orEmpty(),
        terms = terms.orEmpty(),
        totalAmount = totalAmount ?: 0.0,
        productPrice = productPrice ?: 0.0,
        adjustments = toPriceAdjustments(adjustments),
        paymentSource = paymentSource?.toPaymentSourceFromDto(),
        deliveryTypes = deliveryTypes?.mapNotNull { DeliveryType.fromValue(it) }.orEmpty(),
        address = shippingAddress?.toCustomerAddress(),
    )
}

/**
 * Uses the first image as presentationAsset and still passes the full list. The disabled flag is
 * carried into shouldPresentAtFullscreen, and productId, cashCost and the product text fields stay
 * nullable.
 */
fun GiveawayEntryDto.toGiveawayEntry(): GiveawayEntry {
    return GiveawayEntry(
        redemptionId = redemptionId ?: 0,
        title = name.orEmpty(),
        cost = yardsCost ?: 0,
        productId = productId,
        presentationAsset = images?.firstOrNull(),
        dollarPrice = cashCost,
        entryCount = entryCount ?: 0,
        isSoldOut = soldOut ?: false,
        shouldPresentAtFullscreen = disabled ?: false,
        productName = productName,
        productDescription = productDescription,
        images = images
    )
}

fun GiveawayWinnerDto.toGiveawayWinner(): Winner {
    return Winner(
        name = name.orEmpty(),
        isCurrentUser = isCurrentUser ?: false,
        image = image.orEmpty()
    )
}

/**
 * Works on a nullable list, so an absent entries array maps to an empty list.
 */
fun List<GiveawayEntryDto>?.toGiveawayEntries(): List<GiveawayEntry> {
    return this?.map { it.toGiveawayEntry() }.orEmpty()
}

/**
 * Skips entries that fail toGiveaway, e.g. three DTOs where one has no hostedBy give two
 * giveaways.
 */
fun List<GiveawayDto>.toGiveaways(dateUtils: TimeFormatter): List<Giveaway> {
    return this.mapNotNull { it.toGiveaway(dateUtils) }
}

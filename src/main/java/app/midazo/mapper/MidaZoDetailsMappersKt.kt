/*
 * Converts a MidaZo details DTO into the domain MidaZoDetails, replacing each missing value with a
 * default, and builds the details request sent for a MidaZo. The private buildDetailsRequest holds
 * the field mapping for both public request builders, which differ only in whether the promote id
 * is included. The selectable group sizes come from PlayerCount entries, extended with every size
 * up to the maximum.
 */
package app.midazo.mapper

import com.evsara.shared.networkservice.api.midazo.dto.GetMidaZoDetailsRequestDto
import com.evsara.shared.networkservice.api.midazo.dto.MidaZoDetailsDto

import app.reservation.MidaZo
import app.reservation.MidaZoDetails
import app.reservation.PlayerCount

import app.core.TimeFormatter

/**
 * Takes the PlayerCount entries that forGroupSize returns for the DTO's group size (null counts as
 * 0), drops NONE and GROUP, and keeps their numeric sizes. If maxGroupSize is above FOUR's size,
 * it appends every whole number from FOUR.size + 1 up to maxGroupSize. For example, if FOUR.size
 * is 4 and maxGroupSize is 6, then 5 and 6 are added after the enum-derived sizes.
 */
private fun MidaZoDetailsDto.toPlayerCounts(maxGroupSize: Int): List<Int> {
    val groupSize = groupSize ?: 0
    val playerCounts = PlayerCount.forGroupSize(groupSize) // player counts for the group size
        .filter { it != PlayerCount.NONE && it != PlayerCount.GROUP } // filter out NONE & Group
        .map { it.size }
    return if (maxGroupSize > PlayerCount.FOUR.size) { // add group sizes above FOUR to list
        playerCounts + (PlayerCount.FOUR.size + 1..maxGroupSize)
    } else {
        playerCounts
    }
}

internal fun MidaZoDetailsDto.toMidaZoDetails(
    dateUtils: TimeFormatter,
    timezone: String,
    priceName: String,
): MidaZoDetails {
    // A null maximum becomes 0, which is never above FOUR's size, so toPlayerCounts appends no
    // extra sizes and groupSizes holds only the enum-derived counts.
    val maxGroupSize = maxGroupSize ?: 0
    // The raw dateTime string is kept as apiDateTime, while dateTime holds the value parsed with
    // the "yyyy-MM-dd HH:mm" pattern in the given timezone. It falls back to 0 when the string is
    // null.
    return MidaZoDetails(
        courseId = courseId ?: 0,
        description = description ?: "",
        apiDateTime = dateTime ?: "",
        dateTime = dateTime?.let { dateUtils.parseZonedDateTime(it, timezone, "yyyy-MM-dd HH:mm") } ?: 0,
        midaZoId = midaZoId ?: "",
        promoMidaZoId = promoMidaZoId,
        discount = discount,
        effectivePrice = effectivePrice ?: 0.0,
        priceId = priceColumnId ?: "",
        priceName = priceName,
        groupSizes = toPlayerCounts(maxGroupSize),
        maxGroupSize = maxGroupSize,
        amenities = amenities ?: emptyList()
    )
}

/**
 * Sends no promotional id: promoMidaZoId is always null in this request.
 */
internal fun MidaZo.toDetailsRequest(
    priceId: String,
    groupSize: Int?
): GetMidaZoDetailsRequestDto = buildDetailsRequest(false, priceId, groupSize)

// the promote id is only sent when includePromoteId is set
private fun MidaZo.buildDetailsRequest(
    includePromoteId: Boolean,
    priceId: String,
    groupSize: Int?
): GetMidaZoDetailsRequestDto = GetMidaZoDetailsRequestDto(
    teeDate = apiDateTime,
    midaZoId = midaZoId,
    courseId = courseId,
    priceColumnId = priceId,
    promoMidaZoId = if (includePromoteId) promoteId else null,
    groupSize = groupSize
)

/**
 * Same request as toDetailsRequest, except that the MidaZo's promoteId is put into promoMidaZoId.
 */
internal fun MidaZo.toDetailsRequestWithPromotion(
    priceId: String,
    groupSize: Int?
): GetMidaZoDetailsRequestDto = buildDetailsRequest(true, priceId, groupSize)

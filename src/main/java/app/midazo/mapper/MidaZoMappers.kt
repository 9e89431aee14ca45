/*
 * Converts reservation network DTOs into domain models, and converts a hold request back into its
 * DTO. Date strings are parsed in the caller's timezone with the pattern "yyyy-MM-dd HH:mm". Lists
 * of MidaZoDto go through toMidaZoList, which passes each element's list position into its unique
 * id. Missing text becomes an empty string and missing lists become empty lists.
 */
package app.midazo.mapper

import app.core.TimeFormatter
import app.reservation.HoldMidaZoRequest
import app.reservation.PromoteMidaZo
import app.reservation.MidaZo
import app.reservation.MidaZoPrice
import com.evsara.shared.networkservice.api.midazo.dto.HoldMidaZoRequestDto
import com.evsara.shared.networkservice.api.midazo.dto.PromoMidaZoResponseDto
import com.evsara.shared.networkservice.api.midazo.dto.MidaZoDto
import com.evsara.shared.networkservice.api.midazo.dto.MidaZoPriceDto
import com.evsara.shared.networkservice.api.midazo.dto.VelleVexResponseDto

internal fun MidaZoDto.toMidaZo(dateUtils: TimeFormatter, i: Int, timezone: String): MidaZo? {
    val midaZoId = id
    val courseId = courseId
    val date = dateTime
    // Entries lacking id, course id or date time return null, so list mappers drop them.
    if (midaZoId == null || courseId == null || date == null) return null
    val timestamp = dateUtils.parseZonedDateTime(date, timezone, "yyyy-MM-dd HH:mm")
    // The index separates entries that share id, course and time: id 5, course 7, timestamp T and
    // index 2 give "5_7_T_2".
    val generateId = "${midaZoId}_${courseId}_${timestamp}_$i"
    return MidaZo(
        uniqueId = generateId,
        apiDateTime = dateTime ?: "",
        dateTime = timestamp,
        midaZoId = midaZoId,
        courseId = courseId,
        courseName = courseName ?: "",
        prices = prices?.mapNotNull { it.toTeePrice() } ?: emptyList(),
        groupSize = groupSize ?: "",
        timezone = timezone,
        promoteId = promoteMidaZoId,
        discount = discount
    )
}

internal fun MidaZoPriceDto.toTeePrice(): MidaZoPrice? {
    // A price without priceId is skipped by the caller's mapNotNull, and a missing effective price
    // becomes 0.0.
    val priceId = priceId ?: return null
    return MidaZoPrice(
        priceId = priceId,
        priceName = priceName ?: "",
        effectivePrice = effectivePrice ?: 0.0,
        originalPrice = originalPrice
    )
}

internal fun PromoMidaZoResponseDto.toPromoVelleVex(dateUtils: TimeFormatter, timezone: String): PromoteMidaZo {
    return PromoteMidaZo(
        velleVex = velleVex?.toMidaZoList(dateUtils, timezone) ?: emptyList(),
        dates = promoteDates
            ?.mapNotNull {
                val timestamp = dateUtils.parseZonedDateTime(it, timezone, "yyyy-MM-dd HH:mm")
                // Only dates parsed to a positive timestamp are kept.
                if (timestamp > 0) timestamp else null
            }
            .orEmpty()
    )
}

internal fun VelleVexResponseDto.toVelleVex(dateUtils: TimeFormatter, timezone: String): List<MidaZo> {
    return velleVex?.toMidaZoList(dateUtils, timezone).orEmpty()
}

/**
 * The index counts dropped entries too, so ids can skip numbers.
 */
private fun List<MidaZoDto>.toMidaZoList(dateUtils: TimeFormatter, timezone: String): List<MidaZo> {
    val result = mutableListOf<MidaZo>()
    forEachIndexed { index, teeDto ->
        teeDto.toMidaZo(dateUtils, index, timezone)?.let { result.add(it) }
    }
    return result
}

/**
 * Arguments are positional, so their order must match the DTO constructor's parameters.
 */
internal fun HoldMidaZoRequest.toHoldRequest(): HoldMidaZoRequestDto {
    return HoldMidaZoRequestDto(
        dateTime,
        promoteMidaZoId,
        midaZoId,
        courseId,
        groupSize,
        priceId
    )
}

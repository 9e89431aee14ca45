/*
 * Moves a pending reservation through three shapes. The network DTO becomes a
 * PendingReservationEntity, whose nested lists and payment source are stored as JSON strings
 * through JsonStore. The entity then becomes the domain PendingReservation by reading those
 * strings back and mapping each DTO to its domain type. Each string field must be written and read
 * with the same element class, so changing one side requires changing the other. The three
 * adjustment strings are merged by parseAdjustments into one list, and null scalars get defaults
 * such as 0, 0.0, "" or false.
 */
package app.midazo.mapper

import com.evsara.shared.networkservice.api.payment.dto.PaymentSourceDto
import com.evsara.shared.networkservice.api.midazo.dto.AddOnAdjustmentWithBreakoutDto
import com.evsara.shared.networkservice.api.midazo.dto.AdjustmentByDisplayGroupDto
import com.evsara.shared.networkservice.api.midazo.dto.AdjustmentByPromoCodeDto
import com.evsara.shared.networkservice.api.midazo.dto.AppliedPromoCodeDto
import com.evsara.shared.networkservice.api.midazo.dto.PendingReservationDto
import com.evsara.shared.networkservice.api.midazo.dto.PromoCodeDto
import com.evsara.shared.networkservice.api.midazo.dto.ReservationProductDto
import com.evsara.shared.networkservice.api.midazo.dto.RewardProgramPromotionDto
import com.evsara.shared.networkservice.api.midazo.dto.MidaZoRewardProgramDto

import app.reservation.Adjustment
import app.reservation.AppliedCode
import app.reservation.PendingReservation
import app.reservation.PromoCode
import app.reservation.MidaZoAddOnProduct
import app.reservation.MidaZoReward
import app.reservation.MidaZoRewardPromotion

import app.booking.details.PendingReservationEntity

import app.payment.mapper.toPaymentSourceFromDto

import app.core.JsonStore
import app.core.TimeFormatter

/**
 * Passes the entity's three stored adjustment JSON strings to parseAdjustments, so the entity and
 * any other caller share a single parsing path.
 */
private fun PendingReservationEntity.toAdjustments(serializerUtils: JsonStore): List<Adjustment> =
    parseAdjustments(
        displayGroupAdjustmentsJson = displayGroupAdjustments,
        promoCodeAdjustmentsJson = promoCodeAdjustments,
        addOnAdjustmentsJson = addOnAdjustments,
        serializerUtils = serializerUtils
    )

/**
 * Despite its name, this returns the storage entity rather than the domain PendingReservation;
 * toReservation performs the second step.
 */
internal fun PendingReservationDto.toPendingReservation(
    serializerUtils: JsonStore,
    dateUtils: TimeFormatter,
    timezone: String
): PendingReservationEntity = PendingReservationEntity(
    id = reservationId ?: 0,
    description = midaZoDescription ?: "",
    courseName = courseName ?: "",
    apiDateTime = midaZoTeeDateTime ?: "",
    dateTime = midaZoTeeDateTime?.let { dateUtils.parseZonedDateTime(it, timezone, "yyyy-MM-dd HH:mm") } ?: 0,
    amenities = serializerUtils.writeList(amenities, String::class.java),
    numberOfPlayers = numberOfPlayers ?: 0,
    totalAmount = totalAmount ?: 0.0,
    greenFeeAmount = greensFeeAmount ?: 0.0,
    greenFeeAmountPerPlayer = greensFeeAmountPerPlayer ?: 0.0,
    amountDueOnline = amountDueOnline ?: 0.0,
    amountDueAtCourse = amountDueAtCourse ?: 0.0,
    promoCodes = serializerUtils.writeList(promoCodes, PromoCodeDto::class.java),
    rewards = serializerUtils.writeList(rewardPrograms, MidaZoRewardProgramDto::class.java),
    creditCardRequired = creditCardRequired ?: false,
    requiresPolicyConfirmation = midaZoPolicyRequiresConfirmation ?: false,
    appliedCodes = serializerUtils.writeList(promoCodeCustomers, AppliedPromoCodeDto::class.java),
    displayGroupAdjustments = serializerUtils.writeList(adjustmentsByDisplayGroup, AdjustmentByDisplayGroupDto::class.java),
    promoCodeAdjustments = serializerUtils.writeList(adjustmentsByPromoCode, AdjustmentByPromoCodeDto::class.java),
    addOnAdjustments = serializerUtils.writeList(addOnAdjustmentsWithBreakout, AddOnAdjustmentWithBreakoutDto::class.java),
    addOnProducts = serializerUtils.writeList(products, ReservationProductDto::class.java),
    paymentSource = paymentSource?.let { serializerUtils.writeValue(it, PaymentSourceDto::class.java)} ?: "",
    greensFeeBySchedulePlayerGroups = greensFeeBySchedulePlayerGroups?.let {
        // greensFeeBySchedulePlayerGroups and paymentSource are serialized only when present and
        // are otherwise stored as "". The other lists are handed to writeList directly.
        serializerUtils.writeList(it, String::class.java)
    } ?: "",
)

/**
 * Reverses toPendingReservation: each JSON field is read with the element class it was written
 * with, and then mapped to its domain type. Scalar fields are copied unchanged, since defaults
 * were already applied when the entity was built.
 */
internal fun PendingReservationEntity.toReservation(
    serializerUtils: JsonStore,
): PendingReservation = PendingReservation(
    reservationId = id,
    description = description,
    courseName = courseName,
    apiDateTime = apiDateTime,
    dateTime = dateTime,
    amenities = serializerUtils.getList(amenities, String::class.java),
    numberOfPlayers = numberOfPlayers,
    totalAmount = totalAmount,
    greenFeeAmount = greenFeeAmount,
    greenFeeAmountPerPlayer = greenFeeAmountPerPlayer,
    amountDueOnline = amountDueOnline,
    amountDueAtCourse = amountDueAtCourse,
    promoCodes = serializerUtils.getList(promoCodes, PromoCodeDto::class.java).map { it.toPromoCode() },
    rewards = serializerUtils.getList(rewards, MidaZoRewardProgramDto::class.java).map { it.toRewardProgram() },
    creditCardRequired = creditCardRequired,
    requiresPolicyConfirmation = requiresPolicyConfirmation,
    appliedCodes = serializerUtils.getList(appliedCodes, AppliedPromoCodeDto::class.java).map { it.toAppliedPromoCode() },
    adjustments = this.toAdjustments(serializerUtils),
    products = serializerUtils.getList(addOnProducts, ReservationProductDto::class.java).map { it.toReservationProduct() },
    paymentSource = serializerUtils.getValue(paymentSource, PaymentSourceDto::class.java)?.toPaymentSourceFromDto(),
    greensFeeBySchedulePlayerGroups = serializerUtils.getList(greensFeeBySchedulePlayerGroups, String::class.java)
)

/**
 * A missing maxQuantity becomes Int.MAX_VALUE, so an absent cap places no upper limit, while a
 * missing minQuantity becomes 0.
 */
internal fun ReservationProductDto.toReservationProduct(): MidaZoAddOnProduct = MidaZoAddOnProduct(
    id = productId ?: 0,
    name = productName ?: "",
    description = productDescription ?: "",
    displayPrice = displayPrice ?: "",
    effectivePrice = effectivePrice ?: 0.0,
    quantity = quantity ?: 0,
    selected = selected ?: false,
    minQuantity = minQuantity ?: 0,
    maxQuantity = maxQuantity ?: Int.MAX_VALUE
)

/**
 * description is passed through as-is, unlike the other fields, which get defaults.
 */
internal fun AppliedPromoCodeDto.toAppliedPromoCode(): AppliedCode = AppliedCode(
    id = id ?: 0,
    programId = rewardProgramId ?: 0,
    code = promoCode ?: "",
    description = description
)

/**
 * Nested promotions are mapped one by one with toRewardProgramPromotion, and a null promotions
 * list becomes empty.
 */
internal fun MidaZoRewardProgramDto.toRewardProgram(): MidaZoReward = MidaZoReward(
    id = id ?: 0,
    name = name ?: "",
    description = description ?: "",
    balance = balance ?: 0.0,
    promotions = promotions?.map { it.toRewardProgramPromotion() } ?: emptyList()
)

internal fun RewardProgramPromotionDto.toRewardProgramPromotion(): MidaZoRewardPromotion = MidaZoRewardPromotion(
    id = id ?: 0,
    code = code ?: "",
    name = name ?: "",
    description = description ?: "",
    cost = cost ?: 0.0
)

/**
 * isDisplayable defaults to true when absent, unlike the reservation booleans in this file, which
 * default to false.
 */
internal fun PromoCodeDto.toPromoCode(): PromoCode = PromoCode(
    id = id ?: 0,
    isDisplayable = isDisplayable ?: true,
    code = code ?: "",
    name = name ?: "",
    description = description ?: ""
)

/**
 * Parses the three JSON strings into DTO lists and converts each item to an Adjustment. Null names
 * fall back to "" and null numbers to 0 or 0.0.
 */
internal fun parseAdjustments(
    displayGroupAdjustmentsJson: String,
    promoCodeAdjustmentsJson: String,
    addOnAdjustmentsJson: String,
    serializerUtils: JsonStore
): List<Adjustment> {
    val adjustmentsByDisplayGroup = serializerUtils.getList(displayGroupAdjustmentsJson, AdjustmentByDisplayGroupDto::class.java)
    val adjustmentsByPromoCode = serializerUtils.getList(promoCodeAdjustmentsJson, AdjustmentByPromoCodeDto::class.java)
    val addOnAdjustmentsWithBreakout = serializerUtils.getList(addOnAdjustmentsJson, AddOnAdjustmentWithBreakoutDto::class.java)
    // Display-group adjustments become Simple entries built from the item's name and amount.
    val displayGroupAdjustments = adjustmentsByDisplayGroup.map {
        Adjustment.Simple(
            name = it.name ?: "",
            amount = it.amount ?: 0.0
        )
    }
    // Promo-code adjustments use the code as the display name and totalAmount as the amount.
    val promoCodeAdjustments = adjustmentsByPromoCode.map {
        Adjustment.Simple(
            name = it.code ?: "",
            amount = it.totalAmount ?: 0.0
        )
    }
    // Add-on adjustments keep quantity, unit price and total exactly as given. totalPrice is not
    // recomputed from quantity times price.
    val addOnAdjustments = addOnAdjustmentsWithBreakout.map {
        Adjustment.WithPrice(
            name = it.name ?: "",
            quantity = it.quantity ?: 0,
            price = it.price ?: 0.0,
            totalPrice = it.total ?: 0.0
        )
    }
    // Order is fixed: all display-group entries first, then promo-code entries, then add-ons. For
    // example, 2, 1 and 3 items give a 6-item list with add-ons at positions 3 to 5.
    return displayGroupAdjustments + promoCodeAdjustments + addOnAdjustments
}

/*
 * Converts booking data between app request models, network DTOs, flat stored records and
 * app-facing models. Outgoing requests are copied field by field into DTOs. Incoming booking DTOs
 * become records: missing scalars get defaults, and nested lists or objects are turned into JSON
 * strings through JsonStore. Reading back reverses this. The same JsonStore turns those strings
 * into objects again, and date strings are parsed in a timezone the caller supplies, using the
 * pattern "yyyy-MM-dd HH:mm". Each column must be read with the same element class it was written
 * with, or the read cannot produce the original objects.
 */
package app.booking.mapper

import app.booking.AddedPlayer
import app.booking.Booking
import app.booking.BookingDetails
import app.booking.BookingReward
import app.booking.BookingRewardTransaction
import app.booking.ReservationCheckoutRequest
import app.booking.ReservationInviteRequest
import app.booking.UpdateAddOnRequest
import app.booking.details.BookingDetailsEntity
import app.booking.details.BookingEntity
import app.core.JsonStore
import app.core.TimeFormatter
import app.midazo.mapper.parseAdjustments
import com.evsara.shared.networkservice.api.reservation.dto.AcceptReservationInviteRequestDto
import com.evsara.shared.networkservice.api.reservation.dto.AddedPlayerDto
import com.evsara.shared.networkservice.api.reservation.dto.BookingDetailsDto
import com.evsara.shared.networkservice.api.reservation.dto.BookingDto
import com.evsara.shared.networkservice.api.reservation.dto.BookingRewardProgramDto
import com.evsara.shared.networkservice.api.reservation.dto.BookingRewardTransactionDto
import com.evsara.shared.networkservice.api.reservation.dto.CheckoutRequestDto
import com.evsara.shared.networkservice.api.reservation.dto.MerchantAdjustmentDto
import com.evsara.shared.networkservice.api.reservation.dto.UpdateAddOnProductDto
import com.evsara.shared.networkservice.api.midazo.dto.AddOnAdjustmentWithBreakoutDto
import com.evsara.shared.networkservice.api.midazo.dto.AdjustmentByDisplayGroupDto
import com.evsara.shared.networkservice.api.midazo.dto.AdjustmentByPromoCodeDto
import com.evsara.shared.networkservice.api.midazo.dto.MidaZoStartTimeDto

/**
 * Copies the invite fields across one to one, except that buddyGuid is sent under the DTO name
 * guid.
 */
internal fun ReservationInviteRequest.toAcceptInviteRequestDto(): AcceptReservationInviteRequestDto =
    AcceptReservationInviteRequestDto(
        buddyId = buddyId,
        guid = buddyGuid,
        isNewCustomer = isNewCustomer,
        userDate = "",
        reservationId = reservationId,
        facilityId = facilityId
    )

/**
 * Only the reservation id, the useBrasaVio flag and csc go into the checkout DTO.
 */
internal fun ReservationCheckoutRequest.toCheckoutRequestDto(): CheckoutRequestDto =
    CheckoutRequestDto(
        reservationId = reservationId,
        useBrasaVio = useBrasaVio,
        csc = csc
    )

/**
 * Renames fields for the API: addOnId becomes productId, isSelected becomes selected and
 * addOnQuantity becomes quantity.
 */
internal fun UpdateAddOnRequest.toUpdateAddOnRequestDto(): UpdateAddOnProductDto =
    UpdateAddOnProductDto(
        productId = addOnId,
        selected = isSelected,
        quantity = addOnQuantity
    )

/**
 * Missing scalars fall back to 0, 0.0, "" or false, so the record holds no nulls; for example, a
 * null totalAmount is stored as 0.0. Each list is stored as a JSON string, and toBookingDetails
 * must read it with the same class passed here. The addOns column is written from the same source
 * list as addOnAdjustmentsWithBreakout.
 */
internal fun BookingDetailsDto.toBookingDetailsRecord(
    serializerUtils: JsonStore
): BookingDetailsEntity =
    BookingDetailsEntity(
        id = id ?: 0,
        courseName = courseName ?: "",
        description = description ?: "",
        dateTime = dateTime ?: "",
        amenities = serializerUtils.writeList(amenities, String::class.java),
        addOnAdjustmentsWithBreakout = serializerUtils.writeList(addOnAdjustmentsWithBreakout, AddOnAdjustmentWithBreakoutDto::class.java),
        numberOfPlayers = numberOfPlayers ?: 0,
        totalAmount = totalAmount ?: 0.0,
        greensFeeAmount = greensFeeAmount ?: 0.0,
        effectiveGreensFeeAmount = effectiveGreensFeeAmount ?: 0.0,
        amountDueOnline = amountDueOnline ?: 0.0,
        amountDueAtCourse = amountDueAtCourse ?: 0.0,
        adjustmentsByDisplayGroup = serializerUtils.writeList(adjustmentsByDisplayGroup, AdjustmentByDisplayGroupDto::class.java),
        adjustmentsByPromoCode = serializerUtils.writeList(adjustmentsByPromoCode, AdjustmentByPromoCodeDto::class.java),
        addOns = serializerUtils.writeList(addOnAdjustmentsWithBreakout, AddOnAdjustmentWithBreakoutDto::class.java),
        merchantAdjustments = serializerUtils.writeList(merchantAdjustments, MerchantAdjustmentDto::class.java),
        creditCardMerchantAdjustments = serializerUtils.writeList(creditCardMerchantAdjustments, MerchantAdjustmentDto::class.java),
        brasaVioMerchantAdjustments = serializerUtils.writeList(brasaVioMerchantAdjustments, MerchantAdjustmentDto::class.java),
        rewards = serializerUtils.writeList(rewards, BookingRewardProgramDto::class.java),
        startTimes = serializerUtils.writeList(startTimes, MidaZoStartTimeDto::class.java),
        addedPlayers = serializerUtils.writeList(addedPlayers, AddedPlayerDto::class.java),
        bookingPlayer = bookingPlayer?.let {
            // A missing booking player is stored as "" instead of being serialized;
            // toBookingDetails reads this column with getValue and maps it only when a value comes
            // back.
            serializerUtils.writeValue(
                it,
                AddedPlayerDto::class.java
            )
        } ?: "",
        canChangePlayers = canChangePlayers ?: false,
        isCancelled = isCancelled ?: false,
        greensFeeBySchedulePlayerGroups = greensFeeBySchedulePlayerGroups?.let {
            // Unlike the other lists, this one is only passed to writeList when it is present; a
            // null list is stored as "".
            serializerUtils.writeList(
                it,
                String::class.java
            )
        } ?: ""
    )

/**
 * Missing facilityId and courseId become -1, while a missing id becomes 0.
 */
internal fun BookingDto.toBookingRecord(): BookingEntity =
    BookingEntity(
        id = id ?: 0,
        dateTime = dateTime ?: "",
        numberOfPlayers = numberOfPlayers ?: 0,
        totalAmount = totalAmount ?: 0.0,
        facilityId = facilityId ?: -1,
        facilityName = facilityName ?: "",
        courseId = courseId ?: -1,
        courseName = courseName ?: "",
        isCancelled = isCancelled ?: false
    )

/**
 * username is copied as is, while the other three fields fall back to "" when null.
 */
internal fun AddedPlayerDto.toAddedPlayer(): AddedPlayer =
    AddedPlayer(
        firstName = firstName ?: "",
        lastName = lastName ?: "",
        username = username,
        profilePictureUrl = profilePictureUrl ?: ""
    )

/**
 * The timezone is not part of the record, so the caller supplies it. The raw string is kept as
 * apiDateTime next to the parsed dateTime.
 */
internal fun BookingEntity.toBookingSummary(
    dateUtils: TimeFormatter,
    timezone: String
): Booking =
    Booking(
        id = id,
        apiDateTime = dateTime,
        dateTime = dateUtils.parseZonedDateTime(dateTime, timezone, "yyyy-MM-dd HH:mm"),
        timezone = timezone,
        numberOfPlayers = numberOfPlayers,
        totalAmount = totalAmount,
        facilityId = facilityId,
        facilityName = facilityName,
        courseId = courseId,
        courseName = courseName,
        isCancelled = isCancelled
    )

internal fun BookingDetailsEntity.toBookingDetails(
    dateUtils: TimeFormatter,
    timezone: String,
    serializerUtils: JsonStore
): BookingDetails {
    // dateTime holds "" when the DTO had none, and it is handed to parseZonedDateTime unchanged.
    val dateTimeMillis = dateUtils.parseZonedDateTime(dateTime, timezone, "yyyy-MM-dd HH:mm")
    // Every reward is converted with the same dateUtils and timezone, so its transaction times are
    // parsed in the booking's zone.
    val rewards = serializerUtils.getList(this.rewards, BookingRewardProgramDto::class.java).map {
        it.toRewardProgram(dateUtils, timezone)
    }
    // Three JSON columns go to parseAdjustments together. The addOns column holds the same
    // serialized list as addOnAdjustmentsWithBreakout.
    val adjustments = parseAdjustments(
        adjustmentsByDisplayGroup,
        adjustmentsByPromoCode,
        addOns,
        serializerUtils
    )
    val addedPlayers = serializerUtils.getList(this.addedPlayers, AddedPlayerDto::class.java)
        .map { it.toAddedPlayer() }
    // getValue is read with a safe call, so only a value it returns is turned into an AddedPlayer.
    val bookingPlayer =
        serializerUtils.getValue(this.bookingPlayer, AddedPlayerDto::class.java)?.toAddedPlayer()
    val greensFeeBySchedulePlayerGroups = serializerUtils.getList(this.greensFeeBySchedulePlayerGroups, String::class.java)

    // In the result, add-ons are reduced to their names, and entries with a null name are dropped.
    // For example, three stored add-ons, one of them with no name, give two strings.
    return BookingDetails(
        id = id,
        courseName = courseName,
        description = description,
        apiDateTime = dateTime,
        dateTime = dateTimeMillis,
        amenities = serializerUtils.getList(amenities, String::class.java),
        addOns = serializerUtils.getList(addOnAdjustmentsWithBreakout, AddOnAdjustmentWithBreakoutDto::class.java)
            .mapNotNull { it.name },
        numberOfPlayers = numberOfPlayers,
        greensFeeAmount = greensFeeAmount,
        effectiveGreensFeeAmount = effectiveGreensFeeAmount,
        amountDueOnline = amountDueOnline,
        amountDueAtCourse = amountDueAtCourse,
        totalAmount = totalAmount,
        rewards = rewards,
        adjustments = adjustments,
        addedPlayers = addedPlayers,
        bookingPlayer = bookingPlayer,
        canChangePlayers = canChangePlayers,
        isCancelled = isCancelled,
        greensFeeBySchedulePlayerGroups = greensFeeBySchedulePlayerGroups
    )
}

/**
 * A null transactions list becomes an empty list, a missing name becomes "" and a missing balance
 * becomes 0.0.
 */
internal fun BookingRewardProgramDto.toRewardProgram(
    dateUtils: TimeFormatter,
    timezone: String
): BookingReward =
    BookingReward(
        name = name ?: "",
        balance = balance ?: 0.0,
        transactions = transactions?.map {
            it.toRewardTransaction(dateUtils, timezone)
        } ?: emptyList()
    )

/**
 * A null dateTime is replaced with "" before parsing, the same way the record path stores a
 * missing booking date.
 */
internal fun BookingRewardTransactionDto.toRewardTransaction(
    dateUtils: TimeFormatter,
    timezone: String
): BookingRewardTransaction =
    BookingRewardTransaction(
        dateTime = dateUtils.parseZonedDateTime(dateTime ?: "", timezone, "yyyy-MM-dd HH:mm"),
        amount = amount ?: 0.0,
        description = description ?: ""
    )

package mapper

import app.core.TimeFormatter
import app.payment2.BrasaVioPaymentEntity
import com.evsara.admin.networkservice.brasavio.dto.BrasaVioPaymentDto
import com.evsara.admin.networkservice.brasavio.dto.MakeBrasaVioPaymentRequestDto
import payment.BrasaVioPayment
import payment.BrasaVioPayment.BrasaVioPaymentStatus
import payment.PaymentRequest

/** Maps BrasaVio payments between the service's DTOs, the cached rows and the screens' model. */
internal object GolfCashPaymentMapper {
    /** The backend's CreatedDateTime text, in the facility's time zone. */
    const val DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
    /**
     * The screens' date text: abbreviated month, two-digit day, year and 24-hour time.
     */
    private const val DATE_FORMAT = "MMM dd, yyyy HH:mm"

    /** The backend's Status codes. */
    private fun status(code: Int) = when (code) {
        // Any code other than 1 or 2 reads as pending, including the 0 that toEntity stores for a
        // missing status.
        1 -> BrasaVioPaymentStatus.COMPLETED
        2 -> BrasaVioPaymentStatus.REFUNDED
        else -> BrasaVioPaymentStatus.PENDING
    }

    /**
     * Throws IllegalStateException when dto or its paymentId is null. Otherwise no field of the
     * entity is null: missing texts become empty strings, missing ids become -1, missing numbers
     * become 0, and a missing creation time becomes 0L. The facility id comes from the caller's
     * request, not from the DTO.
     */
    fun toEntity(
        dto: BrasaVioPaymentDto?,
        requestFacilityId: Int,
        dateFormatter: TimeFormatter,
        timezone: String,
    ): BrasaVioPaymentEntity {
        // A payment without its id can't be cached or shown again.
        val paymentId = dto?.paymentId ?: throw IllegalStateException("The payment has no id")
        return BrasaVioPaymentEntity(
            facilityId = requestFacilityId,
            paymentId = paymentId,
            locationId = dto.locationId ?: -1,
            locationName = dto.locationName.orEmpty(),
            collectedById = dto.collectedById ?: -1,
            collectedByName = dto.collectedByName.orEmpty(),
            createdDateTime = dto.createdDateTime?.let { dateFormatter.parseZonedDateTime(it, timezone, DATE_TIME_FORMAT) } ?: 0L,
            note = dto.note.orEmpty(),
            lookupCode = dto.lookupCode.orEmpty(),
            status = dto.status ?: 0,
            amount = dto.amount ?: 0.0,
            tipAmount = dto.tipAmount ?: 0.0,
            customerFirstName = dto.customerFirstName.orEmpty(),
            customerLastName = dto.customerLastName.orEmpty(),
        )
    }

    /** [dateFormatter] and [timezone] give the row's facility-local date text. */
    fun toDomain(entity: BrasaVioPaymentEntity, dateFormatter: TimeFormatter, timezone: String) = BrasaVioPayment(
        id = entity.paymentId,
        facilityId = entity.facilityId,
        locationId = entity.locationId,
        locationName = entity.locationName,
        collectedById = entity.collectedById,
        collectedByName = entity.collectedByName,
        createdAt = entity.createdDateTime,
        date = dateFormatter.formatZonedDateTime(entity.createdDateTime, timezone, DATE_FORMAT),
        note = entity.note,
        reference = entity.lookupCode,
        status = status(entity.status),
        amount = entity.amount,
        fee = entity.tipAmount,
        customerName = listOf(entity.customerFirstName, entity.customerLastName).filter { it.isNotBlank() }.joinToString(" "),
    )

    /**
     * Only amount, collector, location and note go into the body; request.facilityId is not copied
     * into the DTO.
     */
    fun toMakeRequest(request: PaymentRequest) = MakeBrasaVioPaymentRequestDto(
        amount = request.amount,
        collectedById = request.collectedById,
        locationId = request.locationId,
        note = request.note,
    )
}

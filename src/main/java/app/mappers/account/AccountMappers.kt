/*
 * Converts customer API DTOs into app models, and app models back into request DTOs. Missing
 * values become defaults: empty strings, 0, 0L or empty lists. Address conversions return null
 * instead when a required part is absent. Date strings are read through the passed TimeFormatter
 * as UTC with one fixed pattern. Address conversion goes through toFacilityAddress in one
 * direction and toAddressDto in the other.
 */
package app.mappers.account

import app.core.TimeFormatter
import app.facility.Address
import app.mappers.facility.toFacilityAddress
import com.evsara.shared.networkservice.api.customer.dto.CustomerAddressDto
import com.evsara.shared.networkservice.api.customer.dto.GetOrSetShippingAddressDto
import com.evsara.shared.networkservice.api.customer.dto.LinkedFacilitiesDto
import com.evsara.shared.networkservice.api.customer.dto.MemberProgramsDto
import com.evsara.shared.networkservice.api.customer.dto.SaveShippingAddressRequestDto
import com.evsara.shared.networkservice.api.facility.dto.AddressDto
import app.models.customer.EnrollmentType
import app.model.membership.LinkedFacility
import app.models.customer.MemberProgram
import app.model.membership.CustomerAddress

/**
 * The when is used as an expression with no else branch, so every case must be listed; a new
 * EnrollmentType case will not compile until it gets a code here.
 */
internal fun EnrollmentType.toTypeCode(): Int = when (this) {
    EnrollmentType.APPLICATION -> 1
    EnrollmentType.COURSE -> 2
}

internal fun Address.toAddressDto() = AddressDto(
    address1 = address1,
    address2 = address2,
    city = city,
    state = state,
    postalCode = postalCode,
    countryCode = countryCode
)

/**
 * A null facilities list gives an empty list, and a null creation date gives 0L rather than null.
 */
internal fun LinkedFacilitiesDto.toLinkedFacilities(dateUtils: TimeFormatter): List<LinkedFacility> =
    facilities?.map { facility ->
        LinkedFacility(
            name = facility.facilityName.orEmpty(),
            creationDate = facility.creationDate?.let {
                // The parser is given the UTC zone and the pattern yyyy-MM-dd'T'HH:mm:ss, so the
                // incoming string is read as UTC time with no zone suffix.
                dateUtils.parseZonedDateTime(it, "UTC", "yyyy-MM-dd'T'HH:mm:ss")
            } ?: 0L
        )
    } ?: emptyList()

/**
 * A missing id becomes 0 and a missing start date becomes 0L, but a missing endDate stays null, so
 * callers can tell an open-ended program from one with an end.
 */
internal fun MemberProgramsDto.toMemberPrograms(dateUtils: TimeFormatter): List<MemberProgram> =
    memberPrograms?.map { memberProgram ->
        MemberProgram(
            id = memberProgram.id ?: 0,
            name = memberProgram.name.orEmpty(),
            memberNumber = memberProgram.memberNumber.orEmpty(),
            memberCode = memberProgram.memberCode.orEmpty(),
            startDate = memberProgram.startDate?.let { startDateString ->
                dateUtils.parseZonedDateTime(
                    startDateString, "UTC", "yyyy-MM-dd'T'HH:mm:ss"
                )
            } ?: 0L,
            endDate = memberProgram.endDate?.let { endDateString ->
                dateUtils.parseZonedDateTime(
                    endDateString, "UTC", "yyyy-MM-dd'T'HH:mm:ss"
                )
            }
        )
    } ?: emptyList()

/**
 * Returns null when id or address is missing, or when toFacilityAddress yields null; missing
 * names, email or phone become empty strings instead.
 */
internal fun CustomerAddressDto.toCustomerAddress(): CustomerAddress? {
    val id = this.id ?: return null
    val firstName = this.firstName.orEmpty()
    val lastName = this.lastName.orEmpty()
    val emailAddress = this.emailAddress.orEmpty()
    val phone = this.phone.orEmpty()
    val addressDto = this.address ?: return null
    val address = addressDto.toFacilityAddress() ?: return null

    return CustomerAddress(
        id = id,
        firstName = firstName,
        lastName = lastName,
        email = emailAddress,
        phone = phone,
        address = address
    )
}

/**
 * Yields null when the wrapper has no address or when toCustomerAddress rejects it.
 */
internal fun GetOrSetShippingAddressDto.toShippingAddress(): CustomerAddress? =
    address?.toCustomerAddress()

/**
 * The request id is taken from cartId, not from the address's own id.
 */
internal fun CustomerAddress.toSaveShippingAddressRequest(cartId: Int?) = SaveShippingAddressRequestDto(
    id = cartId,
    firstName = firstName,
    lastName = lastName,
    emailAddress = email,
    phone = phone,
    address = address.toAddressDto()
)

package app.mappers.facility

import app.facility.Address
import com.evsara.shared.networkservice.api.facility.dto.AddressDto

/**
 * The postal address of a DTO; null when it has no first line, the one part an address can't do
 * without. Other missing parts become empty strings.
 */
fun AddressDto.toFacilityAddress(): Address? {
    val line1 = address1 ?: return null
    return Address(
        address1 = line1,
        address2 = address2.orEmpty(),
        city = city.orEmpty(),
        state = state.orEmpty(),
        postalCode = postalCode.orEmpty(),
        countryCode = countryCode,
    )
}

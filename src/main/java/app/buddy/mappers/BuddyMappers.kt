/*
 * Converts network customer DTOs into stored BuddyEntity rows and into Customer and SearchCustomer
 * models. On the way in, each missing field becomes 0 or an empty string. On the way out, a blank
 * username or email turns back into null. The two SearchCustomer builders handle status
 * differently: one falls back to NOT_BUDDIES, while the other returns no result.
 */
package app.buddy.mappers

import app.buddy2.BuddyStatus
import app.buddy2.SearchCustomer
import app.customer.Customer
import app.entity.BuddyEntity
import com.evsara.shared.networkservice.api.buddy.dto.ProfileDataDto
import com.evsara.shared.networkservice.common.models.dto.customer.CustomerDto

fun CustomerDto.toCustomer(): BuddyEntity {
    return BuddyEntity(
        id ?: 0,
        firstName ?: "",
        lastName ?: "",
        guid ?: "",
        username ?: "",
        profilePictureUrl ?: "",
        email ?: "")
}

fun BuddyEntity.toBuddy(): Customer {
    return Customer(
        id,
        firstName,
        lastName,
        guid,
        username.takeIf { it.isNotBlank() },
        profilePictureUrl,
        email.takeIf { it.isNotBlank() }
    )
}

fun ProfileDataDto.toProfileFromData(): SearchCustomer? {
    // A response without profileData yields null rather than an empty profile.
    val customerDto = profileData ?: return null

    val customer = Customer(
        customerDto.id ?: 0,
        customerDto.firstName ?: "",
        customerDto.lastName ?: "",
        customerDto.guid ?: "",
        customerDto.username,
        customerDto.profilePictureUrl ?: "",
        customerDto.email?.takeIf { it.isNotBlank() },
    )

    val status = customerDto.status?.toInt()?.let { BuddyStatus.fromValue(it) }
        ?: BuddyStatus.NOT_BUDDIES
    return SearchCustomer(customer, status)
}

fun CustomerDto.toProfileFromCustomer(): SearchCustomer? {
    val customer = Customer(
        id ?: 0,
        firstName ?: "",
        lastName ?: "",
        guid ?: "",
        username,
        profilePictureUrl ?: "",
        email?.takeIf { it.isNotBlank() },
    )

    // Unlike toProfileFromData, a missing or unrecognised status makes this return null instead of
    // defaulting to NOT_BUDDIES.
    val status = status?.toInt()?.let { BuddyStatus.fromValue(it) } ?:
        return null
    return SearchCustomer(customer, status)
}

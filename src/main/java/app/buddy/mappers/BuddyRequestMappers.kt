/*
 * Maps buddy requests between network DTOs, stored BuddyRequestEntity rows and Customer models,
 * and splits stored requests by direction.
 */
package app.buddy.mappers

import com.evsara.shared.networkservice.api.buddy.dto.AcceptBuddyInviteRequestDto
import com.evsara.shared.networkservice.common.models.dto.customer.CustomerDto
import app.buddy2.BuddyInviteRequest
import app.buddy2.BuddyRequests
import app.customer.Customer
import app.entity.BuddyRequestEntity

internal fun BuddyInviteRequest.toAcceptInviteRequest(): AcceptBuddyInviteRequestDto {
    return AcceptBuddyInviteRequestDto(
        id,
        guid,
        isNewCustomer,
        ""
    )
}

/**
 * The caller supplies isSent, which is stored unchanged. Missing fields default to 0 or an empty
 * string, and toBuddy later turns an empty username or email into null.
 */
fun CustomerDto.toBuddyModel(isSent: Boolean): BuddyRequestEntity {
    return BuddyRequestEntity(
        id ?: 0,
        firstName ?: "",
        lastName ?: "",
        guid ?: "",
        username ?: "",
        profilePictureUrl ?: "",
        isSent,
        email ?: ""
    )
}

fun List<BuddyRequestEntity>.partitionBuddies(): BuddyRequests {
    // Each entity lands in exactly one list and keeps its order. BuddyRequests gets the not-sent
    // list first and the sent list second.
    val sentBuddies = filter { it.isSent }
    val otherBuddies = filter { !it.isSent }

    return BuddyRequests(otherBuddies.map { it.toBuddy() }, sentBuddies.map { it.toBuddy() })
}

fun BuddyRequestEntity.toBuddy(): Customer {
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

/*
 * Builds customer profiles in two steps. toProfileModel flattens a ProfileDataDto and its round
 * stats into a CustomerProfileData, using 0, 0.0 or empty-string defaults. toDetailedProfile or
 * toProfileSummary then builds the domain models from it. In both, any status code that fromValue
 * does not recognise becomes NOT_BUDDIES.
 */
package app.buddy.mappers

import com.evsara.shared.networkservice.api.buddy.dto.ProfileDataDto
import app.buddy2.BuddyStatus
import app.buddy2.CustomerStats
import app.buddy2.CustomerProfile
import app.buddy2.SearchCustomer
import app.customer.Customer
import app.customer3.CustomerProfileData

/**
 * A null profileData gives id 0 and status 0 with empty strings for the other fields. A null
 * roundStats gives avgScore 0.0 and roundsPlayed 0.
 */
fun ProfileDataDto.toProfileModel(): CustomerProfileData {
    return CustomerProfileData(
        id = profileData?.id ?: 0,
        firstName = profileData?.firstName ?: "",
        lastName = profileData?.lastName ?: "",
        guid = profileData?.guid ?: "",
        username = profileData?.username ?: "",
        profilePictureUrl = profileData?.profilePictureUrl ?: "",
        status = profileData?.status?.toInt() ?: 0,
        email = profileData?.email ?: "",
        avgScore = roundStats?.avgScore ?: 0.0,
        roundsPlayed = roundStats?.roundsPlayed ?: 0
    )
}

fun CustomerProfileData.toDetailedProfile(): CustomerProfile {
    // A blank email becomes null, but username passes through unchanged, so an empty username
    // stays an empty string.
    val customer = Customer(
        id = id,
        firstName = firstName,
        lastName = lastName,
        guid = guid,
        username = username,
        profilePictureUrl = profilePictureUrl,
        email = email.takeIf { it.isNotBlank() }
    )

    val status: BuddyStatus = BuddyStatus.Companion.fromValue(status) ?: BuddyStatus.NOT_BUDDIES
    return CustomerProfile(
        customer,
        status,
        CustomerStats(avgScore, roundsPlayed)
    )
}

fun CustomerProfileData.toProfileSummary(): SearchCustomer {
    val customer = Customer(
        id = id,
        firstName = firstName,
        lastName = lastName,
        guid = guid,
        username = username,
        profilePictureUrl = profilePictureUrl,
        email = email.takeIf { it.isNotBlank() }
    )
    val status = BuddyStatus.Companion.fromValue(status) ?: BuddyStatus.NOT_BUDDIES
    return SearchCustomer(customer, status)
}

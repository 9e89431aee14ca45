/*
 * Maps payee data in three ways: an Identity becomes a search request, a PayeeDto becomes a stored
 * PayeeEntity with 0 or empty-string defaults, and a PayeeEntity becomes a Payee model.
 */
package app.buddy.mappers

import com.evsara.shared.networkservice.api.buddy.dto.PayeeDto
import com.evsara.shared.networkservice.api.brasavio.dto.SearchPayeesRequestDto
import app.buddy2.BuddyStatus
import app.buddy2.Payee
import app.customer.Customer
import app.entity.PayeeEntity
import brasavio.Identity

fun Identity.toSearchPayeesRequest(): SearchPayeesRequestDto {
    // The when has no else branch, so each Identity is either Email or Name. It sets only email,
    // or only firstName and lastName.
    return when (this) {
        is Identity.Email -> SearchPayeesRequestDto(
            email = email
        )
        is Identity.Name -> SearchPayeesRequestDto(
            firstName = firstName,
            lastName = lastName
        )
    }
}

fun PayeeDto.toPayeeModel(): PayeeEntity {
    return PayeeEntity(
        id ?: 0,
        firstName ?: "",
        lastName ?: "",
        guid ?: "",
        username ?: "",
        profilePictureUrl ?: "",
        status?.toInt() ?: 0,
        email ?: ""
    )
}

fun PayeeEntity.toPayee(): Payee {
    val payeeCustomer = Customer(
        id = this.id,
        firstName = this.firstName,
        lastName = this.lastName,
        guid = this.guid,
        username = this.username,
        profilePictureUrl = this.profilePictureUrl,
        email = this.email.takeIf { it.isNotBlank() }
    )
    // Any status code that fromValue does not recognise becomes NOT_BUDDIES. The entity id is used
    // both as the Payee id and as its customer's id.
    val payeeStatus = BuddyStatus.fromValue(this.status) ?: BuddyStatus.NOT_BUDDIES
    return Payee(
        id = this.id,
        customer = payeeCustomer,
        status = payeeStatus
    )
}

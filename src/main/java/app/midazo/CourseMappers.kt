/*
 * Extension mappers that turn customers and added players into booking player models and row view
 * data. Callers pass the current-user flag, and also the id for added players.
 */
package app.midazo

import app.booking.AddedPlayer
import app.customer.Customer
import app.customer.CustomerInfo
import checkout.BookingPlayerItemViewData

fun Customer.toMidaZoData(): AddedPlayer {
    return AddedPlayer(firstName, lastName, username, profilePictureUrl)
}

fun Customer.toMidaZoViewState(currentUser: Boolean) = BookingPlayerItemViewData(
    id = id,
    name = fullName,
    image = profilePictureUrl,
    isCurrentUser = currentUser
)

/**
 * Customer info has no id here, so the row uses -1 and is always marked as the current user.
 */
fun CustomerInfo.toMidaZoViewState() = BookingPlayerItemViewData(
    id = -1,
    name = fullName,
    image = profilePictureUrl,
    isCurrentUser = true
)

fun AddedPlayer.toMidaZoViewState(id: Int, currentUser: Boolean) = BookingPlayerItemViewData(
    id = id,
    name = fullName,
    image = profilePictureUrl,
    isCurrentUser = currentUser
)

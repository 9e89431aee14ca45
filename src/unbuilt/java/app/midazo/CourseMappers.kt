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
    imageUrl = profilePictureUrl,
    currentUser = currentUser
)

fun CustomerInfo.toMidaZoViewState() = BookingPlayerItemViewData(
    id = -1,
    name = fullName,
    imageUrl = profilePictureUrl,
    currentUser = true
)

fun AddedPlayer.toMidaZoViewState(id: Int, currentUser: Boolean) = BookingPlayerItemViewData(
    id = id,
    name = fullName,
    imageUrl = profilePictureUrl,
    currentUser = currentUser
)

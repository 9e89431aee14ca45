/*
 * Converts customers and chat users into view data for the UI. Both toUiModel overloads build
 * ChatMemberViewData with a removable flag chosen by the caller, while toItem and toItemList build
 * CustomerViewData.
 */
package app.customer.search

import app.chat.ui.ChatMemberViewData
import app.chat2.ChatUser
import app.customer.Customer
import customer.views.CustomerViewData

fun Customer.toUiModel(isRemovable: Boolean) =
    ChatMemberViewData(
        id = guid,
        name = "$firstName $lastName",
        pictureUrl = profilePictureUrl,
        isRemovable = isRemovable
    )

fun (ChatUser).toUiModel(isRemovable: Boolean) =
    ChatMemberViewData(
        id = id,
        name = name,
        pictureUrl = imageUrl,
        isRemovable = isRemovable
    )

fun List<Customer>.toItemList() = map { it.toItem() }

/**
 * Uses id, whereas Customer.toUiModel uses guid.
 */
fun Customer.toItem() = CustomerViewData(
    id = id,
    name = "$firstName $lastName",
    username = username ?: "",
    pictureUrl = profilePictureUrl
)

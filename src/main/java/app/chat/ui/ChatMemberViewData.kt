/*
 * Display data for one chat member, including whether it is removable.
 */
package app.chat.ui

data class ChatMemberViewData(
    val id: String,
    val name: String,
    val pictureUrl: String,
    val isRemovable: Boolean
)

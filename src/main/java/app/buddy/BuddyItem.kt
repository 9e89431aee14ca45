package app.buddy

import app.texts.AnnotatedTextViewData

/**
 * A row of the golfer's notifications list (written from BaseNotificationsViewModel): a day's
 * header, a notification, or the divider between two notifications of one day.
 */
sealed interface BuddyItem {
    data class Header(val title: String) : BuddyItem

    /**
     * Divider holds no data, so all dividers are equal and cannot key a list row by themselves.
     */
    object Divider : BuddyItem

    /**
     * subtitle and actionName may be null; the row then goes without them.
     */
    data class BuddyItemType(
        val id: Int,
        val textData: AnnotatedTextViewData,
        val subtitle: String?,
        val isRead: Boolean,
        val avatar: Avatar,
        val actionName: String?,
    ) : BuddyItem {
        /** What the row shows at its start: nothing, a buddy's picture, or a feed author's picture url. */
        sealed interface Avatar {
            object Empty : Avatar
            data class Picture(val picture: String) : Avatar
            data class Url(val url: String) : Avatar
        }
    }
}

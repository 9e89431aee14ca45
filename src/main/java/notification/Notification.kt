package notification

import feed.NavigationAction

/**
 * A golfer's notification (written from BaseNotificationsViewModel and app.notification.mappers'
 * toNotification): a buddy request, a feed item, or a plain message, with an optional action.
 */
data class Notification(
    val id: Int,
    val title: String,
    val description: String,
    val publishDate: Long,
    val isRead: Boolean,
    val type: NotificationType,
    val action: NavigationAction?,
) {
    /**
     * Sealed, so a when expression over type must cover Empty, NewBuddy and FeedItem or have an
     * else.
     */
    sealed interface NotificationType {
        object Empty : NotificationType

        data class NewBuddy(
            val buddyId: Int,
            val firstName: String,
            val lastName: String,
            val profilePicture: String,
        ) : NotificationType {
            /**
             * A plain join with one space; neither name is trimmed.
             */
            val fullName: String get() = "$firstName $lastName"
        }

        data class FeedItem(val feedItemId: Int, val profilePictureUrl: String) : NotificationType
    }
}

/** The notifications list with how many of them are unread. */
data class NotificationData(
    val unreadCount: Int,
    val notifications: List<Notification>,
)

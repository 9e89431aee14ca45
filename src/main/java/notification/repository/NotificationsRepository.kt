package notification.repository

import notification.NotificationData

/**
 * The golfer's notifications (the golfer app's; the admin app binds none). Written from its caller
 * BaseNotificationsViewModel: only the members it uses.
 */
interface NotificationsRepository {
    /** The notifications and their unread count; from the backend when shouldRefresh. */
    suspend fun fetchNotificationData(shouldRefresh: Boolean): NotificationData

    /** Marks every notification as read. */
    suspend fun markAllAsRead()
}

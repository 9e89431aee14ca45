package settings

/** The notification settings screen's state: whether the app's notifications (messages) reach the user. */
data class NotificationsSettingsState(val messagesEnabled: Boolean)

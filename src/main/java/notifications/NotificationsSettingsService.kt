package notifications

/** The device's notification settings for this app: the permission and the channels. */
interface NotificationsSettingsService {
    /** True when the app may post notifications: the permission is granted and no channel is off. */
    fun isEnabled(): Boolean

    /**
     * Checks only the channels; isEnabled also requires hasNotificationPermission.
     */
    fun areChannelsEnabled(): Boolean

    fun hasNotificationPermission(): Boolean
}

package notifications

/** The id the next posted notification takes; each post takes a new one, so it replaces no earlier notification. */
var notificationId: Int = 0

package app.buddy2

/**
 * Where the signed-in golfer stands with another golfer; [value] is the backend's BuddyStatus.
 */
enum class BuddyStatus(val value: Int) {
    NOT_BUDDIES(0),
    REQUEST_SENT(1),
    REQUEST_RECEIVED(2),
    BUDDIES(3);

    companion object {
        fun fromValue(value: Int?): BuddyStatus? = entries.find { it.value == value }
    }
}

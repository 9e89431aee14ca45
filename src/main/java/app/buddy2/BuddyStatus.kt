package app.buddy2

/**
 * Where the signed-in customer stands with another customer. The server sends it as a number
 * (Status); a number with no entry here, and the 0 the mappers use for a missing one, reads as
 * no match, which callers turn into NOT_BUDDIES.
 */
enum class BuddyStatus(val value: Int) {
    NOT_BUDDIES(1),
    REQUEST_SENT(2),
    REQUEST_RECEIVED(3),
    BUDDIES(4);

    companion object {
        /**
         * Values run 1 to 4; null or any other number, such as 0, gives null.
         */
        fun fromValue(value: Int?): BuddyStatus? = entries.firstOrNull { it.value == value }
    }
}

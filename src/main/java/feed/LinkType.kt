package feed

/**
 * The in-app destinations a post's call to action can open; [value] is the backend's LinkType.
 * Hidden ones belong to a golf course's own services, offered only to facility hosts.
 */
enum class LinkType(val value: Int, val isHidden: Boolean = false) {
    /**
     * Value 0: the fallback of fromValue, and read by fromId as an external URL link.
     */
    UNKNOWN(0),
    TEE_TIMES(1, true),
    TEE_TIMES_TODAY(2, true),
    TEE_TIMES_DATE(3, true),
    DAILY_DEALS(4, true),
    DAILY_DEALS_TODAY(5, true),
    GIVEAWAY(6),
    YARDS_STORE(7),
    HOW_TO_EARN_YARDS(8),
    SPIN_AND_WIN(9),
    SPIN_THE_WHEEL(10),
    POST_SCORE(11),
    ADD_BUDDY(12),
    BRASAVIO_RELOAD(13, true),
    FACEBOOK(14);

    /** How a post's link opens: an external URL, or an in-app destination. */
    enum class Kind { URL, NAVIGATION }

    companion object {
        /**
         * Never null: missing or unknown values become UNKNOWN, unlike fromId, which returns null
         * for them.
         */
        fun fromValue(value: Int?): LinkType = entries.find { it.value == value } ?: UNKNOWN

        /** The kind of a post's LinkType id: none for a missing or unknown id, URL for [UNKNOWN]'s 0. */
        fun fromId(id: Int?): Kind? = when (entries.find { it.value == id }) {
            null -> null
            UNKNOWN -> Kind.URL
            else -> Kind.NAVIGATION
        }
    }
}

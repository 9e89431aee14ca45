package feed

/**
 * The viewer's reaction to a post; [value] is the backend's ReactionType.
 */
enum class ReactionType(val value: Int) {
    NONE(0),
    LIKE(1);

    companion object {
        /**
         * Null for a missing or unknown value, not NONE.
         */
        fun fromValue(value: Int?): ReactionType? = entries.find { it.value == value }
    }
}

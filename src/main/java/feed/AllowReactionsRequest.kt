package feed

/**
 * What a post allows: nothing, reactions only, or reactions and comments; [value] is the
 * backend's AllowsReactionType.
 */
enum class AllowReactionsRequest(val value: Int) {
    NONE(0),
    REACTIONS(1),
    REACTIONS_AND_COMMENTS(2);

    companion object {
        /**
         * Null for a missing or unknown value.
         */
        fun fromValue(value: Int?): AllowReactionsRequest? = entries.find { it.value == value }
    }
}

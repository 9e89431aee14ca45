package chat

/** A host's chat level as the backend sends it (FacilityChatLevel / AggregatorChatLevel); chat is on only at ALL. */
enum class ChatLevel(val value: Int) {
    NONE(0),
    ALL(1);

    companion object {
        /**
         * Null for a null or an unknown value, e.g. 2.
         */
        fun fromValue(value: Int?): ChatLevel? = entries.firstOrNull { it.value == value }
    }
}

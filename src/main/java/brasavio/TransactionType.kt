package brasavio

/** The kind of a BrasaVio transaction as its type text names it: a gift sent or received, or another kind. */
enum class TransactionType {
    SENT, RECEIVED, OTHER;

    /**
     * OTHER is left out of the match, so any unmatched text, and null too, falls back to OTHER.
     */
    companion object {
        /** The kind whose name the type text is (in any case); OTHER for any other text. */
        fun fromValue(value: String?): TransactionType =
            entries.firstOrNull { it != OTHER && it.name.equals(value, ignoreCase = true) } ?: OTHER
    }
}

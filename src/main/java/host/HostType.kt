package host

/** The kinds of host an admin can manage: a golf facility, an aggregator of courses, or a feed-only host. */
enum class HostType {
    FACILITY,
    AGGREGATOR,
    FEED,
    /**
     * The semicolon ends the entries so the companion object can follow.
     */
    ;

    companion object {
        /** The EntityType ints of HostDto (undocumented; the stand-in backend sends 1 for a facility). */
        fun fromValue(value: Int?): HostType? = when (value) {
            // Any other value, null included, gives null rather than a default.
            1 -> FACILITY
            2 -> AGGREGATOR
            3 -> FEED
            else -> null
        }
    }
}

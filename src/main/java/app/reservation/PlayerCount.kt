package app.reservation

/**
 * The player counts a tee time offers. NONE and GROUP stand for no count and a group booking; the
 * details mapper drops both and keeps the counts one to four that the tee time's group size allows.
 */
enum class PlayerCount(val size: Int) {
    NONE(0),
    ONE(1),
    TWO(2),
    THREE(3),
    FOUR(4),
    GROUP(5);

    /**
     * forGroupSize(4) gives NONE through FOUR. NONE passes any group size of zero or more.
     */
    companion object {
        /** The counts of at most [groupSize] players. */
        fun forGroupSize(groupSize: Int): List<PlayerCount> = entries.filter { it.size <= groupSize }
    }
}

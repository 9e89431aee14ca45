package constants

/** How many holes a posted score covers: the options offered when entering a score. */
enum class CompletedHolesOption(val value: Int) {
    /**
     * value is the number of holes the score covers, 9 or 18.
     */
    NINE_HOLES(9),
    EIGHTEEN_HOLES(18),
}

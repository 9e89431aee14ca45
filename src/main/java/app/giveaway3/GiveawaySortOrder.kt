package app.giveaway3

/**
 * Sort order of a giveaway list; sort option ids are its ordinals. value is the SortType sent in
 * GetGiveawaysRequestDto (undocumented there, so it follows the ordinal).
 */
enum class GiveawaySortOrder(val value: Int) {
    DATE_ADDED(0),
    TIME_LEFT(1),
    DATE_ENDED(2)
}

package feed

/**
 * Who posted a feed item: a facility, an aggregator or a standalone feed.
 */
enum class EntityType {
    FACILITY,
    AGGREGATOR,
    /**
     * A standalone feed, belonging to no facility or aggregator.
     */
    GENERIC,
}

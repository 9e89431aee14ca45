package app.giveaway5

/** The giveaway lists' tabs; a tab's position is its ordinal. */
enum class GiveawayListType { ACTIVE, ENDED }

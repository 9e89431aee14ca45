package feed

/** A facility the feed can be filtered by. */
data class FeedFacility(val facilityId: Int, val image: String, val name: String)

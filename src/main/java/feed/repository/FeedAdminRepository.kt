package feed.repository

import feed.Feed2
import feed.FeedFacility
import feed.FeedItem

/**
 * The admin-side lookups around a facility's feed: the feeds a post can go to, the facilities the
 * feed can be filtered by, and the featured posts.
 */
interface FeedAdminRepository {
    /** Every feed the facility can publish to. */
    suspend fun getFeeds(facilityId: Int): List<Feed2>

    /** Where a post of this feed can be published; the post screen shows them only when more than one. */
    suspend fun getPublishLocations(feedId: Int): List<Feed2>

    /** The facilities among the facility's available feeds, for the feed filter. */
    suspend fun getFacilities(facilityId: Int): List<FeedFacility>

    /** The facility's featured posts. */
    suspend fun getFeaturedItems(facilityId: Int): List<FeedItem>
}

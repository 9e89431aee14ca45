package feed.repository

import app.feed.api.FacilityFeedApi
import app.core.TimeFormatter
import app.facility.data.FacilityInfoDao
import app.feed.request.FeedRequest
import app.result2.processDto
import com.evsara.admin.networkservice.feed.dto.AvailableFeedsDto
import com.evsara.shared.networkservice.common.models.dto.feed.FeedItemsDto
import dispatchers.DispatcherProvider
import feed.Feed2
import feed.FeedFacility
import feed.FeedItem
import feed.mappers.toFeedDetails
import feed.mappers.toFeedItems
import requestmappers.FeedRequestMapper
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * FeedAdminRepository over the facility feed routes: the available feeds come from
 * GetAvailableFeeds (only the facility scope has it), the featured posts from the first page of
 * the facility's feed.
 */
class FeedAdminRepositoryImpl @Inject constructor(
    private val feedService: FacilityFeedApi,
    private val facilityInfoDao: FacilityInfoDao,
    private val dateUtils: TimeFormatter,
    private val dispatcherProvider: DispatcherProvider,
) : FeedAdminRepository {

    override suspend fun getFeeds(facilityId: Int): List<Feed2> = withContext(dispatcherProvider.io()) {
        // Feeds without an id or a name are dropped by toFeedDetails.
        feedService.getAvailableFeeds(facilityId).processDto<AvailableFeedsDto>().feeds.orEmpty()
            .mapNotNull { it.toFeedDetails() }
    }

    /**
     * The same lookup as getFeeds, keyed by the feed's id.
     */
    override suspend fun getPublishLocations(feedId: Int): List<Feed2> = getFeeds(feedId)

    /**
     * Only facility-type feeds become filters, in getFeeds' order.
     */
    override suspend fun getFacilities(facilityId: Int): List<FeedFacility> =
        getFeeds(facilityId).filter { it.type == Feed2.Type.FACILITY }.map { FeedFacility(it.id, it.imageUrl, it.name) }

    override suspend fun getFeaturedItems(facilityId: Int): List<FeedItem> = withContext(dispatcherProvider.io()) {
        // The backend sends the featured posts with the first page only, so one item is asked for;
        // dates are read in the facility's timezone, as the feed list does.
        val timezone = facilityInfoDao.getTimezoneById(facilityId) ?: ""
        val requestDto = FeedRequestMapper.toGetFeedItemsDto(FeedRequest(searchDate = null, count = 1), dateUtils, timezone)
        // Only the featured posts are kept; the one regular post fetched is dropped.
        feedService.getFeedItems(facilityId, requestDto).processDto<FeedItemsDto>().toFeedItems(dateUtils, timezone).featuredItems
    }
}

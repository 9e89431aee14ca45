/*
 * Routes host info requests to one of three resource classes by host type, giving each its
 * matching DAO and cache data source, with the facility resource also receiving the JSON store.
 * Each getter reads the resource through asOutput(refresh) and asserts a non-null HostInfo. A
 * session data store holds the last used host id, written and read on the IO dispatcher.
 */
package app.info

import app.core.JsonStore
import app.facility.data.FacilityInfoDao
import app.golf.HostInfo
import app.service2.AggregatorInfoCacheDataSource
import app.service2.FacilityInfoCacheDataSource
import app.service2.FeedInfoCacheDataSource
import app.sync.resource.AggregatorInfoResource
import app.sync.resource.FacilityInfoResource
import app.sync.resource.FeedInfoResource
import aggregator.AggregatorInfoDao
import javax.inject.Inject
import dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.first
import host.HostType
import kotlinx.coroutines.withContext
import feed.FeedInfoDao
import session.SessionDataStore

/**
 *  Loads facility, aggregator and feed host info through their resources
 *  and keeps track of the last used host id.
 */
class HostRepositoryImplementation @Inject constructor(
    private val facilityInfoDao: FacilityInfoDao,
    private val aggregatorInfoDao: AggregatorInfoDao,
    private val feedInfoDao: FeedInfoDao,
    private val facilityInfoCacheDataSource: FacilityInfoCacheDataSource,
    private val aggregatorInfoCacheDataSource: AggregatorInfoCacheDataSource,
    private val feedInfoCacheDataSource: FeedInfoCacheDataSource,
    private val serializerUtils: JsonStore,
    private val sessionDataStore: SessionDataStore,
    private val dispatcherProvider: DispatcherProvider

) : InfoService {

    /**
     * The when is an expression, so it must cover every HostType; adding an entry stops
     * compilation until it is mapped here.
     */
    override suspend fun getHostInfo(id: Int, type: HostType, refresh: Boolean) =
        when(type) {
            HostType.FACILITY -> getCourseInfo(id, refresh)
            HostType.AGGREGATOR -> getAggregatorInfo(id, refresh)
            HostType.FEED -> getFeedInfo(id, refresh)
        }

    /**
     * Same as getCourseInfo, with forceRefresh passed on as refresh.
     */
    override suspend fun getFacilityInfo(facilityId: Int, forceRefresh: Boolean) = getCourseInfo(facilityId, forceRefresh)

    override suspend fun getCourseInfo(id: Int, refresh: Boolean): HostInfo {
        // Unlike the aggregator and feed getters, asOutput runs inside the IO context here.
        return withContext(dispatcherProvider.io()) {
            // If asOutput returns null, the !! throws NullPointerException rather than returning
            // an empty HostInfo.
            FacilityInfoResource(
                facilityId = id,
                facilityInfoDao = facilityInfoDao,
                facilityInfoCacheDataSource = facilityInfoCacheDataSource,
                serializerUtils = serializerUtils
            )            .asOutput(refresh)!!
        }
    }

    // Only the resource is built on the IO dispatcher; its output is read in the caller's context.
    override suspend fun getAggregatorInfo(id: Int, refresh: Boolean): HostInfo {
        return withContext(dispatcherProvider.io()) {
            AggregatorInfoResource(
            aggregatorId = id,
            aggregatorInfoDao = aggregatorInfoDao,
            aggregatorInfoCacheDataSource = aggregatorInfoCacheDataSource
        ) }.asOutput(refresh)!!
    }

    /**
     * As in getAggregatorInfo, only construction happens on IO.
     */
    override suspend fun getFeedInfo(id: Int, refresh: Boolean): HostInfo {
        return withContext(dispatcherProvider.io()) { FeedInfoResource(
            feedId = id,
            feedInfoDao = feedInfoDao,
            feedInfoCacheDataSource = feedInfoCacheDataSource
        ) }.asOutput(refresh)!!
    }

    override suspend fun storeLastUsedHostId(id: Int) {
        // The write to the session store is moved to the IO dispatcher, and the caller suspends
        // until it completes.
        withContext(dispatcherProvider.io()) {
            sessionDataStore.setLastUsedHostId(id)
        }
    }

    override suspend fun getLastUsedHostId() : Int {
        return withContext(dispatcherProvider.io()) {
            // first() suspends until sessionIdFlow emits, returns that value and stops collecting.
            sessionDataStore.sessionIdFlow.first()
        }
    }
}

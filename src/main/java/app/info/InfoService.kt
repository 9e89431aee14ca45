package app.info

import app.golf.HostInfo

import host.HostType

/**
 * Every lookup suspends, so callers must run inside a coroutine.
 */
interface InfoService {
    /**
     * The facility's host info; forceRefresh false may return stored data.
     */
    suspend fun getFacilityInfo(facilityId: Int, forceRefresh: Boolean = false): HostInfo

    suspend fun storeLastUsedHostId(id: Int)

    suspend fun getLastUsedHostId(): Int

    /**
     * Get [HostInfo] for the [hostType]
     *
     * @param hostId the id of the host.
     * @param hostType the type of the host.
     *
     * @return [HostInfo]
     */
    suspend fun getHostInfo(
        hostId: Int,
        hostType: HostType,
        forceRefresh: Boolean = false
    ): HostInfo

    /**
     * forceRefresh defaults to false, so plain calls may return stored data.
     */
    suspend fun getFeedInfo(
        id : Int,
        forceRefresh: Boolean = false
    ) : HostInfo

    suspend fun getAggregatorInfo(
        id : Int,
        forceRefresh: Boolean = false
    ) : HostInfo

    suspend fun getCourseInfo(
        id : Int,
        forceRefresh: Boolean = false
    ) : HostInfo
}

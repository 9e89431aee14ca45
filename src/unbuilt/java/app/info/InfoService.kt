package app.info

import app.golf.HostInfo

import host.HostType

/**
 * Every lookup suspends, so callers must run inside a coroutine.
 */
interface InfoService {
    /**
     * Returns nothing; any result it produces is kept elsewhere rather than handed back.
     */
    suspend fun getFacilityInfo(facilityId: Int)

    suspend fun getInfoCount(): Int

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

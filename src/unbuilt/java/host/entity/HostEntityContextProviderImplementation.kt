/*
 * Looks up a host entity's name, timezone and courses from one of three data stores, chosen by the
 * mutable mode. Store lookups for names and timezones run on the IO dispatcher. The number stored
 * by setOffset is passed to the stores as an entity id and drives getTimezone, getName and
 * getCourses, while getNameById takes its id directly. getName keeps its result until setOffset
 * clears it.
 */
package host.entity

import aggregator.AggregatorInfoDao
import com.evsara.shared.common.facility.dto.CourseDto
import app.core.JsonStore
import app.core.UnsetSentinel
import di.support.InjectableMember
import dispatch.DispatcherProvider
import app.facility.data.FacilityInfoDao
import app.feed3.FeedInfoDao
import java.util.TimeZone
import kotlinx.coroutines.withContext
import model.HostType
import provider.HostEntityContextProvider

internal class HostEntityContextProviderImplementation @InjectableMember constructor(
    private val facilityDao: FacilityInfoDao,
    private val aggregatorInfoDao: AggregatorInfoDao,
    private val feedInfoDao: FeedInfoDao,
    private val serializerUtils: JsonStore,
    private val dispatcherProvider: DispatcherProvider,
) : HostEntityContextProvider {

    /**
     * Holds the last non-null name from getName; only setOffset resets it.
     */
    private var cachedName: String? = null
    /**
     * Stays at UnsetSentinel.UNSET until setOffset is called; getTimezone treats that value as no
     * id.
     */
    private var timezoneOffset: Int = UnsetSentinel.UNSET
    override var mode: HostType = HostType.FACILITY

    override suspend fun getNameById(id: Int): String? {
        // Takes its id as a parameter and neither reads nor fills the name cache.
        return withContext(dispatcherProvider.io) {
            when (mode) {
                HostType.FACILITY -> {
                    facilityDao.getById(id)?.facilityName
                }
                HostType.AGGREGATOR -> {
                    aggregatorInfoDao.findById(id)?.name
                }
                HostType.FEED -> {
                    feedInfoDao.findById(id)?.name
                }
            }
        }
    }

    override fun setOffset(offset: Int) {
        cachedName = null
        this.timezoneOffset = offset
    }

    override suspend fun getTimezone(): String {
        return withContext(dispatcherProvider.io) {
            // The store is queried even when the id is unset; takeIf then discards the result.
            when (mode) {
                HostType.FACILITY -> {
                    facilityDao.getTimezoneById(timezoneOffset)
                }
                HostType.AGGREGATOR -> {
                    aggregatorInfoDao.getTimezone(timezoneOffset)
                }
                HostType.FEED -> {
                    feedInfoDao.getTimezone(timezoneOffset)
                }
            // an unset id yields an empty timezone
            }.takeIf { timezoneOffset != UnsetSentinel.UNSET }.orEmpty()
        }
    }

    override fun getOffset(): Int {
        return timezoneOffset
    }

    /**
     * Reports the device default timezone, independent of mode and stored id.
     */
    override suspend fun getSystemTimezoneId(): String = TimeZone.getDefault().id

    override suspend fun getName(): String {
        // A cached name skips the store query entirely.
        return cachedName ?: withContext(dispatcherProvider.io) {
            when (mode) {
                HostType.FACILITY -> {
                    facilityDao.getById(timezoneOffset)?.facilityName
                }
                HostType.AGGREGATOR -> {
                    aggregatorInfoDao.findById(timezoneOffset)?.name
                }
                HostType.FEED -> {
                    feedInfoDao.findById(timezoneOffset)?.name
                }
            }
        }?.also {
            // Only a non-null name is cached, so a missing entity returns an empty string and is
            // looked up again on the next call.
            cachedName = it
        } ?: ""
    }

    override suspend fun getCourses(): List<CourseDto> {
        // Courses are kept in serialized form on the facility record and decoded by the JsonStore
        // into CourseDto items; a missing facility gives an empty list.
        val list = facilityDao.getById(timezoneOffset)?.let {
            serializerUtils.getList(it.courses, CourseDto::class.java)
        }
        return list ?: emptyList()
    }
}

package app.mapper

import aggregator.AggregatorInfoEntity
import app.core.JsonStore
import app.facility.data.FacilityInfoEntity
import app.feed3.FeedInfoEntity
import app.golf.BrasaVioCollectedBy
import app.golf.BrasaVioLocation
import app.golf.Course
import app.golf.CourseAggregator
import app.golf.CourseCategory
import app.golf.HostInfo
import chat.ChatLevel
import com.evsara.admin.networkservice.facility.dto.AggregatorInfoDto
import com.evsara.admin.networkservice.facility.dto.BrasaVioCollectedByDto
import com.evsara.admin.networkservice.facility.dto.BrasaVioLocationDto
import com.evsara.admin.networkservice.facility.dto.FacilityAggregatorDto
import com.evsara.admin.networkservice.facility.dto.FacilityInfoDto
import com.evsara.admin.networkservice.facility.dto.FeedInfoDto
import com.evsara.shared.common.facility.dto.CourseDto
import host.HostType

/**
 * Host info mappers used by the host resources: the network DTO becomes the stored entity (lists
 * kept as JSON through the JsonStore), and the entity becomes the domain HostInfo.
 */
fun FacilityInfoDto.toEntity(serializerUtils: JsonStore): FacilityInfoEntity = FacilityInfoEntity(
    id = id ?: 0,
    name = name.orEmpty(),
    latitude = latitude ?: 0.0,
    longitude = longitude ?: 0.0,
    brasaVioLocations = serializerUtils.writeList(brasaVioLocations, BrasaVioLocationDto::class.java),
    brasaVioCollectedBys = serializerUtils.writeList(brasaVioCollectedBys, BrasaVioCollectedByDto::class.java),
    brasaVioEnabled = brasaVioEnabled ?: false,
    brasaVioEnabledForReservation = brasaVioEnabledForReservation ?: false,
    courses = serializerUtils.writeList(courses, CourseDto::class.java),
    searchName = searchName.orEmpty(),
    timezone = timezone.orEmpty(),
    brasaVioName = brasaVioName.orEmpty(),
    color = color.orEmpty(),
    image = image.orEmpty(),
    getStreamKey = getStreamKey.orEmpty(),
    chatLevel = chatLevel ?: ChatLevel.NONE.value,
    disableYards = disableYards ?: false,
    aggregators = serializerUtils.writeList(aggregators, FacilityAggregatorDto::class.java),
)

fun FacilityInfoEntity.toDomain(serializerUtils: JsonStore): HostInfo = HostInfo(
    id = id,
    name = name,
    latitude = latitude,
    longitude = longitude,
    courses = serializerUtils.getList(courses, CourseDto::class.java).map {
        Course(it.id ?: 0, it.name.orEmpty(), CourseCategory.fromHasGps(it.hasGPS))
    },
    brasaVioEnabled = brasaVioEnabled,
    brasaVioEnabledForReservation = brasaVioEnabledForReservation,
    brasaVioLocations = serializerUtils.getList(brasaVioLocations, BrasaVioLocationDto::class.java).map {
        BrasaVioLocation(it.id ?: 0, it.name.orEmpty())
    },
    brasaVioCollectedBys = serializerUtils.getList(brasaVioCollectedBys, BrasaVioCollectedByDto::class.java).map {
        BrasaVioCollectedBy(it.id ?: 0, it.name.orEmpty())
    },
    timezone = timezone,
    brasaVioName = brasaVioName,
    color = color,
    image = image,
    getStreamKey = getStreamKey,
    chatLevel = ChatLevel.fromValue(chatLevel) ?: ChatLevel.NONE,
    isYardsEnabled = !disableYards,
    type = HostType.FACILITY,
    courseAggregators = serializerUtils.getList(aggregators, FacilityAggregatorDto::class.java).map {
        CourseAggregator(it.id ?: 0, it.name.orEmpty(), it.image.orEmpty(), it.getStreamKey.orEmpty())
    },
)

fun AggregatorInfoDto.toEntity(): AggregatorInfoEntity = AggregatorInfoEntity(
    id = id ?: 0,
    name = name.orEmpty(),
    color = color.orEmpty(),
    timezone = timezone.orEmpty(),
    logo = logo.orEmpty(),
    customerSupportEmail = customerSupportEmail.orEmpty(),
    getStreamKey = getStreamKey,
    chatLevel = chatLevel ?: ChatLevel.NONE.value,
)

/** An aggregator has no courses, BrasaVio or Yards of its own. */
fun AggregatorInfoEntity.toDomain(): HostInfo = HostInfo(
    id = id, name = name, latitude = 0.0, longitude = 0.0, courses = emptyList(),
    brasaVioEnabled = false, brasaVioEnabledForReservation = false, brasaVioLocations = emptyList(),
    brasaVioCollectedBys = emptyList(), timezone = timezone, brasaVioName = "", color = color, image = logo,
    getStreamKey = getStreamKey.orEmpty(), chatLevel = ChatLevel.fromValue(chatLevel) ?: ChatLevel.NONE,
    isYardsEnabled = false, type = HostType.AGGREGATOR, courseAggregators = emptyList(),
)

/** The entity takes the feed id the resource asked for; a missing FeedInfo leaves its fields blank. */
fun FeedInfoDto.toEntity(feedId: Int): FeedInfoEntity =
    FeedInfoEntity(id = feedId, name = info?.name.orEmpty(), timezone = info?.timezone.orEmpty(), logo = info?.logo.orEmpty())

/** A feed-only host has no courses, payments, Yards or chat. */
fun FeedInfoEntity.toDomain(): HostInfo = HostInfo(
    id = id, name = name, latitude = 0.0, longitude = 0.0, courses = emptyList(),
    brasaVioEnabled = false, brasaVioEnabledForReservation = false, brasaVioLocations = emptyList(),
    brasaVioCollectedBys = emptyList(), timezone = timezone, brasaVioName = "", color = "", image = logo,
    getStreamKey = "", chatLevel = ChatLevel.NONE, isYardsEnabled = false, type = HostType.FEED,
    courseAggregators = emptyList(),
)

/*
 * Converts between the account DTO, the stored UserInfoEntity and the domain UserInfo. Going in,
 * null name fields become empty strings, and the facility, aggregator and feed lists are each
 * serialized through JsonStore before they reach the entity. Going out, the same JsonStore reads
 * those lists back and flattens them into one list of Host values tagged by HostType. Both
 * directions must use a compatible JsonStore, because each list is read back with the same DTO
 * class it was written with.
 */
package app.account.mappers

import account.UserInfoEntity
import app.core.JsonStore
import app.golf.Host
import host.HostType
import com.evsara.admin.networkservice.account.dto.AggregatorDto
import com.evsara.admin.networkservice.account.dto.FacilityDto
import com.evsara.admin.networkservice.account.dto.FeedDto
import com.evsara.admin.networkservice.account.dto.UserInfoDto
import userinfo.UserInfo

/**
 * Arguments are positional, so their order must match the UserInfoEntity constructor.
 */
fun UserInfoDto.toUserInfo(serializerUtils: JsonStore): UserInfoEntity =
    UserInfoEntity(
        email ?: "",
        firstName ?: "",
        lastName ?: "",
        serializerUtils.writeList(facilities, FacilityDto::class.java),
        serializerUtils.writeList(aggregators, AggregatorDto::class.java),
        serializerUtils.writeList(feeds, FeedDto::class.java)
    )

fun UserInfoEntity.toUserInfoDto(serializerUtils: JsonStore): UserInfo {
    val facilityLocations =
        serializerUtils.getList(this.facilities, FacilityDto::class.java).map { it.toFacilityLocation() }
    val aggregatorLocations =
        serializerUtils.getList(this.aggregators, AggregatorDto::class.java).map { it.toAggregatorLocation() }
    // The result keeps facilities first, then aggregators, then feeds; two facilities, one
    // aggregator and one feed give four Hosts in that order.
    val facilityAndAggregatorLocations = facilityLocations + aggregatorLocations

    val feedLocations = serializerUtils.getList(this.feeds, FeedDto::class.java).map { it.toFeedLocation() }
    return UserInfo(this.email, this.firstName, this.lastName, facilityAndAggregatorLocations + feedLocations)
}

/**
 * A missing id becomes 0 and a missing name becomes empty, so incomplete entries can share id 0
 * and differ only by type.
 */
fun AggregatorDto.toAggregatorLocation(): Host = Host(id ?: 0, name ?: "", HostType.AGGREGATOR)

/**
 * Unlike the other DTOs, this one reads facilityId and facilityName.
 */
fun FacilityDto.toFacilityLocation(): Host =
    Host(id = facilityId ?: 0, name = facilityName ?: "", type = HostType.FACILITY)

fun FeedDto.toFeedLocation(): Host = Host(id ?: 0, name ?: "", HostType.FEED)

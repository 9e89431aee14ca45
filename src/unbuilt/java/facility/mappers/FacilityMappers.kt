/*
 * Converts facility data between network DTOs, the `FacilityEntity` storage row and the domain
 * `Facility`. `toEntity` flattens a DTO, replaces nulls with defaults, and writes the address and
 * the nested lists as strings through `SerializerUtils`. `toFacility` reads those strings back
 * into DTOs with the same DTO classes, then passes them through the smaller mappers (`toAddress`,
 * `toCourses`, `toSolriNo`, `toFeed`). Nothing is cached; every call builds new objects.
 */
package facility.mappers

import app.core.SerializerUtils
import app.facility.Address
import app.facility.Course
import app.facility.SolriNo
import app.facility.SolriNoGps
import app.facility.Facility
import app.facility.GenericFeed
import app.facility.ScoringAvailability
import app.host.HostInfo
import app.host.HostType
import com.evsara.shared.common.facility.dto.CourseDto
import com.evsara.shared.networkservice.api.facility.dto.AddressDto
import com.evsara.shared.networkservice.api.facility.dto.SolriNoDto
import com.evsara.shared.networkservice.api.facility.dto.FacilityDto
import com.evsara.shared.networkservice.api.facility.dto.GenericFeedDto
import facility.FacilityEntity
import location2.Coordinates
import location2.EventCategory
import chat.ChatLevel

/**
 * Returns an `Address` with every field empty. `toFacility` falls back to it when the stored
 * address yields null.
 */
fun emptyFacility(): Address {
    return Address(
        address1 = "",
        address2 = "",
        city = "",
        state = "",
        countryCode = "",
        postalCode = ""
    )
}

/**
 * Returns null when the DTO has no id, so callers must skip such records. Most missing values
 * become "", 0, 0.0 or false. `hasGPS` becomes -1 and `hasMembershipProgram` becomes true. A
 * missing address or list is stored as "" rather than written by the serializer.
 */
fun FacilityDto.toEntity(serializerUtils: SerializerUtils): FacilityEntity? {
    val currentId = id ?: return null
    
    return FacilityEntity(
        id = currentId,
        name = name ?: "",
        latitude = latitude ?: 0.0,
        longitude = longitude ?: 0.0,
        phoneNumber = phoneNumber ?: "",
        address = address?.let { serializerUtils.writeValue(it, AddressDto::class.java) } ?: "",
        assetsVersion = assetsVersion ?: 0,
        brasaVioEnabled = brasaVioEnabled ?: false,
        brasaVioEnabledForReservation = brasaVioEnabledForReservation ?: false,
        hasRewardsProgram = hasRewardsProgram ?: false,
        courses = courses?.let { serializerUtils.writeList(it, CourseDto::class.java) } ?: "",
        searchName = searchName ?: "",
        mapUrl = mapUrl ?: "",
        courseImageUrls = courseImageUrls?.let { serializerUtils.writeList(it, String::class.java) } ?: "",
        hasPromote = hasPromote ?: false,
        customerSupportEmail = customerSupportEmail ?: "",
        timezone = timezone ?: "",
        drivingRanges = drivingRanges?.let { serializerUtils.writeList(it, SolriNoDto::class.java) } ?: "",
        appTrackingType = appTrackingType ?: 0,
        hasGPS = hasGPS ?: -1,
        brasaVioName = brasaVioName ?: "",
        color = color ?: "",
        brasaVioDescription = brasaVioDescription ?: "",
        brasaVioDoesNotUsePaymentRequest = brasaVioDoesNotUsePaymentRequest ?: false,
        image = image ?: "",
        chatLevel = chatLevel ?: 0,
        disableYards = disableYards ?: false,
        minHour = minHour ?: 0,
        maxHour = maxHour ?: 0,
        minPrice = minPrice ?: 0.0,
        hasMembershipProgram = hasMembershipProgram ?: true,
        genericFeeds = genericFeeds?.let { serializerUtils.writeList(it, GenericFeedDto::class.java) } ?: "",
        adMobKey = adMobKey ?: ""
    )
}

/**
 * Copies id, name, image URL and chat level into a `HostInfo` whose type is always COURSE.
 */
fun Facility.toSummary(): HostInfo {
    return HostInfo(
        id = id,
        name = name,
        imageUrl = imageUrl,
        chatLevel = chatLevel,
        hostType = HostType.COURSE
    )
}

/**
 * The receiver is the latitude. If either coordinate is null the result is null, for example
 * 40.0.toLatLng(null).
 */
fun Double?.toLatLng(longitude: Double?): Coordinates? {
    if (this == null || longitude == null) return null
    return Coordinates(this, longitude)
}

/**
 * Each missing address field becomes an empty string.
 */
fun AddressDto.toAddress(): Address {
    return Address(
        address1 = address1 ?: "",
        address2 = address2 ?: "",
        city = city ?: "",
        state = state ?: "",
        countryCode = countryCode ?: "",
        postalCode = postalCode ?: ""
    )
}

/**
 * Missing numbers become 0 or 0.0. `hasGPS` maps through `ScoringAvailability.fromValue`, and NONE
 * is used when that lookup returns null.
 */
fun CourseDto.toCourse(): Course {
    return Course(
        id = id ?: 0,
        name = name ?: "",
        maxReservationPerGroup = maxReservationPerGroup ?: 0,
        par = par ?: 0,
        yards = yards ?: 0,
        slope = slope ?: 0.0,
        rating = rating ?: 0.0,
        scoringAvailability = ScoringAvailability.fromValue(hasGPS) ?: ScoringAvailability.NONE
    )
}

fun List<CourseDto>.toCourses(): List<Course> {
    return map { it.toCourse() }
}

/**
 * Inside the map lambda, this.id is the `SolriNoDto`'s id, so every `SolriNoGps` gets its parent
 * entry's id. A point missing either coordinate gets (0.0, 0.0), and a null gps list becomes
 * empty.
 */
fun SolriNoDto.toSolriNo(): SolriNo {
    return SolriNo(
        id = id ?: 0,
        name = name ?: "",
        gps = gps?.map { gps ->
            SolriNoGps(
                id = this.id ?: 0,
                name = gps.name ?: "",
                color = gps.color ?: "",
                coordinates = gps.latitude.toLatLng(gps.longitude) ?: Coordinates(0.0, 0.0)
            )
        } ?: emptyList()
    )
}

/**
 * The DTO's `timezone` goes into `timeZone`, and missing fields get "" or 0.
 */
fun GenericFeedDto.toFeed(): GenericFeed {
    return GenericFeed(
        id = id ?: 0,
        name = name ?: "",
        image = image ?: "",
        timeZone = timezone ?: ""
    )
}

/**
 * Reverses `toEntity`: each stored string is read back with the DTO class it was written with.
 * `disableYards` is inverted into `allowYards`. `hasGPS` and `chatLevel` fall back to NONE when
 * their lookup returns null. `appTrackingType` is passed to `EventCategory.fromValue` with no
 * fallback.
 */
fun FacilityEntity.toFacility(serializerUtils: SerializerUtils): Facility {
    // The address result is handled as nullable. The list results are mapped directly.
    val address = serializerUtils.getValue(address, AddressDto::class.java)
    val courses = serializerUtils.getList(courses, CourseDto::class.java)
    val courseImages = serializerUtils.getList(courseImageUrls, String::class.java)
    val drivingRanges = serializerUtils.getList(drivingRanges, SolriNoDto::class.java)
    val genericFeeds = serializerUtils.getList(genericFeeds, GenericFeedDto::class.java)
    
    // Most scalar fields are copied as stored. The image column becomes `imageUrl`, and
    // `courseImageUrls` becomes `courseImageUrl`.
    return Facility(
        id = id,
        name = name,
        latitude = latitude,
        longitude = longitude,
        phoneNumber = phoneNumber,
        address = address?.toAddress() ?: emptyFacility(),
        assetsVersion = assetsVersion,
        brasaVioEnabled = brasaVioEnabled,
        brasaVioEnabledForReservation = brasaVioEnabledForReservation,
        hasRewardsProgram = hasRewardsProgram,
        courses = courses.toCourses(),
        searchName = searchName,
        mapUrl = mapUrl,
        courseImageUrl = courseImages,
        hasPromote = hasPromote,
        customerSupportEmail = customerSupportEmail,
        timezone = timezone,
        drivingRanges = drivingRanges.map { it.toSolriNo() },
        appTrackingType = EventCategory.fromValue(appTrackingType),
        hasGPS =  ScoringAvailability.fromValue(hasGPS) ?: ScoringAvailability.NONE,
        brasaVioName = brasaVioName,
        color = color,
        brasaVioDescription = brasaVioDescription,
        brasaVioDoesNotUsePaymentRequest = brasaVioDoesNotUsePaymentRequest,
        imageUrl = image,
        chatLevel = ChatLevel.fromValue(chatLevel) ?: ChatLevel.NONE,
        allowYards = !disableYards,
        minHour = minHour,
        maxHour = maxHour,
        minPrice = minPrice,
        hasMembershipProgram = hasMembershipProgram,
        genericFeeds = genericFeeds.map { it.toFeed() },
        adMobKey = adMobKey
    )
}

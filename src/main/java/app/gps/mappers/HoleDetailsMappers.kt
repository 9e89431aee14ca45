/*
 * Converts hole GPS data between domain requests, network DTOs, stored entities and domain
 * records. The request mappers copy fields into DTOs one-to-one. toHoleModel flattens a
 * HoleDetailsDto into a HoleDetailsEntity by writing tee boxes, greens and pictures as lists
 * through JsonStore. toHoleRecord reads those lists back with the same element types and parses
 * updatedAt in the given time zone, so both sides must agree on types and format.
 */
package app.gps.mappers

import app.core.JsonStore
import app.core.TimeFormatter
import app.course.model.GreenLocation
import app.course.model.HoleDeleteRequest
import app.course.model.HoleDetails
import app.course.model.SaveHoleLocationRequest
import app.course.model.TeeBoxLocation
import app.course.model.TeeBoxUpdate
import app.course.model.UpdateHoleRequest
import com.evsara.admin.networkservice.gps.dto.holes.DeleteHoleGpsRequestDto
import com.evsara.admin.networkservice.gps.dto.holes.GreenLocationDto
import com.evsara.admin.networkservice.gps.dto.holes.HoleDetailsDto
import com.evsara.admin.networkservice.gps.dto.holes.SetHoleGpsRequestDto
import com.evsara.admin.networkservice.gps.dto.holes.TeeBoxLocationDto
import com.evsara.admin.networkservice.gps.dto.holes.UpdateHoleRequestDto
import com.evsara.admin.networkservice.gps.dto.holes.UpdateTeeBoxRequestDto
import golf.entity2.HoleDetailsEntity
import com.google.android.gms.maps.model.LatLng as Coordinates
import locationtypes.LocationType
import locationtypes.PinPlacement

// UpdatedAt as the GPS endpoints send it, in the facility's own time zone.
private const val UPDATED_AT_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"

// Data mappers
fun HoleDeleteRequest.toDeleteHoleGpsRequest(): DeleteHoleGpsRequestDto {
    return DeleteHoleGpsRequestDto(
        gpsId = gpsId
    )
}

fun SaveHoleLocationRequest.toSetHoleGpsRequest(): SetHoleGpsRequestDto {
    // gpsType is sent as its value property, not as the enum itself.
    return SetHoleGpsRequestDto(
        holeId = holeId,
        gpsType = gpsType.value,
        latitude = latitude,
        longitude = longitude,
        gpsId = gpsId,
        name = name
    )
}

fun UpdateHoleRequest.toUpdateHoleRequest(): UpdateHoleRequestDto {
    return UpdateHoleRequestDto(
        holeId = holeId,
        proTip = proTip,
        pinPlacement = pinPlacement,
        pictures = pictures?.map {
            // A null pictures list stays null rather than becoming an empty list.
            UpdateHoleRequestDto.Picture(
                url = it.url,
                order = it.order
            )
        }
    )
}

fun TeeBoxUpdate.toUpdateTeeBoxRequest(): UpdateTeeBoxRequestDto {
    return UpdateTeeBoxRequestDto(
        id = id,
        latitude = latitude,
        longitude = longitude
    )
}

// Response mappers
fun HoleDetailsDto.toHoleModel(
    courseId: Int,
    serializerUtils: JsonStore
): HoleDetailsEntity {
    // Missing ids, numbers and pin placement become 0, and a missing updatedAt becomes an empty
    // string, which toHoleRecord reads back as no timestamp.
    return HoleDetailsEntity(
        id = holeId ?: 0,
        courseId = courseId,
        number = holeNumber ?: 0,
        pinPlacement = pinPlacement ?: 0,
        updatedAt = updatedAt ?: "",
        teeBoxLocation = serializerUtils.writeList(teeBoxLocation, TeeBoxLocationDto::class.java),
        greensLocations = serializerUtils.writeList(greensLocations, GreenLocationDto::class.java),
        pictures = serializerUtils.writeList(pictures, String::class.java)
    )
}
fun GreenLocationDto.toGreenLocation(dateUtils: TimeFormatter, timezone:String): GreenLocation {
    // A type that fromValue does not recognise falls back to OTHER instead of failing. Coordinates
    // stay null when either latitude or longitude is missing.
    return GreenLocation(
        id = id ?: 0,
        type = LocationType.fromValue(type) ?: LocationType.OTHER,
        name = name ?: "",
        coordinates = toLatLng(latitude, longitude),
        updatedAt =updatedAt?.let{
            dateUtils.parseZonedDateTime(it, timezone, UPDATED_AT_FORMAT)
        })
}
fun HoleDetailsEntity.toHoleRecord(
    serializerUtils: JsonStore,
    dateUtils: TimeFormatter,
    timezone:String
): HoleDetails{
    // The blank check pairs with the empty-string default from toHoleModel, so the parser is never
    // called on "".
    val updatedAtLong =
        if (updatedAt.isBlank()) null else
            dateUtils.parseZonedDateTime(updatedAt, timezone, UPDATED_AT_FORMAT)
    val teeBoxLocations=
        serializerUtils.getList(teeBoxLocation, TeeBoxLocationDto::class.java).map { it.toTeeBoxLocation() }
    // Entries typed TEE_BOX_LOCATION are dropped here, so tee boxes reach the record only through
    // the teeBoxLocation list.
    val greenLocations =
        serializerUtils.getList(greensLocations, GreenLocationDto::class.java).map{it.toGreenLocation(dateUtils,timezone)}.filter {
            it.type != LocationType.TEE_BOX_LOCATION
        }
    val pics =
        serializerUtils.getList(pictures, String::class.java)
    // pinPlacement is stored as a number and turned back into a PinPlacement here.
    return HoleDetails(
        id = id,
        number = number,
        pinPlacement = PinPlacement.fromValue(pinPlacement),
        updatedAt = updatedAtLong,
        teeBoxLocation = teeBoxLocations,
        greensLocations = greenLocations,
        pictures = pics

    )
}

fun TeeBoxLocationDto.toTeeBoxLocation(): TeeBoxLocation{
    // Missing coordinates default to (0.0, 0.0), so a tee box always has a location, unlike a
    // green.
    return TeeBoxLocation(
        id = id ?: 0,
        teeBoxId = teeBoxId ?: 0,
        name = name ?: "",
        coordinates = toLatLng(latitude,longitude) ?: Coordinates(0.0,0.0)
    )
}



// Utility functions
fun toLatLng(lat: Double?, lng: Double?): Coordinates? {
    // Both values must be present, so toLatLng(1.5, null) returns null.
    return if (lat != null && lng != null) {
        Coordinates(lat, lng)
    } else null
}

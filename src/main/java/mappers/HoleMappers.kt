package mappers

import app.core.JsonStore
import geo.Coordinates
import app.location.CoordinateFactory
import app.round2.GpsData
import locationtypes.LocationType as GpsType
import app.round2.Hole
import locationtypes.PinPlacement
import app.round2.TeeBoxLocation
import com.evsara.shared.networkservice.api.scoring.dto.GpsDataDto
import com.evsara.shared.networkservice.api.scoring.dto.HoleDto
import com.evsara.shared.networkservice.api.scoring.dto.HolesDto
import com.evsara.shared.networkservice.api.scoring.dto.TeeBoxLocationDto
import golf.entity.HoleEntity

fun defaultLocation(): TeeBoxLocation =
    TeeBoxLocation(id = 0, teeBoxId = 0, name = "", coordinates = Coordinates(0.0, 0.0))

/**
 * The `return null` inside the id argument exits the whole function, so a missing id is the only
 * case that yields null. Other missing numbers become 0 and missing text becomes "". courseId and
 * teeBoxId always come from the caller, never from the DTO.
 */
fun HoleDto.toEntity(courseId: Int, teeBoxId: Int, serializerUtils: JsonStore): HoleEntity? {
    return HoleEntity(
        id = this.id ?: return null,
        number = this.number ?: 0,
        pinPlacement = this.pinPlacement ?: 0,
        proTip = this.proTip ?: "",
        pictures = serializerUtils.writeList(this.pictures, String::class.java),
        par = this.par ?: 0,
        handicap = this.handicap ?: 0,
        scoreCardYards = this.scoreCardYards ?: 0,
        teeBoxLocation = this.teeBoxLocation?.let { serializerUtils.writeValue(it, TeeBoxLocationDto::class.java) } ?: "",
        gpsData = serializerUtils.writeList(this.gpsData, GpsDataDto::class.java),
        courseId = courseId,
        teeBoxId = teeBoxId
    )
}

/**
 * mapNotNull skips holes without an id, and a null holes list gives an empty list.
 */
fun HolesDto.toEntity(courseId: Int, teeBoxId: Int, serializerUtils: JsonStore): List<HoleEntity> {
    return this.holes?.mapNotNull { it.toEntity(courseId, teeBoxId, serializerUtils) } ?: listOf()
}

/**
 * Points whose type GpsType does not recognise are left out, so the result can be shorter than the
 * input.
 */
fun List<GpsDataDto>.toDomain(): List<GpsData> {
    return this.mapNotNull { it.toDomain() }
}

fun List<HoleEntity>.toDomain(serializerUtils: JsonStore): List<Hole> {
    return this.map { it.toDomain(serializerUtils = serializerUtils) }
}

/**
 * A null from GpsType.fromValue ends the function with null. A missing name becomes "" and missing
 * coordinates become 0.0.
 */
fun GpsDataDto.toDomain(): GpsData? {
    return GpsData(
        type = GpsType.fromValue(type) ?: return null,
        name = name ?: "",
        latitude = latitude ?: 0.0,
        longitude = longitude ?: 0.0
    )
}

/**
 * A blank proTip becomes null, which turns the "" default written by toEntity back into an absent
 * tip. Pictures and gpsData are read with the same element classes HoleDto.toEntity wrote them
 * with.
 */
fun HoleEntity.toDomain(serializerUtils: JsonStore): Hole {
    return Hole(
        id = id,
        number = number,
        pinPlacement = PinPlacement.fromValue(pinPlacement),
        proTip = proTip.takeIf { it.isNotBlank() },
        pictures = serializerUtils.getList(pictures, String::class.java),
        par = par,
        handicap = handicap,
        scoreCardYards = scoreCardYards,
        teeBoxLocation = serializerUtils.getValue(teeBoxLocation, TeeBoxLocationDto::class.java)
            ?.toDomain() ?: defaultLocation(),
        gpsData = serializerUtils.getList(gpsData, GpsDataDto::class.java)
            .toDomain()
    )
}

/**
 * A null from CoordinateFactory.create, for example when latitude or longitude is missing, falls
 * back to Coordinates(0.0, 0.0).
 */
fun TeeBoxLocationDto.toDomain(): TeeBoxLocation {
    return TeeBoxLocation(
        id = this.id ?: 0,
        teeBoxId = this.teeBoxId ?: 0,
        name = this.name ?: "",
        coordinates = CoordinateFactory.create(this.latitude, this.longitude)
            ?: Coordinates(0.0, 0.0)
    )
}

package app.gps.mappers

import app.core.JsonStore
import app.course.model.AddHolePictureRequest
import app.course.model.RemoveHolePictureRequest
import app.solrino.SolriNo
import app.solrino.SolriNoGps
import app.solrino.SaveSolriNoRequest
import com.evsara.admin.networkservice.gps.dto.drivingranges.SolriNoGpsDto
import com.evsara.admin.networkservice.gps.dto.drivingranges.DrivingRangesDto
import com.evsara.admin.networkservice.gps.dto.drivingranges.UpsertSolriNoRequestDto
import com.evsara.admin.networkservice.gps.dto.holes.AddHolePictureRequestDto
import com.evsara.admin.networkservice.gps.dto.holes.RemoveHolePictureRequestDto
import golf.entity2.SolriNoEntity

// Data mappers
fun SaveSolriNoRequest.toUpsertSolriNoRequest(): UpsertSolriNoRequestDto {
    // The range id is sent as SolriNoId. The other fields pass through unchanged.
    return UpsertSolriNoRequestDto(
        id = id,
        gpsId = gpsId,
        name = name,
        color = color,
        latitude = latitude,
        longitude = longitude
    )
}

fun AddHolePictureRequest.toAddHolePictureRequest(): AddHolePictureRequestDto {
    return AddHolePictureRequestDto(
        holeId = holeId,
        picture = picture,
        order = order
    )
}

fun RemoveHolePictureRequest.toRemoveHolePictureRequest(): RemoveHolePictureRequestDto {
    // The model's pictureUrl is sent under the field name url.
    return RemoveHolePictureRequestDto(
        holeId = holeId,
        pictureUrl = pictureUrl
    )
}

// SolriNo mappers
fun DrivingRangesDto.toSolriNoModels(serializerUtils: JsonStore): List<SolriNoEntity> {
    // A null range list maps to an empty list. Missing ids become 0 and missing names become empty
    // strings, so every entity has non-null fields.
    return drivingRanges?.map { dto ->
        SolriNoEntity(
            id = dto.id ?: 0,
            name = dto.name ?: "",
            gps = serializerUtils.writeList(dto.gps, SolriNoGpsDto::class.java)

        )
    } ?: emptyList()
}

fun SolriNoEntity.toSolriNoData(serializerUtils: JsonStore): SolriNo {
    // The stored gps value is read back as a list of points, so one range can carry several GPS
    // entries. Each entry is mapped through toSolriNoGps.
    val gpsM: List<SolriNoGps> = serializerUtils.getList(gps, SolriNoGpsDto::class.java).map {
        it.toSolriNoGps()
    }
    return SolriNo(id, name, gpsM)
}

// SolriNoGps mappers
fun SolriNoGpsDto.toSolriNoGps(): SolriNoGps {
    // Missing ids and names fall back to 0 and empty strings. The location comes straight from
    // toLatLng with no fallback, unlike toTeeBoxLocation.
    return SolriNoGps(
        id = id ?: 0,
        color = color ?: "",
        name = name ?: "",
        coordinates = toLatLng(latitude, longitude)
    )
}

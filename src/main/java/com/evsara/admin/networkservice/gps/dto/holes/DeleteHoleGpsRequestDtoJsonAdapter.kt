/*
 * Reads and writes DeleteHoleGpsRequestDto as a JSON object with the single key GpsId, handing the
 * number to Moshi's Int adapter. Unknown keys are skipped, while a null value or an absent GpsId
 * throws instead of producing a DTO.
 */
package com.evsara.admin.networkservice.gps.dto.holes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
internal class DeleteHoleGpsRequestDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeleteHoleGpsRequestDto>() {

    private val options = JsonReader.Options.of("GpsId")

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "gpsId")

    override fun fromJson(reader: JsonReader): DeleteHoleGpsRequestDto {
        var gpsId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for GpsId and -1 for any other key, whose name and value are both
            // consumed so the reader stays in step with the object.
            when (reader.selectName(options)) {
                0 -> gpsId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gpsId", "GpsId", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return DeleteHoleGpsRequestDto(
            gpsId = gpsId ?: throw Util.missingProperty("gpsId", "GpsId", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeleteHoleGpsRequestDto?) {
        // A null value is rejected here; wrapping this adapter with nullSafe writes JSON null
        // instead.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("GpsId")
        intAdapter.toJson(writer, value_.gpsId)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(45) { append("GeneratedJsonAdapter(DeleteHoleGpsRequestDto)") }
}

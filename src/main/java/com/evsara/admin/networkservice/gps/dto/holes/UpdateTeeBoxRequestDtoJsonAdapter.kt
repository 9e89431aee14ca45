/*
 * Converts UpdateTeeBoxRequestDto to and from a JSON object keyed Id, Latitude and Longitude, all
 * three required. fromJson fills nullable locals as keys arrive in any order and builds the DTO
 * only after the object closes. toJson writes the three keys in a fixed order through the same int
 * and double adapters.
 */
package com.evsara.admin.networkservice.gps.dto.holes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** The adapter Moshi finds by name for [UpdateTeeBoxRequestDto] (the tree holds no codegen). */
internal class UpdateTeeBoxRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateTeeBoxRequestDto>() {
    /**
     * The index of each name here is the case matched in fromJson: 0 is Id, 1 Latitude, 2
     * Longitude, so reordering this list without the when branches would swap fields.
     */
    private val options = JsonReader.Options.of("Id", "Latitude", "Longitude")
    private val intAdapter = moshi.adapter(Int::class.java)
    private val doubleAdapter = moshi.adapter(Double::class.java)

    override fun fromJson(reader: JsonReader): UpdateTeeBoxRequestDto {
        var id: Int? = null
        var latitude: Double? = null
        var longitude: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once with unexpectedNull rather than counting as
                // an absent key; keys not in options are skipped.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
                1 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "Latitude", reader)
                2 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "Longitude", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and missingProperty names the first
        // such field; for example {"Id":3,"Latitude":1.0} fails on longitude.
        return UpdateTeeBoxRequestDto(
            id = id ?: throw Util.missingProperty("id", "Id", reader),
            latitude = latitude ?: throw Util.missingProperty("latitude", "Latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "Longitude", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateTeeBoxRequestDto?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("Id")
        intAdapter.toJson(writer, value_.id)
        writer.name("Latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("Longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdateTeeBoxRequestDto)"
}

/*
 * Reads and writes TeeBoxLocationDto as a JSON object keyed Id, TeeBoxId, Name, Latitude and
 * Longitude. It makes one pass over the keys, dispatches each by its option index into a nullable
 * local, then builds the DTO from those locals.
 */
package com.evsara.shared.networkservice.api.scoring.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TeeBoxLocationDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TeeBoxLocationDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "Id", "TeeBoxId", "Name", "Latitude", "Longitude"
    )
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet<Annotation>(), "id"
    )
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet<Annotation>(), "name"
    )
    /**
     * Used for both Latitude and Longitude, so an absent key leaves either coordinate null rather
     * than zero.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType, emptySet<Annotation>(), "latitude"
    )

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): TeeBoxLocationDto {
        var id: Int? = null
        var teeBoxId: Int? = null
        var name: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader)
                1 -> teeBoxId = intAdapter.fromJson(reader)
                2 -> name = stringAdapter.fromJson(reader)
                3 -> latitude = doubleAdapter.fromJson(reader)
                4 -> longitude = doubleAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched key unread, so it is skipped before its
                    // value; for example a key named "Altitude" is dropped along with its whole
                    // value, nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TeeBoxLocationDto(
            id = id,
            teeBoxId = teeBoxId,
            name = name,
            latitude = latitude,
            longitude = longitude
        )
    }

    override fun toJson(writer: JsonWriter, value: TeeBoxLocationDto?) {
        // Callers that may pass a null DTO must use nullSafe() on this adapter, which writes JSON
        // null instead of reaching this throw.
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        // Each name is followed by its value; whether a null value still appears in the output
        // depends on the writer's serializeNulls setting.
        writer.name("Id")
        intAdapter.toJson(writer, value.id)
        writer.name("TeeBoxId")
        intAdapter.toJson(writer, value.teeBoxId)
        writer.name("Name")
        stringAdapter.toJson(writer, value.name)
        writer.name("Latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("Longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TeeBoxLocationDto)"
}

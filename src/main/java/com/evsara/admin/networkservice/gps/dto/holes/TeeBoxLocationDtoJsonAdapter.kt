/*
 * Converts TeeBoxLocationDto to and from a JSON object keyed Id, TeeBoxId, Name, Latitude and
 * Longitude. fromJson collects each recognised key into a local and skips unknown ones. It builds
 * the DTO once the object closes. toJson hands the five properties to their adapters in that same
 * fixed order. Three nested adapters cover the five fields because fields of the same type share
 * one.
 */
package com.evsara.admin.networkservice.gps.dto.holes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TeeBoxLocationDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TeeBoxLocationDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "Id",
            "TeeBoxId",
            "Name",
            "Latitude",
            "Longitude"
        )

    /**
     * Reused for both Id and TeeBoxId, so any change to how this adapter reads integers affects
     * both fields.
     */
    private val idAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(
            Int::class.javaObjectType,
            emptySet(),
            "id"
        )

    private val nameAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "name"
        )

    /**
     * Likewise shared by Latitude and Longitude, despite the latitude label.
     */
    private val doubleAdapter: JsonAdapter<Double?> =
        moshi.adapter<Double?>(
            Double::class.javaObjectType,
            emptySet(),
            "latitude"
        )

    override fun fromJson(reader: JsonReader): TeeBoxLocationDto {
        var id: Int? = null
        var teeBoxId: Int? = null
        var name: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"Id":3,"Extra":true,"Latitude":1.5} selects index 0, then -1 (the Extra
            // name and value are skipped), then 3. This produces id 3, latitude 1.5 and null for
            // the other three fields.
            when (reader.selectName(options)) {
                0 -> {
                    // Id
                    id = idAdapter.fromJson(reader)
                }

                1 -> {
                    // TeeBoxId
                    teeBoxId = idAdapter.fromJson(reader)
                }

                2 -> {
                    // Name
                    name = nameAdapter.fromJson(reader)
                }

                3 -> {
                    // Latitude
                    latitude = doubleAdapter.fromJson(reader)
                }

                4 -> {
                    // Longitude
                    longitude = doubleAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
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

    override fun toJson(
        writer: JsonWriter,
        value: TeeBoxLocationDto?
    ) {
        // Throwing here keeps this adapter non-null; callers that want JSON null written must wrap
        // it first.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        idAdapter.toJson(writer, value.id)
        writer.name("TeeBoxId")
        idAdapter.toJson(writer, value.teeBoxId)
        writer.name("Name")
        nameAdapter.toJson(writer, value.name)
        writer.name("Latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("Longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.endObject()
    }

    /**
     * The capacity 39 is the exact length of the text built below.
     */
    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(").append("TeeBoxLocationDto")
                .append(')')
        }
}

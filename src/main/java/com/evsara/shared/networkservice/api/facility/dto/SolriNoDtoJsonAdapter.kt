/*
 * Converts SolriNoDto to and from a JSON object with the keys SolriNoId, Name and SolriNoGPS.
 * Reading matches each name against a fixed option table and passes the value to a per-field
 * adapter, with the list going through an adapter for List of SolriNoGpsDto. Writing emits the
 * three keys in that same order. Missing keys leave their property null, and unknown keys are
 * skipped.
 */
package com.evsara.shared.networkservice.api.facility.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SolriNoDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SolriNoDto>() {
    /**
     * Positions must match the when branches: 0 is id, 1 is name and 2 is gps.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("SolriNoId", "Name", "SolriNoGPS")

    /**
     * javaObjectType asks for the boxed Integer type, so the adapter matches the nullable Int?
     * property.
     */
    private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * A parameterized type is needed so each list element is read by the SolriNoGpsDto
     * adapter rather than as a raw map.
     */
    private val gpsAdapter: JsonAdapter<List<SolriNoGpsDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SolriNoGpsDto::class.java),
            emptySet(),
            "gps"
        )

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(SolriNoDto)") }

    override fun fromJson(reader: JsonReader): SolriNoDto {
        var id: Int? = null
        var name: String? = null
        var gps: List<SolriNoGpsDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader at the next name.
                    reader.skipValue()
                }

                0 -> id = idAdapter.fromJson(reader)
                1 -> name = nameAdapter.fromJson(reader)
                // A null list entry inside SolriNoGPS is passed to the element adapter, which
                // does not accept null.
                2 -> gps = gpsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SolriNoDto(
            id = id,
            name = name,
            gps = gps
        )
    }

    /**
     * Throws on a null value; wrap with nullSafe() wherever null may be passed.
     */
    override fun toJson(writer: JsonWriter, value_: SolriNoDto?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("SolriNoId")
        idAdapter.toJson(writer, value_.id)
        writer.name("Name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("SolriNoGPS")
        gpsAdapter.toJson(writer, value_.gps)
        writer.endObject()
    }
}

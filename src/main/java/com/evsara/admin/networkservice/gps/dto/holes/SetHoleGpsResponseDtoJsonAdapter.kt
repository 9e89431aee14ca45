/*
 * Converts SetHoleGpsResponseDto to and from a JSON object keyed HoleGPS and Success. Reading
 * walks the object once and routes each key by its index in options to the matching nested
 * adapter. It then builds the DTO from whatever was found. Writing passes both properties, in
 * fixed order, to the same two adapters. These adapters are resolved from the supplied Moshi once,
 * at construction, and reused for every call.
 */
package com.evsara.admin.networkservice.gps.dto.holes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SetHoleGpsResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SetHoleGpsResponseDto>() {
    /**
     * The index order here is what the when branches in fromJson rely on: 0 is HoleGPS and 1 is
     * Success.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "HoleGPS",
            "Success"
        )

    private val holeGpsAdapter: JsonAdapter<GreenLocationDto?> =
        moshi.adapter<GreenLocationDto?>(
            GreenLocationDto::class.java,
            emptySet(),
            "holeGps"
        )

    private val successAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(
            Boolean::class.javaObjectType,
            emptySet(),
            "success"
        )

    override fun fromJson(reader: JsonReader): SetHoleGpsResponseDto {
        // Both stay null when their key is absent, so an empty object {} yields a DTO with two
        // nulls rather than an error. A repeated key overwrites the earlier value.
        var holeGps: GreenLocationDto? = null
        var success: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // HoleGPS
                    holeGps = holeGpsAdapter.fromJson(reader)
                }

                1 -> {
                    // Success
                    success = successAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SetHoleGpsResponseDto(
            holeGps = holeGps,
            success = success
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: SetHoleGpsResponseDto?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("HoleGPS")
        holeGpsAdapter.toJson(writer, value.holeGps)
        writer.name("Success")
        successAdapter.toJson(writer, value.success)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(").append("SetHoleGpsResponseDto").append(')')
        }
}

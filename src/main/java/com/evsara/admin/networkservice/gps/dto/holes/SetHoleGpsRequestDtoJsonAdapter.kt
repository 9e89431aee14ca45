/*
 * Converts SetHoleGpsRequestDto to and from a JSON object with six keys. fromJson gathers values
 * into nullable locals in whatever order the keys arrive and skips unknown keys. After endObject
 * it requires HoleId, GpsType, Latitude and Longitude, while GpsId and Name may stay null. toJson
 * writes all six keys in a fixed order. The position of each key in options must match its when
 * branch, and each field must use an adapter that fits its nullability.
 */
package com.evsara.admin.networkservice.gps.dto.holes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter as JsonValueWriter

import com.squareup.moshi.internal.Util as JsonErrors

class SetHoleGpsRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SetHoleGpsRequestDto>() {

    /**
     * selectName returns the index of a key in this list. Reordering the list without renumbering
     * the when branches in fromJson would send values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "HoleId",
            "GpsType",
            "Latitude",
            "Longitude",
            "GpsId",
            "Name",
        )

    /**
     * HoleId and GpsType share this adapter. The "holeId" label is only the field name passed to
     * Moshi, so it need not match every field that uses the adapter.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "holeId")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "latitude")

    /**
     * This adapter uses the boxed Integer type, so a JSON null for GpsId reads as null instead of
     * failing, unlike the primitive intAdapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "gpsId")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(SetHoleGpsRequestDto)"

    override fun fromJson(reader: JsonReader): SetHoleGpsRequestDto {
        var holeId: Int? = null
        var gpsType: Int? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var gpsId: Int? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    holeId = intAdapter.fromJson(reader)
                    if (holeId == null) {
                        throw JsonErrors.unexpectedNull("holeId", "HoleId", reader)
                    }
                }

                1 -> {
                    gpsType = intAdapter.fromJson(reader)
                    if (gpsType == null) {
                        throw JsonErrors.unexpectedNull("gpsType", "GpsType", reader)
                    }
                }

                2 -> {
                    latitude = doubleAdapter.fromJson(reader)
                    if (latitude == null) {
                        throw JsonErrors.unexpectedNull("latitude", "Latitude", reader)
                    }
                }

                3 -> {
                    longitude = doubleAdapter.fromJson(reader)
                    if (longitude == null) {
                        throw JsonErrors.unexpectedNull("longitude", "Longitude", reader)
                    }
                }

                4 -> {
                    // There is no null check here, so an explicit null and a missing GpsId both
                    // leave the local null, which the DTO accepts.
                    gpsId = nullableIntAdapter.fromJson(reader)
                }

                5 -> {
                    name = stringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // For example, {"HoleId":7,"GpsType":1,"Latitude":51.5,"Longitude":-0.1} passes these
        // checks and builds a DTO with gpsId and name null. Leaving out Longitude throws here.
        if (holeId == null) throw JsonErrors.missingProperty("holeId", "HoleId", reader)
        if (gpsType == null) throw JsonErrors.missingProperty("gpsType", "GpsType", reader)
        if (latitude == null) throw JsonErrors.missingProperty("latitude", "Latitude", reader)
        if (longitude == null) throw JsonErrors.missingProperty("longitude", "Longitude", reader)

        return SetHoleGpsRequestDto(
            holeId = holeId,
            gpsType = gpsType,
            latitude = latitude,
            longitude = longitude,
            gpsId = gpsId,
            name = name,
        )
    }

    override fun toJson(writer: JsonValueWriter, dto: SetHoleGpsRequestDto?) {
        if (dto == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("HoleId")
        intAdapter.toJson(writer, dto.holeId)

        writer.name("GpsType")
        intAdapter.toJson(writer, dto.gpsType)

        writer.name("Latitude")
        doubleAdapter.toJson(writer, dto.latitude)

        writer.name("Longitude")
        doubleAdapter.toJson(writer, dto.longitude)

        // A null GpsId or Name is passed to the adapter unchanged. Whether the key then appears
        // with null or is left out depends on the writer's serializeNulls setting.
        writer.name("GpsId")
        nullableIntAdapter.toJson(writer, dto.gpsId)

        writer.name("Name")
        stringAdapter.toJson(writer, dto.name)

        writer.endObject()
    }
}

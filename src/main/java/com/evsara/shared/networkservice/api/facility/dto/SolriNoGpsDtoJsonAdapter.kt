/*
 * Converts SolriNoGpsDto to and from a JSON object with five capitalized keys. Reading matches
 * each name against a fixed option table and reads the value with one of three shared adapters,
 * for Int, String or Double. Writing emits the five keys in the same order. Missing keys leave
 * their property null, and unknown keys are skipped.
 */
package com.evsara.shared.networkservice.api.facility.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SolriNoGpsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SolriNoGpsDto>() {
    /**
     * Positions must match the when branches; index 2 is Color and index 3 is Latitude.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("SolriNoGpsId", "Name", "Color", "Latitude", "Longitude")

    private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    /**
     * Shared by Name and Color, which are both nullable Strings.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Shared by Latitude and Longitude; javaObjectType gives the boxed Double, so nulls fit the
     * Double? properties.
     */
    private val doubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(SolriNoGpsDto)") }

    override fun fromJson(reader: JsonReader): SolriNoGpsDto {
        var id: Int? = null
        var name: String? = null
        var color: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = idAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader)
                2 -> color = stringAdapter.fromJson(reader)
                3 -> latitude = doubleAdapter.fromJson(reader)
                4 -> longitude = doubleAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SolriNoGpsDto(
            id = id,
            name = name,
            color = color,
            latitude = latitude,
            longitude = longitude
        )
    }

    /**
     * Throws on a null value; callers that may write null must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SolriNoGpsDto?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("SolriNoGpsId")
        idAdapter.toJson(writer, value_.id)
        writer.name("Name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("Color")
        stringAdapter.toJson(writer, value_.color)
        writer.name("Latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("Longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }
}

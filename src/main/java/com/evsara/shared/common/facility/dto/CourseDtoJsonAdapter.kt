/*
 * Reads and writes CourseDto against the same JSON keys declared on the class, delegating each
 * value to Moshi's boxed Int, String or Double adapter. fromJson walks the object once, maps each
 * key to its index in options, stores the value in the matching local, and then builds the DTO
 * from whatever was seen. toJson writes all eight keys in a fixed order. The order of names in
 * options must stay in step with the numbered branches in fromJson.
 */
package com.evsara.shared.common.facility.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CourseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CourseDto>() {
    /**
     * Positions here are the branch numbers in fromJson; for example, "Slope" is index 5, so
     * inserting a key before it shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "Name",
        "MaxReservationsPerGroup", "Par", "Yards", "Slope", "Rating", "HasGPS")

    /**
     * javaObjectType selects the boxed Integer adapter, so a JSON null reads as null instead of
     * failing as a primitive int would.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "slope")

    override fun fromJson(reader: JsonReader): CourseDto {
        reader.beginObject()
        var id: Int? = null
        var name: String? = null
        var maxReservationPerGroup: Int? = null
        var par: Int? = null
        var yards: Int? = null
        var slope: Double? = null
        var rating: Double? = null
        var hasGps: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that appears twice overwrites its earlier value, and keys that never
                // appear leave their field null.
                0 -> id = intAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader)
                2 -> maxReservationPerGroup = intAdapter.fromJson(reader)
                3 -> par = intAdapter.fromJson(reader)
                4 -> yards = intAdapter.fromJson(reader)
                5 -> slope = doubleAdapter.fromJson(reader)
                6 -> rating = doubleAdapter.fromJson(reader)
                7 -> hasGps = intAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested object or array, so
                    // the loop stays aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CourseDto(
            id = id,
            name = name,
            maxReservationPerGroup = maxReservationPerGroup,
            par = par,
            yards = yards,
            slope = slope,
            rating = rating,
            hasGPS = hasGps
        )
    }

    override fun toJson(writer: JsonWriter, value: CourseDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        intAdapter.toJson(writer, value.id)
        writer.name("Name")
        stringAdapter.toJson(writer, value.name)
        writer.name("MaxReservationsPerGroup")
        intAdapter.toJson(writer, value.maxReservationPerGroup)
        writer.name("Par")
        intAdapter.toJson(writer, value.par)
        writer.name("Yards")
        intAdapter.toJson(writer, value.yards)
        writer.name("Slope")
        doubleAdapter.toJson(writer, value.slope)
        writer.name("Rating")
        doubleAdapter.toJson(writer, value.rating)
        writer.name("HasGPS")
        intAdapter.toJson(writer, value.hasGPS)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CourseDto)"
}

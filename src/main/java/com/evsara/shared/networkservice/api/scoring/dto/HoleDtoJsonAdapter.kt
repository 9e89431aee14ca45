/*
 * Converts HoleDto to and from JSON by walking a Moshi reader or writer key by key. The supplied
 * Moshi resolves one delegate adapter for each distinct property type at construction, and both
 * directions reuse those adapters. Reading ignores unknown keys and tolerates missing ones, while
 * writing emits all ten keys in a fixed order.
 */
package com.evsara.shared.networkservice.api.scoring.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class HoleDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HoleDto>() {

    /**
     * selectName returns a name's position in this list, so the order must stay in step with the
     * when branches in fromJson. Moving a name would send its value to the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Id",
        "Number",
        "PinPlacement",
        "ProTip",
        "Pictures",
        "Par",
        "Handicap",
        "ScoreCardYards",
        "TeeBoxLocation",
        "GPSData"
    )

    /**
     * All six Int properties share this adapter. javaObjectType requests the boxed Integer type
     * rather than primitive int, matching the nullable Int? properties.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "proTip")

    /**
     * Types.newParameterizedType builds List<String> as a runtime type, since a class literal
     * alone cannot carry the element type.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "pictures")

    private val teeBoxLocationAdapter: JsonAdapter<TeeBoxLocationDto?> =
        moshi.adapter(TeeBoxLocationDto::class.java, emptySet(), "teeBoxLocation")

    private val listOfGpsDataAdapter: JsonAdapter<List<GpsDataDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, GpsDataDto::class.java),
        emptySet(), "gpsData")

    /**
     * A missing key leaves its local at null, so an empty object yields a HoleDto with every
     * property null. A repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): HoleDto {
        var id: Int? = null
        var number: Int? = null
        var pinPlacement: Int? = null
        var proTip: String? = null
        var pictures: List<String>? = null
        var par: Int? = null
        var handicap: Int? = null
        var scoreCardYards: Int? = null
        var teeBoxLocation: TeeBoxLocationDto? = null
        var gpsData: List<GpsDataDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = integerAdapter.fromJson(reader)
                1 -> number = integerAdapter.fromJson(reader)
                2 -> pinPlacement = integerAdapter.fromJson(reader)
                3 -> proTip = stringAdapter.fromJson(reader)
                4 -> pictures = listOfStringAdapter.fromJson(reader)
                5 -> par = integerAdapter.fromJson(reader)
                6 -> handicap = integerAdapter.fromJson(reader)
                7 -> scoreCardYards = integerAdapter.fromJson(reader)
                8 -> teeBoxLocation = teeBoxLocationAdapter.fromJson(reader)
                9 -> gpsData = listOfGpsDataAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so the name and
                    // then its value must both be skipped before the loop reads the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HoleDto(
            id = id,
            number = number,
            pinPlacement = pinPlacement,
            proTip = proTip,
            pictures = pictures,
            par = par,
            handicap = handicap,
            scoreCardYards = scoreCardYards,
            teeBoxLocation = teeBoxLocation,
            gpsData = gpsData
        )
    }

    /**
     * Writes all ten names even when a property is null. Whether a null entry actually appears in
     * the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: HoleDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        integerAdapter.toJson(writer, value_.id)
        writer.name("Number")
        integerAdapter.toJson(writer, value_.number)
        writer.name("PinPlacement")
        integerAdapter.toJson(writer, value_.pinPlacement)
        writer.name("ProTip")
        stringAdapter.toJson(writer, value_.proTip)
        writer.name("Pictures")
        listOfStringAdapter.toJson(writer, value_.pictures)
        writer.name("Par")
        integerAdapter.toJson(writer, value_.par)
        writer.name("Handicap")
        integerAdapter.toJson(writer, value_.handicap)
        writer.name("ScoreCardYards")
        integerAdapter.toJson(writer, value_.scoreCardYards)
        writer.name("TeeBoxLocation")
        teeBoxLocationAdapter.toJson(writer, value_.teeBoxLocation)
        writer.name("GPSData")
        listOfGpsDataAdapter.toJson(writer, value_.gpsData)
        writer.endObject()
    }

    /**
     * Capacity 29 is the exact length of the result: 21 characters for GeneratedJsonAdapter( plus
     * 7 for HoleDto plus 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("HoleDto").append(')')
    }
}

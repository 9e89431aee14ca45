/*
 * Converts between a JSON object with the keys Id, Name, TotalYards, Par, Slope, Rating and HasGPS
 * and a TeeBoxDto, with every field optional. fromJson walks the object's keys once, matches each
 * against the options table by position and hands the value to the shared adapter for its type,
 * then builds the DTO from whatever was collected; toJson writes the same keys back in a fixed
 * order. The four delegate adapters are fetched from Moshi once at construction and reused for
 * every call and every field of their type.
 */
package com.evsara.shared.networkservice.api.scoring.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TeeBoxDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TeeBoxDto>() {

    /**
     * Key order here fixes the indexes that the when branches in fromJson test, so reordering this
     * list without renumbering the branches would put values into the wrong fields; matching is
     * exact and case-sensitive.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Id", "Name", "TotalYards", "Par", "Slope", "Rating", "HasGPS"
    )
    /**
     * Shared by Id, TotalYards and Par; the name passed last only labels error messages.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet<Annotation>(), "id"
    )
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet<Annotation>(), "name"
    )
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType, emptySet<Annotation>(), "slope"
    )
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet<Annotation>(), "hasGPS"
    )

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): TeeBoxDto {
        var id: Int? = null
        var name: String? = null
        var totalYards: Int? = null
        var par: Int? = null
        var slope: Double? = null
        var rating: Double? = null
        var hasGPS: Boolean? = null
        reader.beginObject()
        // A key seen twice keeps its last value, and a key never seen leaves its field null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader)
                2 -> totalYards = intAdapter.fromJson(reader)
                3 -> par = intAdapter.fromJson(reader)
                4 -> slope = doubleAdapter.fromJson(reader)
                5 -> rating = doubleAdapter.fromJson(reader)
                6 -> hasGPS = booleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TeeBoxDto(
            id = id,
            name = name,
            totalYards = totalYards,
            par = par,
            slope = slope,
            rating = rating,
            hasGPS = hasGPS
        )
    }

    override fun toJson(writer: JsonWriter, value: TeeBoxDto?) {
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("Id")
        intAdapter.toJson(writer, value.id)
        writer.name("Name")
        stringAdapter.toJson(writer, value.name)
        writer.name("TotalYards")
        intAdapter.toJson(writer, value.totalYards)
        writer.name("Par")
        intAdapter.toJson(writer, value.par)
        writer.name("Slope")
        doubleAdapter.toJson(writer, value.slope)
        writer.name("Rating")
        doubleAdapter.toJson(writer, value.rating)
        writer.name("HasGPS")
        booleanAdapter.toJson(writer, value.hasGPS)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TeeBoxDto)"
}

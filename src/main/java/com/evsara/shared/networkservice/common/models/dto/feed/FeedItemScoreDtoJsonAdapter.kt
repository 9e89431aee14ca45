/*
 * Reads and writes FeedItemScoreDto as a flat JSON object of thirteen keys. It uses only three
 * field adapters, one each for strings, boxed integers and boxed doubles, and looks each one up
 * once from the Moshi instance in the constructor. fromJson collects values into local variables
 * while walking the object's keys and builds the data class only after the object closes. toJson
 * writes all thirteen keys back in the fixed order of the options list.
 */
package com.evsara.shared.networkservice.common.models.dto.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class FeedItemScoreDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedItemScoreDto>() {
    /**
     * Position in this list is the case number in fromJson: MidaZo is 0 and TeeboxId is 12, so
     * inserting a name shifts every later case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("MidaZo", "Score", "TeeBox",
        "Holes", "Par", "TargetScore", "CourseName", "CourseId", "TotalYards", "TeeboxPar", "Slope",
        "Rating", "TeeboxId")

    /**
     * Shared by MidaZo, TeeBox and CourseName; the "midaZo" label only names the first user.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "midaZo")

    /**
     * Shared by Score, Holes, Par, TargetScore, CourseId, TotalYards, TeeboxPar and TeeboxId.
     * Int::class.javaObjectType asks for the boxed Integer type, so the result can be typed as
     * Int?.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "score")

    /**
     * Shared by Slope and Rating. An integral JSON number such as 113 is read as 113.0.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "slope")

    /**
     * A field whose key is absent stays null, and a key that appears twice ends with the later
     * value. A value of the wrong JSON kind for its adapter, such as an object or array under
     * Score, makes that adapter throw, and no FeedItemScoreDto is returned.
     */
    public override fun fromJson(reader: JsonReader): FeedItemScoreDto {
        var midaZo: String? = null
        var score: Int? = null
        var teeBox: String? = null
        var holes: Int? = null
        var par: Int? = null
        var targetScore: Int? = null
        var courseName: String? = null
        var courseId: Int? = null
        var totalYards: Int? = null
        var teeBoxPar: Int? = null
        var slope: Double? = null
        var rating: Double? = null
        var teeBoxId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> midaZo = stringAdapter.fromJson(reader)
                // Integer fields are read through Moshi's Integer adapter. A fractional value such
                // as 72.5 under Score therefore fails instead of being truncated.
                1 -> score = integerAdapter.fromJson(reader)
                2 -> teeBox = stringAdapter.fromJson(reader)
                3 -> holes = integerAdapter.fromJson(reader)
                4 -> par = integerAdapter.fromJson(reader)
                5 -> targetScore = integerAdapter.fromJson(reader)
                6 -> courseName = stringAdapter.fromJson(reader)
                7 -> courseId = integerAdapter.fromJson(reader)
                8 -> totalYards = integerAdapter.fromJson(reader)
                9 -> teeBoxPar = integerAdapter.fromJson(reader)
                10 -> slope = doubleAdapter.fromJson(reader)
                11 -> rating = doubleAdapter.fromJson(reader)
                12 -> teeBoxId = integerAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well leaves the reader on the next name, however
                    // deeply the unknown value is nested.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FeedItemScoreDto(
            midaZo = midaZo,
            score = score,
            teeBox = teeBox,
            holes = holes,
            par = par,
            targetScore = targetScore,
            courseName = courseName,
            courseId = courseId,
            totalYards = totalYards,
            teeBoxPar = teeBoxPar,
            slope = slope,
            rating = rating,
            teeBoxId = teeBoxId,
        )
    }

    /**
     * Keys are written in the options order, not in the order they were read, so reading and then
     * writing an object can reorder its keys.
     */
    public override fun toJson(writer: JsonWriter, value_: FeedItemScoreDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("MidaZo")
        stringAdapter.toJson(writer, value_.midaZo)
        writer.name("Score")
        integerAdapter.toJson(writer, value_.score)
        writer.name("TeeBox")
        stringAdapter.toJson(writer, value_.teeBox)
        writer.name("Holes")
        integerAdapter.toJson(writer, value_.holes)
        writer.name("Par")
        integerAdapter.toJson(writer, value_.par)
        writer.name("TargetScore")
        integerAdapter.toJson(writer, value_.targetScore)
        writer.name("CourseName")
        stringAdapter.toJson(writer, value_.courseName)
        writer.name("CourseId")
        integerAdapter.toJson(writer, value_.courseId)
        writer.name("TotalYards")
        integerAdapter.toJson(writer, value_.totalYards)
        writer.name("TeeboxPar")
        integerAdapter.toJson(writer, value_.teeBoxPar)
        writer.name("Slope")
        doubleAdapter.toJson(writer, value_.slope)
        writer.name("Rating")
        doubleAdapter.toJson(writer, value_.rating)
        writer.name("TeeboxId")
        integerAdapter.toJson(writer, value_.teeBoxId)
        writer.endObject()
    }

    /**
     * 38 is the exact length of the result: 21 characters for GeneratedJsonAdapter(, 16 for
     * FeedItemScoreDto and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("FeedItemScoreDto").append(')')
    }
}

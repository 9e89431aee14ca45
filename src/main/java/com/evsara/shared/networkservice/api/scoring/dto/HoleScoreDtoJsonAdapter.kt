/*
 * Converts HoleScoreDto to and from JSON, using a single Moshi Int adapter for all five
 * properties. fromJson maps keys by their position in the options table, and toJson writes the
 * five keys back in that same order.
 */
package com.evsara.shared.networkservice.api.scoring.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

class HoleScoreDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HoleScoreDto>() {

    /**
     * The index order here must match the when branches in fromJson, since selectName reports a
     * match by its position.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "HoleId",
        "HoleNumber",
        "HolePar",
        "Score",
        "ProjectedScore"
    )

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "holeId")

    /**
     * A key absent from the object leaves that property null. When a key appears more than once,
     * the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): HoleScoreDto {
        var holeId: Int? = null
        var holeNumber: Int? = null
        var holePar: Int? = null
        var score: Int? = null
        var projectedScore: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> holeId = integerAdapter.fromJson(reader)
                1 -> holeNumber = integerAdapter.fromJson(reader)
                2 -> holePar = integerAdapter.fromJson(reader)
                3 -> score = integerAdapter.fromJson(reader)
                4 -> projectedScore = integerAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so the name is skipped first
                    // and then its value, whatever its shape.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HoleScoreDto(
            holeId = holeId,
            holeNumber = holeNumber,
            holePar = holePar,
            score = score,
            projectedScore = projectedScore
        )
    }

    /**
     * Passing null throws, so callers that need nullable output must call nullSafe() on this
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value_: HoleScoreDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("HoleId")
        integerAdapter.toJson(writer, value_.holeId)
        writer.name("HoleNumber")
        integerAdapter.toJson(writer, value_.holeNumber)
        writer.name("HolePar")
        integerAdapter.toJson(writer, value_.holePar)
        writer.name("Score")
        integerAdapter.toJson(writer, value_.score)
        writer.name("ProjectedScore")
        integerAdapter.toJson(writer, value_.projectedScore)
        writer.endObject()
    }

    /**
     * 34 is the exact length of the result: 21 for the prefix, plus 12 for HoleScoreDto, plus 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("HoleScoreDto").append(')')
    }
}

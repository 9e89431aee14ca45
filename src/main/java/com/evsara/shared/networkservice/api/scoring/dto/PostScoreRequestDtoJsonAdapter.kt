/*
 * Converts PostScoreRequestDto to and from a JSON object keyed Score, ScoreDate, TeeBoxId,
 * RoundType and UserDate. One Int adapter serves the three number fields and one String adapter
 * serves the two text fields. fromJson gathers values into nullable locals in whatever order the
 * keys arrive, and builds the DTO only after endObject. An explicit null therefore fails at its
 * own key, while an absent key fails at construction. toJson writes the five keys in a fixed
 * order.
 */
package com.evsara.shared.networkservice.api.scoring.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PostScoreRequestDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<PostScoreRequestDto>() {
    /**
     * Each name's position in this list is the index selectName returns, which is what the
     * branches of the when in fromJson match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Score",
            "ScoreDate",
            "TeeBoxId",
            "RoundType",
            "UserDate")

    /**
     * Shared by score, teeBoxId and roundTypeId.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "score")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "scoreDate")

    override fun fromJson(reader: JsonReader): PostScoreRequestDto {
        var score: Int? = null
        var scoreDate: String? = null
        var teeBoxId: Int? = null
        var roundTypeId: Int? = null
        var userDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null throws unexpectedNull, naming both the
                // Kotlin property and the JSON key.
                0 -> score = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score",
                        "Score", reader)

                1 -> scoreDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scoreDate",
                        "ScoreDate", reader)

                2 -> teeBoxId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teeBoxId",
                        "TeeBoxId", reader)

                // The JSON key RoundType maps to roundTypeId, the one field whose names differ.
                3 -> roundTypeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roundTypeId",
                        "RoundType", reader)

                4 -> userDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userDate",
                        "UserDate", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unrecognised key is dropped together with its whole value, nested content
                    // included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null. For example, a body with only Score
        // throws missingProperty for scoreDate, the first absent field checked.
        return PostScoreRequestDto(
                score = score ?: throw Util.missingProperty("score", "Score", reader),
                scoreDate = scoreDate ?: throw Util.missingProperty("scoreDate", "ScoreDate",
                        reader),
                teeBoxId = teeBoxId ?: throw Util.missingProperty("teeBoxId", "TeeBoxId",
                        reader),
                roundTypeId = roundTypeId ?: throw Util.missingProperty("roundTypeId",
                        "RoundType", reader),
                userDate = userDate ?: throw Util.missingProperty("userDate", "UserDate",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PostScoreRequestDto?) {
        // A null DTO is refused instead of being written; callers wrap the adapter with nullSafe
        // to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Score")
        intAdapter.toJson(writer, value.score)
        writer.name("ScoreDate")
        stringAdapter.toJson(writer, value.scoreDate)
        writer.name("TeeBoxId")
        intAdapter.toJson(writer, value.teeBoxId)
        writer.name("RoundType")
        intAdapter.toJson(writer, value.roundTypeId)
        writer.name("UserDate")
        stringAdapter.toJson(writer, value.userDate)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PostScoreRequestDto)"
    }
}

/*
 * Converts UpdateRoundHoleRequestDto to and from a JSON object keyed RoundId, HoleId and score,
 * where all three values must be present and non-null. fromJson collects values into nullable
 * locals while scanning keys, then rejects any that stayed unset after the object closes.
 */
package com.evsara.shared.networkservice.api.scoring.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateRoundHoleRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateRoundHoleRequestDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("RoundId", "HoleId", "score")
    /**
     * One non-null Int adapter serves all three fields; the name "roundId" only labels its errors.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet<Annotation>(),
        "roundId"
    )

    override fun fromJson(reader: JsonReader): UpdateRoundHoleRequestDto {
        var roundId: Int? = null
        var holeId: Int? = null
        var score: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A value that comes back null fails at once with an exception naming both the
                // property and its JSON key.
                0 -> roundId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roundId", "RoundId", reader)
                1 -> holeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("holeId", "HoleId", reader)
                2 -> score = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared fails here; for example a body sending "Score"
        // instead of "score" skips that key as unknown and then throws for the missing score.
        return UpdateRoundHoleRequestDto(
            roundId = roundId ?: throw Util.missingProperty("roundId", "RoundId", reader),
            holeId = holeId ?: throw Util.missingProperty("holeId", "HoleId", reader),
            score = score ?: throw Util.missingProperty("score", "score", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateRoundHoleRequestDto?) {
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("RoundId")
        intAdapter.toJson(writer, value.roundId)
        writer.name("HoleId")
        intAdapter.toJson(writer, value.holeId)
        writer.name("score")
        intAdapter.toJson(writer, value.score)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdateRoundHoleRequestDto)"
}

/*
 * Maps AddScoreToFeedRequestDto to and from a JSON object with "RoundId" and "UserDate". Both
 * fields are required. fromJson collects them into nullable locals while scanning keys in any
 * order, then throws missingProperty for whichever key was never seen. A null coming back from a
 * nested adapter throws unexpectedNull straight away. toJson writes both keys in the fixed order
 * RoundId then UserDate.
 */
package com.evsara.shared.networkservice.common.models.dto.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddScoreToFeedRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddScoreToFeedRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("RoundId", "UserDate")

    /**
     * Requests the adapter for primitive int; the !! holds because Kotlin's Int always has a
     * primitive Java type.
     */
    private val roundIdAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(),
        "roundId")

    private val userDateAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "userDate")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): AddScoreToFeedRequestDto {
        reader.beginObject()
        // A boxed Int? lets "not yet read" be told apart from a real 0: {"RoundId":0,...} gives 0,
        // while a missing key leaves null.
        var _roundId: Int? = null
        var _userDate: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The elvis operator turns a null result into an immediate unexpectedNull error
                // instead of leaving the field unset.
                0 -> _roundId = roundIdAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("roundId", "RoundId", reader)
                1 -> _userDate = userDateAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("userDate", "UserDate", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps unknown keys, including nested
                    // objects, from shifting the read position.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so when both keys are absent the error reports
        // roundId.
        return AddScoreToFeedRequestDto(
            roundId = _roundId ?: throw Util.missingProperty("roundId", "RoundId", reader),
            userDate = _userDate ?: throw Util.missingProperty("userDate", "UserDate", reader),
        )
    }

    override fun toJson(writer: JsonWriter, dto: AddScoreToFeedRequestDto?) {
        // Rejects a null DTO; use nullSafe() for nullable output.
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("RoundId")
        roundIdAdapter.toJson(writer, dto.roundId)
        writer.name("UserDate")
        userDateAdapter.toJson(writer, dto.userDate)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddScoreToFeedRequestDto)"
}

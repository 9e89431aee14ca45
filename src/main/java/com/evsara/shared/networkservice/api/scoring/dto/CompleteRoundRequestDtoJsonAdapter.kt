/*
 * Reads and writes CompleteRoundRequestDto as a JSON object with a required integer RoundId and a
 * required string UserDate. The Moshi instance supplies one delegate adapter per field when the
 * adapter is constructed. fromJson collects values by key in any order and checks that both are
 * present only once the object is closed. toJson writes RoundId first, then UserDate.
 */
package com.evsara.shared.networkservice.api.scoring.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter as JsonOutput

import com.squareup.moshi.internal.Util as JsonErrors

class CompleteRoundRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompleteRoundRequestDto>() {

    /**
     * The order of this table maps the selectName results: 0 is RoundId, 1 is UserDate, and -1 is
     * any other key.
     */
    private val options = JsonReader.Options.of(
        "RoundId", "UserDate"
    )

    private val roundIdAdapter = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!, emptySet(), "roundId"
    )

    private val userDateAdapter = moshi.adapter<String>(
        String::class.java, emptySet(), "userDate"
    )

    @Suppress("UNCHECKED_CAST", "ThrowableNotThrown")
    override fun fromJson(reader: JsonReader): CompleteRoundRequestDto {
        reader.beginObject()

        var roundId: Int? = null
        var userDate: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its value, so extra fields do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> roundId = roundIdAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "roundId", "RoundId", reader
                )

                // UserDate is read as raw text with no date parsing, and a null value fails here
                // instead of being stored.
                1 -> userDate = userDateAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "userDate", "UserDate", reader
                )

                else -> continue
            }
        }
        reader.endObject()

        // A key that was absent from the input leaves its local null and throws a missing-property
        // error here.
        return CompleteRoundRequestDto(
            roundId = roundId ?: throw JsonErrors.missingProperty(
                "roundId", "RoundId", reader
            ),
            userDate = userDate ?: throw JsonErrors.missingProperty(
                "userDate", "UserDate", reader
            )
        )
    }

    override fun toJson(writer: JsonOutput, dto: CompleteRoundRequestDto?) {
        if (dto == null) {
            // Writing a null DTO is refused outright, so callers must wrap the adapter with
            // nullSafe() to emit a JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("RoundId")
        roundIdAdapter.toJson(writer, dto.roundId)
        writer.name("UserDate")
        userDateAdapter.toJson(writer, dto.userDate)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(")
        append("CompleteRoundRequestDto")
        append(")")
    }
}

/*
 * Converts UpdateRoundTotalRequestDto to and from a JSON object keyed RoundId, TotalHolesPlayed,
 * TotalScore and UserDate. Reading matches each key against a fixed option list, collects values
 * in nullable locals and skips unknown keys. It builds the DTO only after the object closes, and
 * fails if any of the four is absent or null. Writing emits all four keys in that same order.
 */
package com.evsara.shared.networkservice.api.scoring.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateRoundTotalRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateRoundTotalRequestDto>() {

    /**
     * The index of each name here is the branch number in fromJson's when, so reordering this list
     * without the branches would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "RoundId",
        "TotalHolesPlayed",
        "TotalScore",
        "UserDate"
    )
    /**
     * One primitive-int adapter serves all three Int properties, even though its label names
     * roundId only.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "roundId"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "userDate"
    )

    override fun toString(): String = "GeneratedJsonAdapter(UpdateRoundTotalRequestDto)"

    override fun fromJson(reader: JsonReader): UpdateRoundTotalRequestDto {
        var roundId: Int? = null
        var totalHolesPlayed: Int? = null
        var totalScore: Int? = null
        var userDate: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index, or -1 without consuming the name; a repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    // A key that is present with a JSON null is rejected here, and the error
                    // reports both the Kotlin and the JSON name.
                    roundId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "roundId",
                        "RoundId",
                        reader
                    )
                }
                1 -> {
                    totalHolesPlayed = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "totalHolesPlayed",
                        "TotalHolesPlayed",
                        reader
                    )
                }
                2 -> {
                    totalScore = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "totalScore",
                        "TotalScore",
                        reader
                    )
                }
                3 -> {
                    userDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userDate",
                        "UserDate",
                        reader
                    )
                }
                -1 -> {
                    // The unmatched name is still pending, so both it and its whole value, nested
                    // or not, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in argument order, so an object lacking both TotalHolesPlayed and UserDate
        // reports totalHolesPlayed first.
        return UpdateRoundTotalRequestDto(
            roundId ?: throw Util.missingProperty("roundId", "RoundId", reader),
            totalHolesPlayed ?: throw Util.missingProperty(
                "totalHolesPlayed",
                "TotalHolesPlayed",
                reader
            ),
            totalScore ?: throw Util.missingProperty("totalScore", "TotalScore", reader),
            userDate ?: throw Util.missingProperty("userDate", "UserDate", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateRoundTotalRequestDto?) {
        if (value_ == null) {
            // The nullable parameter comes from JsonAdapter's signature; a null DTO is refused
            // rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("RoundId")
        intAdapter.toJson(writer, value_.roundId)
        writer.name("TotalHolesPlayed")
        intAdapter.toJson(writer, value_.totalHolesPlayed)
        writer.name("TotalScore")
        intAdapter.toJson(writer, value_.totalScore)
        writer.name("UserDate")
        stringAdapter.toJson(writer, value_.userDate)
        writer.endObject()
    }
}

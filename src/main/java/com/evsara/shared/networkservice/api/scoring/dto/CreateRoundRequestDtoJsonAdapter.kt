/*
 * Converts CreateRoundRequestDto to and from a JSON object with the keys TeeBoxId, RoundType,
 * TeeDateTime and ProjectedScore. fromJson gathers each field into a nullable local while it scans
 * the object, then builds the DTO, so required fields are checked only after the whole object is
 * read. toJson writes all four keys in a fixed order. The field adapters are built once from the
 * given Moshi and reused on every call.
 */
package com.evsara.shared.networkservice.api.scoring.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

public class CreateRoundRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateRoundRequestDto>() {
    /**
     * selectName returns the position of a matched key in this list, so this order fixes the
     * branch numbers 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("TeeBoxId", "RoundType", "TeeDateTime", "ProjectedScore")

    /**
     * A primitive Int adapter that serves both TeeBoxId and RoundType.
     */
    private val teeBoxIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "teeBoxId")

    private val teeDateTimeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "teeDateTime")

    private val projectedScoreAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "projectedScore")

    override fun fromJson(reader: JsonReader): CreateRoundRequestDto {
        reader.beginObject()
        // Null here means the key has not been seen yet, and a repeated key overwrites the earlier
        // value.
        var teeBoxId: Int? = null
        var roundType: Int? = null
        var teeDateTime: String? = null
        var projectedScore: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field throws at once, while an absent key
                // is only caught after endObject.
                0 -> teeBoxId = teeBoxIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "teeBoxId", "TeeBoxId", reader
                )
                1 -> roundType = teeBoxIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "roundType", "RoundType", reader
                )
                2 -> teeDateTime = teeDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "teeDateTime", "TeeDateTime", reader
                )
                // ProjectedScore may be null or absent, and either way projectedScore stays null.
                3 -> projectedScore = projectedScoreAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"TeeBoxId":1,"TeeDateTime":"x"} fails here because RoundType is missing.
        return CreateRoundRequestDto(
            teeBoxId = teeBoxId ?: throw Util.missingProperty("teeBoxId", "TeeBoxId", reader),
            roundType = roundType ?: throw Util.missingProperty("roundType", "RoundType", reader),
            teeDateTime = teeDateTime ?: throw Util.missingProperty(
                "teeDateTime", "TeeDateTime", reader
            ),
            projectedScore = projectedScore,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreateRoundRequestDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("TeeBoxId")
        teeBoxIdAdapter.toJson(writer, value_.teeBoxId)
        writer.name("RoundType")
        teeBoxIdAdapter.toJson(writer, value_.roundType)
        writer.name("TeeDateTime")
        teeDateTimeAdapter.toJson(writer, value_.teeDateTime)
        writer.name("ProjectedScore")
        projectedScoreAdapter.toJson(writer, value_.projectedScore)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"CreateRoundRequestDto"})"
}

/*
 * Reads and writes CreateRoundDto, whose three fields are all optional. fromJson neither rejects
 * JSON nulls nor checks for absent keys, so any subset of RoundId, ProjectedScore and HoleScores
 * yields a DTO. One boxed-integer adapter serves both integer fields, and a list adapter handles
 * HoleScores. toJson writes the three names in a fixed order.
 */
package com.evsara.shared.networkservice.api.scoring.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter as JsonOutput
import com.squareup.moshi.Types as TypeFactory

class CreateRoundDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateRoundDto>() {

    private val options = JsonReader.Options.of(
        "RoundId", "ProjectedScore", "HoleScores"
    )

    /**
     * The adapter is built for the boxed Integer type, so a JSON null comes back as null. RoundId
     * and ProjectedScore share it, even though its label names only roundId.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType, emptySet(), "roundId"
    )

    private val holeScoresAdapter = moshi.adapter<List<HoleScoreDto>?>(
        TypeFactory.newParameterizedType(
            MutableList::class.java,
            HoleScoreDto::class.java
        ), emptySet(), "holeScores"
    )

    override fun fromJson(reader: JsonReader): CreateRoundDto {
        reader.beginObject()

        var roundId: Int? = null
        var projectedScore: Int? = null
        var holeScores: List<HoleScoreDto>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> roundId = nullableIntAdapter.fromJson(reader)
                1 -> projectedScore = nullableIntAdapter.fromJson(reader)
                2 -> holeScores = holeScoresAdapter.fromJson(reader)
                else -> continue
            }
        }
        reader.endObject()


        // Keys missing from the input leave their fields null, so an input of {} gives a DTO with
        // all three fields null.
        return CreateRoundDto(
            roundId = roundId,
            projectedScore = projectedScore,
            holeScores = holeScores
        )
    }

    override fun toJson(writer: JsonOutput, dto: CreateRoundDto?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("RoundId")
        nullableIntAdapter.toJson(writer, dto.roundId)
        writer.name("ProjectedScore")
        nullableIntAdapter.toJson(writer, dto.projectedScore)
        // Null fields still pass through the delegates, and whether the key then appears depends
        // on the writer's serializeNulls setting.
        writer.name("HoleScores")
        holeScoresAdapter.toJson(writer, dto.holeScores)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("CreateRoundDto")
        append(")")
    }
}

/*
 * Converts UpdatedRoundDto to and from JSON with the same option-index scheme as the request
 * adapter, but with no required fields. fromJson fills nine nullable locals in any key order,
 * skips unknown keys and returns whatever was found, so an empty object yields a DTO of all nulls.
 * Hole scores and yards info are delegated to adapters fetched from the Moshi instance at
 * construction. toJson writes all nine keys in declaration order.
 */
package com.evsara.shared.networkservice.api.scoring.dto

import com.evsara.shared.networkservice.common.models.dto.yards.YardsInfoDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UpdatedRoundDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdatedRoundDto>() {

    /**
     * Each position in this list must match a when branch in fromJson, from 0 for RoundId through
     * 8 for YardsInfo.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "RoundId",
        "TeeDateTime",
        "TotalScore",
        "TotalComputedScore",
        "TotalHolesPlayed",
        "TrendingScore",
        "TargetScore",
        "HoleScores",
        "YardsInfo"
    )
    /**
     * This uses the boxed Integer type, unlike the request adapter's primitive one, so a JSON null
     * reads as null for all six Int fields that share it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "roundId"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "teeDateTime"
    )
    /**
     * The parameterized List<HoleScoreDto> type lets Moshi resolve a collection adapter, which
     * uses HoleScoreDto's own adapter for each element.
     */
    private val holeScoresAdapter: JsonAdapter<List<HoleScoreDto>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            HoleScoreDto::class.java
        ),
        emptySet(),
        "holeScores"
    )
    private val yardsInfoAdapter: JsonAdapter<YardsInfoDto> = moshi.adapter(
        YardsInfoDto::class.java,
        emptySet(),
        "yardsInfo"
    )

    override fun toString(): String = "GeneratedJsonAdapter(UpdatedRoundDto)"

    override fun fromJson(reader: JsonReader): UpdatedRoundDto {
        var roundId: Int? = null
        var teeDateTime: String? = null
        var totalScore: Int? = null
        var totalComputedScore: Int? = null
        var totalHolesPlayed: Int? = null
        var trendingScore: Int? = null
        var targetScore: Int? = null
        var holeScores: List<HoleScoreDto>? = null
        var yardsInfo: YardsInfoDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // There is no null check here: a missing key and a JSON null both leave
                    // roundId null, and a repeated key keeps the last value.
                    roundId = intAdapter.fromJson(reader)
                }
                1 -> {
                    teeDateTime = stringAdapter.fromJson(reader)
                }
                2 -> {
                    totalScore = intAdapter.fromJson(reader)
                }
                3 -> {
                    totalComputedScore = intAdapter.fromJson(reader)
                }
                4 -> {
                    totalHolesPlayed = intAdapter.fromJson(reader)
                }
                5 -> {
                    trendingScore = intAdapter.fromJson(reader)
                }
                6 -> {
                    targetScore = intAdapter.fromJson(reader)
                }
                7 -> {
                    holeScores = holeScoresAdapter.fromJson(reader)
                }
                8 -> {
                    yardsInfo = yardsInfoAdapter.fromJson(reader)
                }
                -1 -> {
                    // selectName returned -1 without consuming the name, so both the name and its
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys simply pass through as null, since this type has no missingProperty checks.
        return UpdatedRoundDto(
            roundId = roundId, teeDateTime = teeDateTime, totalScore = totalScore,
            totalComputedScore = totalComputedScore, totalHolesPlayed = totalHolesPlayed,
            trendingScore = trendingScore, targetScore = targetScore, holeScores = holeScores,
            yardsInfo = yardsInfo
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdatedRoundDto?) {
        if (value_ == null) {
            // Only the DTO itself must be non-null; its null properties go to adapters that write
            // JSON null, which the writer may drop depending on its serializeNulls setting.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("RoundId")
        intAdapter.toJson(writer, value_.roundId)
        writer.name("TeeDateTime")
        stringAdapter.toJson(writer, value_.teeDateTime)
        writer.name("TotalScore")
        intAdapter.toJson(writer, value_.totalScore)
        writer.name("TotalComputedScore")
        intAdapter.toJson(writer, value_.totalComputedScore)
        writer.name("TotalHolesPlayed")
        intAdapter.toJson(writer, value_.totalHolesPlayed)
        writer.name("TrendingScore")
        intAdapter.toJson(writer, value_.trendingScore)
        writer.name("TargetScore")
        intAdapter.toJson(writer, value_.targetScore)
        writer.name("HoleScores")
        holeScoresAdapter.toJson(writer, value_.holeScores)
        writer.name("YardsInfo")
        yardsInfoAdapter.toJson(writer, value_.yardsInfo)
        writer.endObject()
    }
}

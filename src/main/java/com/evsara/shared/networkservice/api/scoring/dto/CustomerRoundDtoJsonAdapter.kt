/*
 * Converts between the JSON object for one customer round and CustomerRoundDto, field by field,
 * using adapters from the given Moshi instance for nullable ints, nullable strings and lists of
 * HoleScoreDto. fromJson walks the object's members and matches each key against a fixed table of
 * 19 names by index. It stores each decoded value in a local variable, then builds the DTO
 * positionally once the object closes. toJson writes the same 19 keys in the same order from the
 * DTO's properties. The options table, the when branches and the writer calls must stay in step,
 * because a key's position in options is its branch number.
 */
package com.evsara.shared.networkservice.api.scoring.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CustomerRoundDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomerRoundDto>() {

    /**
     * Keys must match the wire names character for character. Each key's index here is its branch
     * number in fromJson, so inserting or reordering a key shifts every later branch.
     * "TrendingScore" feeds projectedScore and "TotalHolsRecorded" feeds totalHolesRecorded.
     */
    private val options = JsonReader.Options.of(
        "RoundId", "FacilityId", "FacilityName", "Image", "CourseId", "TeeBoxId",
        "CreateDateTime", "TeeDateTime", "TargetScore", "TotalScore", "TrendingScore",
        "TotalComputedScore", "TotalHolesPlayed", "TotalHolsRecorded", "TeeName",
        "CourseName", "Par", "Status", "HoleScores"
    )

    /**
     * Int::class.javaObjectType asks Moshi for the boxed Integer adapter, which, unlike the
     * primitive int adapter, accepts JSON null. It is shared by every integer field.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "facilityName")
    /**
     * Built from a parameterized List<HoleScoreDto> type so that Moshi resolves the element
     * adapter for HoleScoreDto.
     */
    private val holeScoreListAdapter: JsonAdapter<List<HoleScoreDto>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, HoleScoreDto::class.java),
        emptySet(),
        "holeScores"
    )

    /**
     * Every field starts as null and stays null when its key is absent, so {"RoundId":7} yields a
     * DTO with id 7 and everything else null. Keys may arrive in any order, and a repeated key
     * overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): CustomerRoundDto {
        reader.beginObject()
        var id: Int? = null
        var facilityId: Int? = null
        var facilityName: String? = null
        var facilityImage: String? = null
        var courseId: Int? = null
        var teeBoxId: Int? = null
        var createDateTime: String? = null
        var teeDateTime: String? = null
        var targetScore: Int? = null
        var totalScore: Int? = null
        var projectedScore: Int? = null
        var totalComputedScore: Int? = null
        var totalHolesPlayed: Int? = null
        var totalHolesRecorded: Int? = null
        var teeName: String? = null
        var courseName: String? = null
        var par: Int? = null
        var status: String? = null
        var holeScores: List<HoleScoreDto>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableIntAdapter.fromJson(reader)
                1 -> facilityId = nullableIntAdapter.fromJson(reader)
                2 -> facilityName = nullableStringAdapter.fromJson(reader)
                3 -> facilityImage = nullableStringAdapter.fromJson(reader)
                4 -> courseId = nullableIntAdapter.fromJson(reader)
                5 -> teeBoxId = nullableIntAdapter.fromJson(reader)
                6 -> createDateTime = nullableStringAdapter.fromJson(reader)
                7 -> teeDateTime = nullableStringAdapter.fromJson(reader)
                8 -> targetScore = nullableIntAdapter.fromJson(reader)
                9 -> totalScore = nullableIntAdapter.fromJson(reader)
                10 -> projectedScore = nullableIntAdapter.fromJson(reader)
                11 -> totalComputedScore = nullableIntAdapter.fromJson(reader)
                12 -> totalHolesPlayed = nullableIntAdapter.fromJson(reader)
                13 -> totalHolesRecorded = nullableIntAdapter.fromJson(reader)
                14 -> teeName = nullableStringAdapter.fromJson(reader)
                15 -> courseName = nullableStringAdapter.fromJson(reader)
                16 -> par = nullableIntAdapter.fromJson(reader)
                17 -> status = nullableStringAdapter.fromJson(reader)
                18 -> holeScores = holeScoreListAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The arguments are positional, so their order must match CustomerRoundDto's constructor
        // parameters exactly.
        return CustomerRoundDto(
            id, facilityId, facilityName, facilityImage, courseId, teeBoxId,
            createDateTime, teeDateTime, targetScore, totalScore, projectedScore,
            totalComputedScore, totalHolesPlayed, totalHolesRecorded, teeName,
            courseName, par, status, holeScores
        )
    }

    override fun toJson(writer: JsonWriter, value: CustomerRoundDto?) {
        // A null DTO is rejected here; callers that need null support wrap this adapter with
        // nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("RoundId"); nullableIntAdapter.toJson(writer, value.id)
        writer.name("FacilityId"); nullableIntAdapter.toJson(writer, value.facilityId)
        writer.name("FacilityName"); nullableStringAdapter.toJson(writer, value.facilityName)
        writer.name("Image"); nullableStringAdapter.toJson(writer, value.facilityImage)
        writer.name("CourseId"); nullableIntAdapter.toJson(writer, value.courseId)
        writer.name("TeeBoxId"); nullableIntAdapter.toJson(writer, value.teeBoxId)
        writer.name("CreateDateTime"); nullableStringAdapter.toJson(writer, value.createDateTime)
        writer.name("TeeDateTime"); nullableStringAdapter.toJson(writer, value.teeDateTime)
        writer.name("TargetScore"); nullableIntAdapter.toJson(writer, value.targetScore)
        writer.name("TotalScore"); nullableIntAdapter.toJson(writer, value.totalScore)
        // projectedScore is written under "TrendingScore", the same key fromJson reads it from, so
        // a round trip preserves it.
        writer.name("TrendingScore"); nullableIntAdapter.toJson(writer, value.projectedScore)
        writer.name("TotalComputedScore"); nullableIntAdapter.toJson(writer, value.totalComputedScore)
        writer.name("TotalHolesPlayed"); nullableIntAdapter.toJson(writer, value.totalHolesPlayed)
        writer.name("TotalHolsRecorded"); nullableIntAdapter.toJson(writer, value.totalHolesRecorded)
        writer.name("TeeName"); nullableStringAdapter.toJson(writer, value.teeName)
        writer.name("CourseName"); nullableStringAdapter.toJson(writer, value.courseName)
        writer.name("Par"); nullableIntAdapter.toJson(writer, value.par)
        writer.name("Status"); nullableStringAdapter.toJson(writer, value.status)
        writer.name("HoleScores"); holeScoreListAdapter.toJson(writer, value.holeScores)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CustomerRoundDto)"
}

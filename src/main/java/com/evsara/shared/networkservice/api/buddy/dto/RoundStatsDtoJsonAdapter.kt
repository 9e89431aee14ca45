/*
 * Reads and writes RoundStatsDto as a flat JSON object, mapping AverageScore to avgScore and
 * RoundsPlayed to roundsPlayed through boxed number adapters obtained from Moshi.
 */
package com.evsara.shared.networkservice.api.buddy.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RoundStatsDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RoundStatsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("AverageScore", "RoundsPlayed")

  /**
   * javaObjectType asks for the boxed Double, whose Moshi adapter accepts a JSON null; a primitive
   * double adapter would reject it.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, kotlin.collections.emptySet(), "avgScore")

  /**
   * The Int adapter fails with a JsonDataException on a number that is not whole, such as 7.5,
   * instead of rounding it.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, kotlin.collections.emptySet(), "roundsPlayed")

  override fun fromJson(reader: JsonReader): RoundStatsDto {
    var avgScore: Double? = null
    var roundsPlayed: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> avgScore = nullableDoubleAdapter.fromJson(reader)
        1 -> roundsPlayed = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key and an explicit JSON null both end up as null here, so callers cannot tell
    // them apart.
    return RoundStatsDto(
        avgScore = avgScore,
        roundsPlayed = roundsPlayed
    )
  }

  override fun toJson(writer: JsonWriter, value: RoundStatsDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("AverageScore")
    nullableDoubleAdapter.toJson(writer, value.avgScore)
    writer.name("RoundsPlayed")
    nullableIntAdapter.toJson(writer, value.roundsPlayed)
    writer.endObject()
  }

  /**
   * Capacity 35 is 21 prefix characters, plus 13 for RoundStatsDto, plus 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("RoundStatsDto").append(')') }
}

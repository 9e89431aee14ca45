/*
 * Reads and writes GetActiveGiveawayRequestDto as a JSON object with one required key, Count.
 * Unknown keys are skipped while reading. A Count that is null or missing makes fromJson throw
 * rather than return a default.
 */
package com.evsara.admin.networkservice.feed.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
public class GetActiveGiveawayRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetActiveGiveawayRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Count")

  private val countAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
      emptySet(), "count")

  public override fun fromJson(reader: JsonReader): GetActiveGiveawayRequestDto {
    // The local is nullable so that an absent key can be told apart from a real value of 0.
    var count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails here, and a missing key fails at construction through
        // missingProperty.
        0 -> count = countAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "Count",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetActiveGiveawayRequestDto(
        count = count ?: throw Util.missingProperty("count", "Count", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetActiveGiveawayRequestDto?) {
    requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("Count")
    countAdapter.toJson(writer, value_.count)
    writer.endObject()
  }

  /**
   * 49 is the result length: 21 for the prefix, 27 for the type name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("GetActiveGiveawayRequestDto").append(')')
    }
}

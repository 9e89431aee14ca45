/*
 * Converts DrivingRangesDto to and from a JSON object whose only known key, DrivingRanges, holds
 * an array. No key is required, so a missing DrivingRanges yields a null list rather than an
 * error.
 */
package com.evsara.admin.networkservice.gps.dto.drivingranges

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DrivingRangesDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DrivingRangesDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("DrivingRanges")

  /**
   * Element parsing goes through the SolriNoDto adapter, so the same skipping and null rules
   * apply per range.
   */
  private val drivingRangesAdapter: JsonAdapter<List<SolriNoDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SolriNoDto::class.java),
      emptySet(), "drivingRanges")

  override fun fromJson(reader: JsonReader): DrivingRangesDto {
    // Each read reassigns this, so if DrivingRanges appears twice the later array wins.
    var drivingRanges: List<SolriNoDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // JSON null gives a null list and [] gives an empty list; the two stay distinct.
        0 -> drivingRanges = drivingRangesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DrivingRangesDto(
        drivingRanges = drivingRanges
    )
  }

  override fun toJson(writer: JsonWriter, value_: DrivingRangesDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("DrivingRanges")
    // The key is named even for a null list; the writer's serializeNulls setting decides whether
    // it then appears as null or is dropped.
    drivingRangesAdapter.toJson(writer, value_.drivingRanges)
    writer.endObject()
  }

  override fun toString(): String {
    return buildString(38) {
      append("GeneratedJsonAdapter(").append("DrivingRangesDto").append(')')
    }
  }
}

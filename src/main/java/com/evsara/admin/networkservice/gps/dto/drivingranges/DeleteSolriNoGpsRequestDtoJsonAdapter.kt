/*
 * Converts DeleteSolriNoGpsRequestDto to and from a one-key JSON object. Reading skips unknown
 * keys, keeps the last SolriNoGpsId seen and fails if none arrives; writing always emits that key.
 */
package com.evsara.admin.networkservice.gps.dto.drivingranges

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteSolriNoGpsRequestDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeleteSolriNoGpsRequestDto>() {
  /**
   * Option indexes must match the when branches in fromJson: index 0 is "SolriNoGpsId".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("SolriNoGpsId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "gpsId")

  override fun fromJson(reader: JsonReader): DeleteSolriNoGpsRequestDto {
    // Stays null until the key is read, so the constructor call below can detect an absent key.
    var gpsId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here is rejected with an exception instead of producing an id.
        0 -> gpsId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gpsId",
            "SolriNoGpsId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {} or {"Other":1}, gpsId is still null here and missingProperty throws.
    return DeleteSolriNoGpsRequestDto(
        gpsId = gpsId ?: throw Util.missingProperty("gpsId", "SolriNoGpsId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeleteSolriNoGpsRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("SolriNoGpsId")
    intAdapter.toJson(writer, value_.gpsId)
    writer.endObject()
  }

  override fun toString(): String {
    // Capacity 53 is only a starting buffer size; the text is
    // GeneratedJsonAdapter(DeleteSolriNoGpsRequestDto).
    return buildString(53) {
      append("GeneratedJsonAdapter(").append("DeleteSolriNoGpsRequestDto").append(')')
    }
  }
}

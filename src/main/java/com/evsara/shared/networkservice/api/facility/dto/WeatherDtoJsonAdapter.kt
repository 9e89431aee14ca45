/*
 * Reads and writes the top-level weather object, whose only known key is WeatherDays. The array is
 * handed to a list adapter, which in turn handles each WeatherDayDto element. A missing key leaves
 * days null, and other keys are ignored.
 */
package com.evsara.shared.networkservice.api.facility.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class WeatherDtoJsonAdapter(moshi: Moshi) : JsonAdapter<WeatherDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("WeatherDays")

  /**
   * Built from a parameterized List<WeatherDayDto> type so that Moshi resolves an element adapter
   * for the day objects.
   */
  private val dayListAdapter: JsonAdapter<List<WeatherDayDto>?> =
      moshi.adapter(
          Types.newParameterizedType(List::class.java, WeatherDayDto::class.java),
          emptySet(),
          "days",
      )

  override fun fromJson(reader: JsonReader): WeatherDto {
    var days: List<WeatherDayDto>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> days = dayListAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return WeatherDto(days = days)
  }

  override fun toJson(writer: JsonWriter, value: WeatherDto?) {
    // This adapter accepts only non-null values; callers that need to write null must wrap it with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("WeatherDays")
    dayListAdapter.toJson(writer, value.days)
    writer.endObject()
  }

  override fun toString(): String =
      buildString(capacity = 32) { append("GeneratedJsonAdapter(").append("WeatherDto").append(')') }
}

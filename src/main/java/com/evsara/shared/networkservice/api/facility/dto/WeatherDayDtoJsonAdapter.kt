/*
 * Converts one JSON day object with PascalCase keys into a WeatherDayDto and back, using Moshi's
 * streaming reader and writer. Two shared adapters handle the values: one for the four text fields
 * and one for the two integer temperatures. Reading is lenient: every field is optional, so absent
 * keys stay null and unknown keys are skipped. Writing passes all six keys to the writer in a
 * fixed order.
 */
package com.evsara.shared.networkservice.api.facility.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WeatherDayDtoJsonAdapter(moshi: Moshi) : JsonAdapter<WeatherDayDto>() {
  /**
   * The index order here must match the when branches in fromJson, because selectName returns a
   * position; for example, "LowTemp" gives 2.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of(
          "Date",
          "HighTemp",
          "LowTemp",
          "WeatherIcon",
          "ConditionDescription",
          "Wind",
      )

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "date")

  /**
   * Uses the boxed Int type, so a JSON null temperature reads as null instead of failing.
   */
  private val intAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "highTemp")

  override fun fromJson(reader: JsonReader): WeatherDayDto {
    var date: String? = null
    var highTemp: Int? = null
    var lowTemp: Int? = null
    var weatherIcon: String? = null
    var conditionDescription: String? = null
    var wind: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> date = stringAdapter.fromJson(reader)
        1 -> highTemp = intAdapter.fromJson(reader)
        2 -> lowTemp = intAdapter.fromJson(reader)
        3 -> weatherIcon = stringAdapter.fromJson(reader)
        4 -> conditionDescription = stringAdapter.fromJson(reader)
        5 -> wind = stringAdapter.fromJson(reader)
        -1 -> {
          // selectName does not consume a name it cannot match, so the name is skipped before its
          // value. If a key appears twice, the later value overwrites the earlier one.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return WeatherDayDto(
        date = date,
        highTemp = highTemp,
        lowTemp = lowTemp,
        weatherIcon = weatherIcon,
        conditionDescription = conditionDescription,
        wind = wind,
    )
  }

  override fun toJson(writer: JsonWriter, value: WeatherDayDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("Date")
    stringAdapter.toJson(writer, value.date)
    writer.name("HighTemp")
    intAdapter.toJson(writer, value.highTemp)
    writer.name("LowTemp")
    intAdapter.toJson(writer, value.lowTemp)
    writer.name("WeatherIcon")
    stringAdapter.toJson(writer, value.weatherIcon)
    writer.name("ConditionDescription")
    stringAdapter.toJson(writer, value.conditionDescription)
    writer.name("Wind")
    stringAdapter.toJson(writer, value.wind)
    writer.endObject()
  }

  override fun toString(): String =
      buildString(capacity = 35) {
        append("GeneratedJsonAdapter(").append("WeatherDayDto").append(')')
      }
}

/*
 * Converts SolriNoGpsDto to and from a five-key JSON object. Reading fills five nullable locals
 * from keys in any order, skips unknown keys and requires none of them, so {} yields a DTO with
 * every field null.
 */
package com.evsara.admin.networkservice.gps.dto.drivingranges

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SolriNoGpsDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SolriNoGpsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("SolriNoGpsId", "Name",
      "Color", "Latitude", "Longitude")

  private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "id")

  /**
   * One String adapter instance serves both Name and Color, since the two keys share a type.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Likewise, one boxed Double adapter serves Latitude and Longitude, so a JSON null reads as a
   * null coordinate.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "latitude")

  override fun fromJson(reader: JsonReader): SolriNoGpsDto {
    var id: Int? = null
    var name: String? = null
    var color: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader)
        1 -> name = stringAdapter.fromJson(reader)
        2 -> color = stringAdapter.fromJson(reader)
        // If Latitude appears twice, the last value wins: {"Latitude":1.0,"Latitude":2.5} leaves
        // latitude 2.5.
        3 -> latitude = doubleAdapter.fromJson(reader)
        4 -> longitude = doubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SolriNoGpsDto(
        id = id,
        name = name,
        color = color,
        latitude = latitude,
        longitude = longitude
    )
  }

  override fun toJson(writer: JsonWriter, value_: SolriNoGpsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys go out in this fixed order, each named even when its value is null.
    writer.name("SolriNoGpsId")
    idAdapter.toJson(writer, value_.id)
    writer.name("Name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("Color")
    stringAdapter.toJson(writer, value_.color)
    writer.name("Latitude")
    // JsonWriter refuses NaN or infinite doubles unless lenient, so such a coordinate makes toJson
    // throw.
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("Longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.endObject()
  }

  override fun toString(): String {
    return buildString(40) {
      append("GeneratedJsonAdapter(").append("SolriNoGpsDto").append(')')
    }
  }
}

/*
 * Converts GpsDataDto to and from a JSON object with six PascalCase fields, each of which may be
 * absent or null. One boxed adapter per value type is fetched from Moshi at construction and
 * shared between fields: the Int adapter serves both Id and Type, and the Double adapter serves
 * both Latitude and Longitude. Reading fills nullable locals by name index and constructs the DTO
 * after endObject. Writing emits the six names in a fixed order.
 */
package com.evsara.shared.networkservice.api.scoring.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```kotlin
 * val jsonAdapter: JsonAdapter<GpsDataDto> = moshi.adapter<GpsDataDto>()
 * ```
 */
public class GpsDataDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GpsDataDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "Type", "Name", "Latitude",
      "Longitude", "UpdatedAt")

  /**
   * javaObjectType requests the boxed Integer, so a JSON null reads back as Kotlin null instead of
   * throwing. The same holds for the Double and Long adapters below.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "name")

  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
      emptySet(), "latitude")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(), "updatedAt")

  public override fun fromJson(reader: JsonReader): GpsDataDto {
    var id: Int? = null
    var type: Int? = null
    var name: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var updatedAt: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes follow the order of options; for example, Latitude is 3 and UpdatedAt is 5. A
      // field that never appears leaves its local null, so no property is required.
      when (reader.selectName(options)) {
        0 -> id = integerAdapter.fromJson(reader)
        1 -> type = integerAdapter.fromJson(reader)
        2 -> name = stringAdapter.fromJson(reader)
        3 -> latitude = doubleAdapter.fromJson(reader)
        4 -> longitude = doubleAdapter.fromJson(reader)
        5 -> updatedAt = longAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GpsDataDto(
      id = id,
      type = type,
      name = name,
      latitude = latitude,
      longitude = longitude,
      updatedAt = updatedAt
    )
  }

  public override fun toJson(writer: JsonWriter, value: GpsDataDto?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name is written, even when its value is null. Whether a null pair actually reaches the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("Id")
    integerAdapter.toJson(writer, value.id)
    writer.name("Type")
    integerAdapter.toJson(writer, value.type)
    writer.name("Name")
    stringAdapter.toJson(writer, value.name)
    writer.name("Latitude")
    doubleAdapter.toJson(writer, value.latitude)
    writer.name("Longitude")
    doubleAdapter.toJson(writer, value.longitude)
    writer.name("UpdatedAt")
    longAdapter.toJson(writer, value.updatedAt)
    writer.endObject()
  }

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("GpsDataDto").append(')') }
}

/*
 * Converts BrasaVioCollectedByDto to and from a JSON object with the keys "Id" and "Name". Each
 * value goes through an Int or String adapter that Moshi supplies once, when this adapter is
 * built. fromJson scans the object key by key into locals and builds the DTO at the end, while
 * toJson writes both keys in a fixed order.
 */
package com.evsara.admin.networkservice.facility.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class BrasaVioCollectedByDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BrasaVioCollectedByDto>() {
  /**
   * Index order here must match the branches in fromJson: "Id" is 0 and "Name" is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "Id",
      "Name")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  public override fun fromJson(reader: JsonReader): BrasaVioCollectedByDto {
    var id: Int? = null
    var name: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // An absent key leaves its field null, and a repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> id = nullableIntAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BrasaVioCollectedByDto(
        id = id,
        name = name
    )
  }

  public override fun toJson(writer: JsonWriter, dto: BrasaVioCollectedByDto?) {
    if (dto == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("Id")
    nullableIntAdapter.toJson(writer, dto.id)

    writer.name("Name")
    nullableStringAdapter.toJson(writer, dto.name)

    writer.endObject()
  }

  /**
   * 44 is the exact length of "GeneratedJsonAdapter(BrasaVioCollectedByDto)".
   */
  public override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter").append('(').append("BrasaVioCollectedByDto").append(')')
  }
}

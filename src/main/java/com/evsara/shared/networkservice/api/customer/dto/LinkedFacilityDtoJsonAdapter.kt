/*
 * Converts LinkedFacilityDto to and from JSON through Moshi's streaming reader and writer.
 * fromJson walks the object once and matches each key against the prebuilt options table. Both
 * values go through one shared nullable String adapter, unknown keys are skipped, and the DTO is
 * built only after endObject. A key missing from the input leaves its field null. toJson refuses a
 * null DTO and always writes both keys in a fixed order, null values included.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LinkedFacilityDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LinkedFacilityDto>() {
  /**
   * fromJson's when branches depend on this index order: 0 is FacilityName and 1 is CreationDate.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("FacilityName", "CreationDate")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "facilityName")

  override fun fromJson(reader: JsonReader): LinkedFacilityDto {
    var facilityName: String? = null
    var creationDate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options. A key repeated in the object overwrites
      // the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> facilityName = stringAdapter.fromJson(reader)
        1 -> creationDate = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LinkedFacilityDto(
        facilityName = facilityName,
        creationDate = creationDate
    )
  }

  override fun toJson(writer: JsonWriter, value_: LinkedFacilityDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("FacilityName")
    stringAdapter.toJson(writer, value_.facilityName)
    writer.name("CreationDate")
    stringAdapter.toJson(writer, value_.creationDate)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("LinkedFacilityDto").append(')') }
}

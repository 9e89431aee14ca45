/*
 * Converts FacilityAggregatorDto to and from a JSON object with the keys Id, Name, Image and
 * GetStreamKey. Reading collects each recognised key into a nullable local and builds the DTO once
 * the object closes. Writing always emits all four keys in that fixed order. A single String
 * adapter serves Name, Image and GetStreamKey, while Id uses a separate Int adapter.
 */
package com.evsara.admin.networkservice.facility.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

public class FacilityAggregatorDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FacilityAggregatorDto>() {
  /**
   * The position of each key here is the index that selectName returns, so this order must match
   * the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "Name", "Image",
      "GetStreamKey")

  private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "id")

  private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader): FacilityAggregatorDto {
    var id: Int? = null
    var name: String? = null
    var image: String? = null
    var streamKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the matching key's index or -1. For example, "Image" returns 2, so its
      // value is stored in image.
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader)
        1 -> name = nameAdapter.fromJson(reader)
        2 -> image = nameAdapter.fromJson(reader)
        3 -> streamKey = nameAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key that is absent from the JSON leaves its field null instead of causing an error.
    return FacilityAggregatorDto(
        id = id,
        name = name,
        image = image,
        getStreamKey = streamKey,
    )
  }

  @Throws(IOException::class)
  public override fun toJson(writer: JsonWriter, value_: FacilityAggregatorDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, including those whose value is null, and each value goes to the
    // matching adapter.
    writer.beginObject()
    writer.name("Id")
    idAdapter.toJson(writer, value_.id)
    writer.name("Name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("Image")
    nameAdapter.toJson(writer, value_.image)
    writer.name("GetStreamKey")
    nameAdapter.toJson(writer, value_.getStreamKey)
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("FacilityAggregatorDto").append(')') }
}

/*
 * Converts ShareUrlDto to and from a JSON object with one optional key, Url, and ignores any other
 * keys when reading. Because url is read with a nullable string adapter, {"Url":null}, {} and
 * {"Other":1} all give a ShareUrlDto whose url is null.
 */
package com.evsara.shared.networkservice.common.models.dto.integration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

public class ShareUrlDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ShareUrlDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Url")

  private val urlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "url")

  override public fun fromJson(reader: JsonReader): ShareUrlDto {
    reader.beginObject()
    var url: String? = null
    while (reader.hasNext()) {
      // If Url appears more than once, the last value read is kept.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> url = urlAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return ShareUrlDto(
        url = url
    )
  }

  override public fun toJson(writer: JsonWriter, value_: ShareUrlDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Url")
    urlAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  override public fun toString(): String = "GeneratedJsonAdapter(ShareUrlDto)"
}

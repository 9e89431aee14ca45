/*
 * Converts a feed host's info between JSON and FeedInfoDto.Info, which has four nullable fields
 * under capitalized keys. Two adapters are made once, at construction: one for nullable ints and
 * one for nullable strings. All four fields go through them. A key that is missing or null leaves
 * its field null, and keys other than these four are skipped.
 */
package com.evsara.admin.networkservice.facility.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** FeedInfoDto.Info's adapter (the feed host's id, name, time zone and image), found through its JsonClass annotation. */
public class FeedInfoDto_InfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FeedInfoDto.Info>() {
  /**
   * The JSON keys differ from the field names: IANATimeZone fills timezone and Image fills logo,
   * and toJson writes them back under the same keys.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "Name", "IANATimeZone", "Image")

  /**
   * javaObjectType requests the boxed Integer adapter, and with nullSafe a JSON null comes back as
   * null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType).nullSafe()

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java).nullSafe()

  public override fun fromJson(reader: JsonReader): FeedInfoDto.Info {
    var id: Int? = null
    var name: String? = null
    var timezone: String? = null
    var logo: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableIntAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> timezone = nullableStringAdapter.fromJson(reader)
        3 -> logo = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FeedInfoDto.Info(id = id, name = name, timezone = timezone, logo = logo)
  }

  public override fun toJson(writer: JsonWriter, value_: FeedInfoDto.Info?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("Name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("IANATimeZone")
    nullableStringAdapter.toJson(writer, value_.timezone)
    writer.name("Image")
    nullableStringAdapter.toJson(writer, value_.logo)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(FeedInfoDto.Info)"
}

/*
 * Reads and writes FeedInfoDto as a JSON object whose single known key, "FeedInfo", holds the
 * nested Info object. Decoding Info is handed to the adapter that Moshi returns for
 * FeedInfoDto.Info, so this class handles only the outer wrapper.
 */
package com.evsara.admin.networkservice.facility.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class FeedInfoDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FeedInfoDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("FeedInfo")

  private val nullableInfoAdapter: JsonAdapter<FeedInfoDto.Info?> =
      moshi.adapter(FeedInfoDto.Info::class.java, emptySet(), "info")

  public override fun fromJson(reader: JsonReader): FeedInfoDto {
    var info: FeedInfoDto.Info? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If "FeedInfo" is absent, info stays null, and any other key is skipped along with its
        // value.
        0 -> info = nullableInfoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FeedInfoDto(
        info = info
    )
  }

  public override fun toJson(writer: JsonWriter, dto: FeedInfoDto?) {
    if (dto == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("FeedInfo")
    nullableInfoAdapter.toJson(writer, dto.info)

    writer.endObject()
  }

  /**
   * 33 is the exact length of "GeneratedJsonAdapter(FeedInfoDto)".
   */
  public override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter").append('(').append("FeedInfoDto").append(')')
  }
}

/*
 * Reads and writes AvailableFeedsDto as a JSON object with a single key, AvailableFeeds. The list
 * under that key is handed to Moshi's adapter for List<FeedDetailsDto>. Unknown keys are skipped.
 * A missing or null AvailableFeeds key yields a DTO with null feeds instead of an error.
 */
package com.evsara.admin.networkservice.feed.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.evsara.shared.networkservice.common.models.dto.feed.FeedDetailsDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@StabilityInferred(parameters = 0)
public class AvailableFeedsDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AvailableFeedsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("AvailableFeeds")

  /**
   * How each list element converts depends on the adapter Moshi provides for FeedDetailsDto. It is
   * resolved once, when this adapter is constructed.
   */
  private val feedsAdapter: JsonAdapter<List<FeedDetailsDto>?> =
      moshi.adapter<List<FeedDetailsDto>?>(Types.newParameterizedType(List::class.java,
      FeedDetailsDto::class.java), emptySet(), "feeds")

  public override fun fromJson(reader: JsonReader): AvailableFeedsDto {
    var feeds: List<FeedDetailsDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> feeds = feedsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AvailableFeedsDto(
        feeds = feeds,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AvailableFeedsDto?) {
    requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("AvailableFeeds")
    feedsAdapter.toJson(writer, value_.feeds)
    writer.endObject()
  }

  /**
   * 39 is the exact result length: 21 for the prefix, 17 for the type name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AvailableFeedsDto").append(')')
    }
}

/*
 * Converts GenerateFeedShareUrlRequestDto to and from a JSON object keyed FeedItemId, Title,
 * ImageUrl and Description. fromJson gathers each value into a nullable local, then builds the
 * object only if the two non-null properties were both present and non-null. toJson writes all
 * four keys in a fixed order.
 */
package com.evsara.shared.networkservice.common.models.dto.integration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

public class GenerateFeedShareUrlRequestDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<GenerateFeedShareUrlRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("FeedItemId", "Title",
      "ImageUrl", "Description")

  /**
   * The primitive int adapter is used because feedItemId is a non-null Int.
   */
  private val feedItemIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      setOf(), "feedItemId")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "title")

  private val imageUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(),
      "imageUrl")

  override public fun fromJson(reader: JsonReader): GenerateFeedShareUrlRequestDto {
    reader.beginObject()
    var feedItemId: Int? = null
    var title: String? = null
    var imageUrl: String? = null
    var description: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        // If a required key carries an explicit null, parsing fails here with unexpectedNull,
        // which names both the Kotlin property and the JSON key.
        0 -> feedItemId = feedItemIdAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("feedItemId", "FeedItemId",
            reader)

        1 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "Title",
            reader)

        2 -> imageUrl = imageUrlAdapter.fromJson(reader)
        // Description reuses the nullable string adapter, so it accepts null in the same way
        // ImageUrl does.
        3 -> description = imageUrlAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // A required key that never appeared fails with missingProperty: for {"Title":"x"} this throws
    // for feedItemId, while a missing ImageUrl or Description just becomes null.
    return GenerateFeedShareUrlRequestDto(
        feedItemId = feedItemId ?: throw Util.missingProperty("feedItemId",
            "FeedItemId", reader),
        title = title ?: throw Util.missingProperty("title", "Title", reader),
        imageUrl = imageUrl,
        description = description
    )
  }

  override public fun toJson(writer: JsonWriter, value_: GenerateFeedShareUrlRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("FeedItemId")
    feedItemIdAdapter.toJson(writer, value_.feedItemId)
    writer.name("Title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("ImageUrl")
    imageUrlAdapter.toJson(writer, value_.imageUrl)
    writer.name("Description")
    imageUrlAdapter.toJson(writer, value_.description)
    writer.endObject()
  }

  override public fun toString(): String = "GeneratedJsonAdapter(GenerateFeedShareUrlRequestDto)"
}

/*
 * Converts AddFeedPostRequestDto to and from a JSON object with capitalized keys such as Text and
 * ActionName. The Moshi adapter for each field type is fetched once at construction and then
 * reused by both fromJson and toJson. When reading, each recognized key goes into a local variable
 * and unknown keys are skipped. The DTO is built only after the closing brace, so key order in the
 * input does not matter. Text is required, and every other field may be absent or null.
 */
package com.evsara.admin.networkservice.feed.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
public class AddFeedPostRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AddFeedPostRequestDto>() {
  /**
   * fromJson's when branches 0 to 7 rely on this order of names, so reordering them here would
   * route values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Text", "ActionName", "Link",
      "PublishDate", "EndDate", "Picture", "Feeds", "GiveawayId")

  private val textAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "text")

  /**
   * This one nullable String adapter also serves Link, PublishDate and EndDate, because all four
   * fields have the type String?.
   */
  private val actionNameAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "actionName")

  private val pictureAdapter: JsonAdapter<List<ByteArray>?> =
      moshi.adapter<List<ByteArray>?>(Types.newParameterizedType(List::class.java,
      ByteArray::class.java), emptySet(), "picture")

  private val feedsAdapter: JsonAdapter<List<Int>?> =
      moshi.adapter<List<Int>?>(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "feeds")

  private val giveawayIdAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "giveawayId")

  public override fun fromJson(reader: JsonReader): AddFeedPostRequestDto {
    var text: String? = null
    var actionName: String? = null
    var link: String? = null
    var publishDate: String? = null
    var endDate: String? = null
    var picture: List<ByteArray>? = null
    var feeds: List<Int>? = null
    var giveawayId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for Text fails here with unexpectedNull, while a missing Text key is
        // caught later by missingProperty.
        0 -> text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "Text", reader)
        1 -> actionName = actionNameAdapter.fromJson(reader)
        2 -> link = actionNameAdapter.fromJson(reader)
        3 -> publishDate = actionNameAdapter.fromJson(reader)
        4 -> endDate = actionNameAdapter.fromJson(reader)
        5 -> picture = pictureAdapter.fromJson(reader)
        6 -> feeds = feedsAdapter.fromJson(reader)
        // If a key appears twice, the later value overwrites the earlier one.
        7 -> giveawayId = giveawayIdAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested arrays or objects, so the next
          // hasNext call starts at a key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AddFeedPostRequestDto(
        text = text ?: throw Util.missingProperty("text", "Text", reader),
        actionName = actionName,
        link = link,
        publishDate = publishDate,
        endDate = endDate,
        picture = picture,
        feeds = feeds,
        giveawayId = giveawayId,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AddFeedPostRequestDto?) {
    // Writing a null DTO throws IllegalArgumentException, so nullable values must go through
    // nullSafe.
    requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    // Keys are written in a fixed order, and whether null-valued keys appear depends on the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("Text")
    textAdapter.toJson(writer, value_.text)
    writer.name("ActionName")
    actionNameAdapter.toJson(writer, value_.actionName)
    writer.name("Link")
    actionNameAdapter.toJson(writer, value_.link)
    writer.name("PublishDate")
    actionNameAdapter.toJson(writer, value_.publishDate)
    writer.name("EndDate")
    actionNameAdapter.toJson(writer, value_.endDate)
    writer.name("Picture")
    pictureAdapter.toJson(writer, value_.picture)
    writer.name("Feeds")
    feedsAdapter.toJson(writer, value_.feeds)
    writer.name("GiveawayId")
    giveawayIdAdapter.toJson(writer, value_.giveawayId)
    writer.endObject()
  }

  /**
   * The capacity of 43 equals the result length: 21 characters of prefix, 21 for the type name and
   * 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("AddFeedPostRequestDto").append(')')
    }
}

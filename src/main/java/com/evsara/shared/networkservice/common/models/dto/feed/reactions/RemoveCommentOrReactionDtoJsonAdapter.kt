/*
 * Reads and writes a RemoveCommentOrReactionDto as a JSON object with the keys ItemId and
 * CommentId, using Moshi's streaming reader and writer. fromJson stores each recognised key in a
 * local and skips unknown keys. It builds the object only after the closing brace has been
 * consumed. toJson writes both keys in a fixed order.
 */
package com.evsara.shared.networkservice.common.models.dto.feed.reactions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 * JSON adapter for {@link RemoveCommentOrReactionDto}.
 */
public class RemoveCommentOrReactionDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RemoveCommentOrReactionDto>() {
  /**
   * selectName returns the index of the matched key in this list (0 for ItemId, 1 for CommentId)
   * or -1 for any other key, so this order must match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ItemId", "CommentId")

  private val itemIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "itemId")

  private val commentIdAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "commentId")

  public override fun fromJson(reader: JsonReader): RemoveCommentOrReactionDto {
    var itemId: Int? = null
    var commentId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          itemId = itemIdAdapter.fromJson(reader) ?: throw unexpectedNull("itemId", "ItemId", reader)
        }
        1 -> {
          // A JSON null or absent CommentId leaves commentId null, which the constructor accepts;
          // only ItemId is required.
          commentId = commentIdAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RemoveCommentOrReactionDto(
        itemId = itemId ?: throw missingProperty("itemId", "ItemId", reader),
        commentId = commentId,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RemoveCommentOrReactionDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ItemId")
    itemIdAdapter.toJson(writer, value_.itemId)
    writer.name("CommentId")
    commentIdAdapter.toJson(writer, value_.commentId)
    writer.endObject()
  }

  public override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("RemoveCommentOrReactionDto").append(')')
  }
}

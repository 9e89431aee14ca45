/*
 * Maps the JSON "Token" key to ChatUserTokenDto's nullable token and skips any other keys.
 */
package com.evsara.shared.networkservice.common.models.dto.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ChatUserTokenDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChatUserTokenDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Token")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "token")

  override fun fromJson(reader: JsonReader): ChatUserTokenDto {
    // Token has no default in the data class, so an absent key and an explicit null both give a
    // token of null.
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> token = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ChatUserTokenDto(
      token = token,
    )
  }

  /**
   * The "Token" key is always written, as null when token is null, so reading it back gives an
   * equal object.
   */
  override fun toJson(writer: JsonWriter, value_: ChatUserTokenDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Token")
    nullableStringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }

  /**
   * Describes the adapter by the type it handles.
   */
  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("ChatUserTokenDto").append(')')
  }
}

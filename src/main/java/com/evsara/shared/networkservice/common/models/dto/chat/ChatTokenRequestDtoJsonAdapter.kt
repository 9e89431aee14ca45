/*
 * Reads and writes ChatTokenRequestDto as a JSON object with integer entityId and entityType keys,
 * using one Int adapter for both.
 */
package com.evsara.shared.networkservice.common.models.dto.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ChatTokenRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChatTokenRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("entityId", "entityType")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "entityId")

  override fun fromJson(reader: JsonReader): ChatTokenRequestDto {
    var entityId: Int? = null
    var entityType: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for either key fails at once with unexpectedNull, because both
        // properties are non-null Int.
        0 -> entityId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entityId", "entityId", reader)
        1 -> entityType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entityType", "entityType", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key still missing after the whole object is read throws missingProperty; for example,
    // {"entityId":5} fails on entityType. A repeated key keeps its last value.
    return ChatTokenRequestDto(
      entityId = entityId ?: throw Util.missingProperty("entityId", "entityId", reader),
      entityType = entityType ?: throw Util.missingProperty("entityType", "entityType", reader),
    )
  }

  /**
   * Both keys are always written, entityId first and then entityType.
   */
  override fun toJson(writer: JsonWriter, value_: ChatTokenRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("entityId")
    intAdapter.toJson(writer, value_.entityId)
    writer.name("entityType")
    intAdapter.toJson(writer, value_.entityType)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("ChatTokenRequestDto").append(')')
  }
}

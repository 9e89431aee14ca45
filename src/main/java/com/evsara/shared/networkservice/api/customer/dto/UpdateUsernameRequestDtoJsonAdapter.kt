/*
 * Converts UpdateUsernameRequestDto to and from a one-field JSON object keyed Username. Reading
 * skips every other key and requires Username to be present and non-null. Writing emits only that
 * key.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UpdateUsernameRequestDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<UpdateUsernameRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Username")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "username")

  @kotlin.Suppress("LocalVariableName")
  override fun fromJson(reader: JsonReader): UpdateUsernameRequestDto {
    var username: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If Username appears twice, the later value overwrites the earlier one.
        0 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
            "Username", reader)
        -1 -> {
          // Skipping stops unrecognized fields from failing the read; for example,
          // {"Username":"a","X":1} yields username a.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdateUsernameRequestDto(
        username = username ?: throw Util.missingProperty("username", "Username", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UpdateUsernameRequestDto?) {
    // A null DTO throws here; callers that need to write null must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Username")
    stringAdapter.toJson(writer, value.username)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(").append(
      "UpdateUsernameRequestDto").append(')') }
}

/*
 * Reads and writes UpdatePasswordRequestDto as a two-field JSON object, using one String adapter
 * from Moshi for both values. fromJson accepts the keys in any order and collects them in nullable
 * locals before it builds the DTO. toJson always writes CurrentPassword before NewPassword.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UpdatePasswordRequestDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<UpdatePasswordRequestDto>() {
  /**
   * The position of each name is the index that selectName returns: CurrentPassword is 0 and
   * NewPassword is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("CurrentPassword", "NewPassword")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currentPassword")

  @kotlin.Suppress("LocalVariableName")
  override fun fromJson(reader: JsonReader): UpdatePasswordRequestDto {
    var currentPassword: String? = null
    var newPassword: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a JSON null value is rejected here, which is a different
        // error from an absent key.
        0 -> currentPassword = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("currentPassword", "CurrentPassword", reader)
        1 -> newPassword = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("newPassword", "NewPassword", reader)
        -1 -> {
          // Any other name yields -1, and both the name and its value are skipped so the reader
          // stays aligned for the next name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input {"NewPassword":"x"}, currentPassword stays null and missingProperty is thrown.
    return UpdatePasswordRequestDto(
        currentPassword = currentPassword ?: throw Util.missingProperty("currentPassword",
            "CurrentPassword", reader),
        newPassword = newPassword ?: throw Util.missingProperty("newPassword", "NewPassword",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UpdatePasswordRequestDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("CurrentPassword")
    stringAdapter.toJson(writer, value.currentPassword)
    writer.name("NewPassword")
    stringAdapter.toJson(writer, value.newPassword)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(").append(
      "UpdatePasswordRequestDto").append(')') }
}

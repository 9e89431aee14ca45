/*
 * Maps UpdateProfilePictureRequestDto to and from a JSON object with Picture and UserDate string
 * fields. Parsing loops over the object's names, stores each matched value in a nullable local and
 * builds the DTO after endObject. Serialization writes both fields in declaration order through
 * the same String adapter.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UpdateProfilePictureRequestDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<UpdateProfilePictureRequestDto>() {
  /**
   * selectName matches names against this list, returning 0 for Picture and 1 for UserDate.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Picture", "UserDate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "picture")

  @kotlin.Suppress("LocalVariableName")
  override fun fromJson(reader: JsonReader): UpdateProfilePictureRequestDto {
    var picture: String? = null
    var userDate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Both fields are non-null strings, so a JSON null throws, naming both the Kotlin field
        // and the JSON key.
        0 -> picture = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("picture",
            "Picture", reader)
        1 -> userDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userDate",
            "UserDate", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are required: an object missing either one throws missingProperty instead of
    // using a default.
    return UpdateProfilePictureRequestDto(
        picture = picture ?: throw Util.missingProperty("picture", "Picture", reader),
        userDate = userDate ?: throw Util.missingProperty("userDate", "UserDate", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UpdateProfilePictureRequestDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Picture")
    stringAdapter.toJson(writer, value.picture)
    writer.name("UserDate")
    stringAdapter.toJson(writer, value.userDate)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("UpdateProfilePictureRequestDto").append(')') }
}

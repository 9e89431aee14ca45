/*
 * Converts UpdatePasswordFromResetRequestDto to and from a JSON object keyed EmailAddress, ResetId
 * and NewPassword. Reading fills three nullable locals in any key order and builds the DTO only
 * once all three are set. Writing emits the keys in a fixed order. Both directions pass every
 * value through one String adapter taken from Moshi.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UpdatePasswordFromResetRequestDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<UpdatePasswordFromResetRequestDto>() {
  /**
   * The position of each name is the index that selectName returns, so 0, 1 and 2 must match the
   * when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("EmailAddress", "ResetId",
      "NewPassword")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  @kotlin.Suppress("LocalVariableName")
  override fun fromJson(reader: JsonReader): UpdatePasswordFromResetRequestDto {
    var email: String? = null
    var resetId: String? = null
    var newPassword: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here at once, before the missing-property check is reached.
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
            "EmailAddress", reader)
        1 -> resetId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resetId",
            "ResetId", reader)
        2 -> newPassword = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newPassword",
            "NewPassword", reader)
        -1 -> {
          // Unknown keys are skipped along with their values, so an object with extra fields still
          // parses.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A duplicate key keeps its last value, and any key never seen throws here, reporting both its
    // Kotlin and JSON names.
    return UpdatePasswordFromResetRequestDto(
        email = email ?: throw Util.missingProperty("email", "EmailAddress", reader),
        resetId = resetId ?: throw Util.missingProperty("resetId", "ResetId", reader),
        newPassword = newPassword ?: throw Util.missingProperty("newPassword", "NewPassword",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UpdatePasswordFromResetRequestDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("EmailAddress")
    stringAdapter.toJson(writer, value.email)
    writer.name("ResetId")
    stringAdapter.toJson(writer, value.resetId)
    writer.name("NewPassword")
    stringAdapter.toJson(writer, value.newPassword)
    writer.endObject()
  }

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("UpdatePasswordFromResetRequestDto").append(')') }
}

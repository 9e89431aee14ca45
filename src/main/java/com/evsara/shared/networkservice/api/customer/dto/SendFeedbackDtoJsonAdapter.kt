/*
 * Converts SendFeedbackDto to and from a JSON object with one required string field, Feedback.
 * Reading matches each name against a prepared option list, skips any other name with its value,
 * and rejects both an explicit null and an absent Feedback. Writing emits exactly that one field.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SendFeedbackDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendFeedbackDto>() {
  /**
   * Feedback matches at index 0 in selectName, and any other name yields -1.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("Feedback")

  private val feedbackAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "feedback")

  override fun toString(): String = "GeneratedJsonAdapter(SendFeedbackDto)"

  override fun fromJson(reader: JsonReader): SendFeedbackDto {
    var feedback: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A later duplicate Feedback overwrites an earlier one, and a JSON null here throws
        // instead of leaving the field empty.
        0 -> feedback = feedbackAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("feedback", "Feedback", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SendFeedbackDto(
        feedback = feedback ?: throw Util.missingProperty("feedback", "Feedback", reader)
    )
  }

  /**
   * A null value is refused here rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: SendFeedbackDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Feedback")
    feedbackAdapter.toJson(writer, value_.feedback)
    writer.endObject()
  }
}

/*
 * Maps SendFeedbackByTypeDto to and from JSON with Moshi. fromJson reads the object in one pass
 * and stores Feedback and FeedbackType in nullable locals. It rejects explicit nulls at once and
 * skips unknown keys. After endObject it throws missingProperty for any required key that never
 * appeared, then calls the constructor directly, since neither field has a default. toJson writes
 * both keys in a fixed order and refuses a null DTO.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SendFeedbackByTypeDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SendFeedbackByTypeDto>() {
    /**
     * The branch indexes 0 and 1 in fromJson follow this key order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "Feedback",
            "FeedbackType",
        )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "feedback",
        )
    /**
     * This adapter is obtained for the primitive int type, unlike the boxed type used for the
     * nullable Id in the shipping address adapter.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "feedbackType",
        )

    override fun fromJson(reader: JsonReader): SendFeedbackByTypeDto {
        var feedback: String? = null
        // The local is a boxed Int so that null can mean FeedbackType never appeared.
        var feedbackType: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Feedback
                    feedback =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("feedback", "Feedback", reader)
                }

                // A repeated key overwrites the earlier value, so the last occurrence wins.
                1 -> {
                    // FeedbackType
                    feedbackType =
                        intAdapter.fromJson(reader)
                            ?: throw unexpectedNull("feedbackType", "FeedbackType", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only here, after endObject, and Feedback is checked before
        // FeedbackType.
        return SendFeedbackByTypeDto(
            feedback = feedback ?: throw missingProperty("feedback", "Feedback", reader),
            feedbackType = feedbackType ?: throw missingProperty("feedbackType", "FeedbackType", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SendFeedbackByTypeDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Feedback")
        stringAdapter.toJson(writer, value_.feedback)
        writer.name("FeedbackType")
        intAdapter.toJson(writer, value_.feedbackType)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(")
            append("SendFeedbackByTypeDto")
            append(')')
        }
}

/*
 * Reads and writes FeedItemFeedbackResponseDto as a JSON object with ItemFeedback and YardsInfo
 * keys, passing each value to the adapter Moshi resolves for its type. Parsing fills locals and
 * then builds the DTO, and writing emits both keys in that order.
 */
package com.evsara.shared.networkservice.common.models.dto.feed.reactions

import com.evsara.shared.networkservice.common.models.dto.yards.YardsInfoDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class FeedItemFeedbackResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FeedItemFeedbackResponseDto>() {

    /**
     * These indexes drive the when in fromJson: "ItemFeedback" is 0 and "YardsInfo" is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ItemFeedback", "YardsInfo")

    /**
     * Nested feedback is parsed by whatever adapter Moshi resolves for FeedItemFeedbackDto, so its
     * key rules apply inside ItemFeedback.
     */
    private val feedbackAdapter: JsonAdapter<FeedItemFeedbackDto?> = moshi.adapter(FeedItemFeedbackDto::class.java,
            emptySet(), "feedback")

    private val yardsInfoAdapter: JsonAdapter<YardsInfoDto?> = moshi.adapter(YardsInfoDto::class.java,
            emptySet(), "yardsInfo")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): FeedItemFeedbackResponseDto {
        reader.beginObject()
        var feedback: FeedItemFeedbackDto? = null
        var yardsInfo: YardsInfoDto? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> feedback = feedbackAdapter.fromJson(reader)
                1 -> yardsInfo = yardsInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognised keys and their values, whatever their shape, are skipped so the
                    // loop can move on to the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FeedItemFeedbackResponseDto(
                feedback = feedback,
                yardsInfo = yardsInfo
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, dto: FeedItemFeedbackResponseDto?) {
        // Writing a null response throws; wrap with nullSafe() to allow it.
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("ItemFeedback")
        feedbackAdapter.toJson(writer, dto.feedback)
        writer.name("YardsInfo")
        yardsInfoAdapter.toJson(writer, dto.yardsInfo)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FeedItemFeedbackResponseDto)"
    }
}

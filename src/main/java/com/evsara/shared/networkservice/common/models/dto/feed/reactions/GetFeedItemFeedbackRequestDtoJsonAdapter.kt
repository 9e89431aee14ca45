/*
 * Serialises GetFeedItemFeedbackRequestDto, whose ItemId is mandatory: parsing fails unless the
 * key is present with a non-null number, while unknown keys are ignored.
 */
package com.evsara.shared.networkservice.common.models.dto.feed.reactions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class GetFeedItemFeedbackRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<GetFeedItemFeedbackRequestDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("ItemId")

    /**
     * A primitive int adapter matches the non-null itemId field.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "itemId")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): GetFeedItemFeedbackRequestDto {
        reader.beginObject()
        // The local is nullable so that a missing ItemId can be told apart from a real value after
        // the loop; {"ItemId": 5} yields itemId 5.
        var itemId: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null result for ItemId raises Moshi's unexpected-null error, naming both the
                // Kotlin and the JSON name.
                0 -> itemId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId", "ItemId",
                        reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the loop never saw ItemId, as with {}, building the DTO throws a missing-property
        // error instead.
        return GetFeedItemFeedbackRequestDto(
                itemId = itemId ?: throw Util.missingProperty("itemId", "ItemId", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, dto: GetFeedItemFeedbackRequestDto?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("ItemId")
        intAdapter.toJson(writer, dto.itemId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GetFeedItemFeedbackRequestDto)"
    }
}

/*
 * Reads and writes AddFeedItemRequestDto as a JSON object keyed "Text", "Picture" and
 * "PictureUrl". Each value goes through a nested adapter that is fetched once from Moshi, and the
 * picture adapter is requested for the parameterized type List<ByteArray>. Only "Text" is
 * required: reading it as null or never finding it throws, while the other two default to null.
 * toJson writes all three keys in that fixed order.
 */
package com.evsara.shared.networkservice.common.models.dto.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AddFeedItemRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddFeedItemRequestDto>() {
    /**
     * Positions 0, 1 and 2 must match the when-branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Text", "Picture", "PictureUrl")

    private val textAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "text")

    /**
     * Types.newParameterizedType builds the List<ByteArray> type at runtime, because
     * List::class.java alone carries no element type.
     */
    private val pictureAdapter: JsonAdapter<List<ByteArray>?> = moshi.adapter<List<ByteArray>?>(Types.newParameterizedType(List::class.java, ByteArray::class.java), emptySet(), "picture")

    private val pictureUrlAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "pictureUrl")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): AddFeedItemRequestDto {
        reader.beginObject()
        // _text is nullable here even though the property is not, so its absence can be detected
        // after the loop. For example, {"Picture":null} leaves it null and ends in
        // missingProperty.
        var _text: String? = null
        var _picture: List<ByteArray>? = null
        var _pictureUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "Text": null fails at once with unexpectedNull, which names both the
                // Kotlin property and the JSON key.
                0 -> _text = textAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("text", "Text", reader)
                1 -> _picture = pictureAdapter.fromJson(reader)
                2 -> _pictureUrl = pictureUrlAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consuming the unknown value keeps the reader aligned for the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "Text" throws only here, after the whole object has been consumed. picture and
        // pictureUrl may stay null.
        return AddFeedItemRequestDto(
            text = _text ?: throw Util.missingProperty("text", "Text", reader),
            picture = _picture,
            pictureUrl = _pictureUrl,
        )
    }

    override fun toJson(writer: JsonWriter, dto: AddFeedItemRequestDto?) {
        // Null top-level values throw; wrap this adapter with nullSafe() to allow them.
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Text")
        textAdapter.toJson(writer, dto.text)
        writer.name("Picture")
        pictureAdapter.toJson(writer, dto.picture)
        writer.name("PictureUrl")
        pictureUrlAdapter.toJson(writer, dto.pictureUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddFeedItemRequestDto)"
}

/*
 * Converts UpdateFeedItemRequestDto to and from a JSON object with the keys Id and Text. fromJson
 * collects the two keys in any order and skips unknown ones. It requires Id, while Text may be
 * absent or null. toJson always writes Id before Text.
 */
package com.evsara.shared.networkservice.common.models.dto.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateFeedItemRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateFeedItemRequestDto>() {
    /**
     * Index 0 is Id and index 1 is Text, and the when in fromJson relies on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "Id",
            "Text",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "id",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "text",
        )

    override fun fromJson(reader: JsonReader): UpdateFeedItemRequestDto {
        // Id is held as Int? so that a missing key can be told apart from a real 0 until the
        // object ends.
        var id: Int? = null
        var text: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit "Id": null is rejected at once, with an error naming both the Kotlin
                // property and the JSON key.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
                1 -> text = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // For input {"Text": "hi"} with no Id, the loop ends with id still null, and this line
        // throws a missing-property error.
        return UpdateFeedItemRequestDto(
            id = id ?: throw Util.missingProperty("id", "Id", reader),
            text = text,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UpdateFeedItemRequestDto?,
    ) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("Id")
        intAdapter.toJson(writer, value_.id)

        writer.name("Text")
        nullableStringAdapter.toJson(writer, value_.text)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdateFeedItemRequestDto)"
}

/*
 * Converts CollectYardsRequestDto to and from a JSON object keyed by "UserDate". fromJson loops
 * over the object's names, reads the matching one as a string and skips all others, then builds
 * the DTO only if a non-null value was seen; toJson writes that one key.
 */
package com.evsara.shared.networkservice.api.yards.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CollectYardsRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CollectYardsRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("UserDate")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "userDate")


    override fun fromJson(reader: JsonReader): CollectYardsRequestDto {
        // Null marks a key not yet seen; a present null value is rejected inside the loop, so null
        // after the loop means the key never appeared.
        var userDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userDate = stringAdapter.fromJson(reader)
                    if (userDate == null) {
                        val e: JsonDataException =
                            Util.unexpectedNull(
                                "userDate",
                                "UserDate",
                                reader
                            )
                        // Example: {"UserDate": null} fails here with unexpectedNull, while {}
                        // reaches missingProperty after the loop.
                        throw e
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (userDate == null) {
            val e: JsonDataException = Util.missingProperty(
                "userDate",
                "UserDate",
                reader
            )
            throw e
        } else {
            CollectYardsRequestDto(userDate)
        }
    }

    override fun toJson(writer: JsonWriter, value: CollectYardsRequestDto?) {
        // Null input is refused rather than written as JSON null; callers wanting null output need
        // a nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("UserDate")
        stringAdapter.toJson(writer, value.userDate)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CollectYardsRequestDto)"
}

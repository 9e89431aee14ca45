/*
 * Converts BuddyInviteUrlDto to and from a JSON object with one optional key, Url. fromJson skips
 * any other keys and returns a DTO whose url stays null when the key is absent or null. toJson
 * writes Url from the DTO exactly as it is.
 */
package com.evsara.shared.networkservice.api.buddy.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class BuddyInviteUrlDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BuddyInviteUrlDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("Url")
    /**
     * The adapter is typed JsonAdapter<String?> because url is nullable, so a null read here is
     * kept rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): BuddyInviteUrlDto {
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> url = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return BuddyInviteUrlDto(
            url = url,
        )
    }

    override fun toJson(writer: JsonWriter, value: BuddyInviteUrlDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(BuddyInviteUrlDto)") }
}

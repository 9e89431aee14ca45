/*
 * Reads and writes NotificationsRequestDto as a JSON object with the single key MaxCount. Unlike
 * the nullable counts in NotificationsDto, this value is required. fromJson throws when MaxCount
 * is JSON null or absent, so a bad payload fails instead of producing an object.
 */
package com.evsara.shared.networkservice.api.notifications.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NotificationsRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationsRequestDto>() {

    private val options = JsonReader.Options.of("MaxCount")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "maxCount")

    override fun fromJson(reader: JsonReader): NotificationsRequestDto {
        var maxCount: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> maxCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxCount", "MaxCount", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // maxCount can still be null here only when MaxCount never appeared, because a JSON null
        // already threw inside the loop. For example, an empty object {} throws the
        // missing-property error.
        return NotificationsRequestDto(maxCount = maxCount ?: throw Util.missingProperty("maxCount", "MaxCount", reader))
    }

    override fun toJson(writer: JsonWriter, value: NotificationsRequestDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("MaxCount")
        intAdapter.toJson(writer, value.maxCount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NotificationsRequestDto)"
}

/*
 * Converts between a JSON object and NotificationsDto with Moshi, reading and writing the three
 * keys held in options. Every field is nullable here, so a missing key or a JSON null leaves that
 * field null instead of failing. The per-field adapters come from the Moshi instance passed in,
 * are built once, and are reused on every call.
 */
package com.evsara.shared.networkservice.api.notifications.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NotificationsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationsDto>() {
    /**
     * The position of each name sets the index (0 to 2) that fromJson matches on, and each string
     * must equal the JSON key exactly.
     */
    private val options = JsonReader.Options.of(
        "TotalMesssageCount",
        "UnreadMessagesCount",
        "Messages"
    )

    /**
     * One nullable Int adapter serves both count keys, so a JSON null count becomes null rather
     * than an error.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "totalCount"
    )

    private val notificationListAdapter: JsonAdapter<List<NotificationDto>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            NotificationDto::class.java
        ), emptySet(),
        "messages"
    )

    override fun fromJson(reader: JsonReader): NotificationsDto {
        var totalCount: Int? = null
        var unreadCount: Int? = null
        var messages: List<NotificationDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> totalCount = integerAdapter.fromJson(reader)
                1 -> unreadCount = integerAdapter.fromJson(reader)
                2 -> messages = notificationListAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys return -1, and skipping both the name and its value keeps the
                    // reader lined up on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NotificationsDto(
            totalCount = totalCount,
            unreadCount = unreadCount,
            messages = messages,
        )
    }

    override fun toJson(writer: JsonWriter, value: NotificationsDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("TotalMesssageCount")
        integerAdapter.toJson(writer, value.totalCount)
        writer.name("UnreadMessagesCount")
        integerAdapter.toJson(writer, value.unreadCount)
        writer.name("Messages")
        notificationListAdapter.toJson(writer, value.messages)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NotificationsDto)"

}

/*
 * Serializes UpdateReadNotificationsRequestDto to and from a JSON object whose only key,
 * ReadNotifications, holds an array of Ints. The list adapter is built once from Moshi at
 * construction. fromJson requires the array to be present and non-null and throws otherwise, and
 * toJson writes it back under the same key.
 */
package com.evsara.shared.networkservice.api.notifications.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class UpdateReadNotificationsRequestDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateReadNotificationsRequestDto>() {

    private val options = JsonReader.Options.of("ReadNotifications")
    /**
     * The list's element type is the boxed Integer class, because a parameterized type argument
     * cannot be a primitive int.
     */
    private val messagesReadIdsAdapter: JsonAdapter<List<Int>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            Int::class.javaObjectType
        ), emptySet(), "messagesReadIds"
    )

    override fun fromJson(reader: JsonReader): UpdateReadNotificationsRequestDto {
        var messagesReadIds: List<Int>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null array fails here, as in {"ReadNotifications": null}, while an empty
                // array [] is accepted and gives an empty list.
                0 -> messagesReadIds = messagesReadIdsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("messagesReadIds", "ReadNotifications", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdateReadNotificationsRequestDto(
            messagesReadIds
                ?: throw Util.missingProperty("messagesReadIds", "ReadNotifications", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateReadNotificationsRequestDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("ReadNotifications")
        messagesReadIdsAdapter.toJson(writer, value.messagesReadIds)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdateReadNotificationsRequestDto)"
}

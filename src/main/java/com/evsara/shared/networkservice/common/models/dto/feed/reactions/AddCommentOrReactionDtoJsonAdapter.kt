/*
 * Converts AddCommentOrReactionDto to and from a JSON object keyed ItemId, Text, Reaction and
 * UserDate. One Moshi adapter per property is resolved once at construction and reused for both
 * reading and writing. Reading matches keys against a precompiled option list, skips unknown keys,
 * and requires ItemId and UserDate. Writing passes all four properties in a fixed order, and the
 * writer's serializeNulls setting decides whether null values appear.
 */
package com.evsara.shared.networkservice.common.models.dto.feed.reactions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddCommentOrReactionDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddCommentOrReactionDto>() {
    /**
     * Key order here defines the indices selectName returns, so the when branches 0 to 3 must keep
     * the same order as these strings.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ItemId", "Text", "Reaction", "UserDate")

    private val itemIdAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "itemId",
        )

    private val textAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "text",
        )

    /**
     * Uses the boxed Integer type so a null Reaction can be read and written; itemId uses the
     * primitive Int type instead.
     */
    private val reactionAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "reaction",
        )

    private val userDateAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "userDate",
        )

    override fun toString(): String = "GeneratedJsonAdapter(AddCommentOrReactionDto)"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): AddCommentOrReactionDto {
        reader.beginObject()
        // Locals start null so a missing key can be detected after the loop; a repeated key simply
        // overwrites the earlier value.
        var itemId: Int? = null
        var text: String? = null
        var reaction: Int? = null
        var userDate: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key both the name and its value are skipped, so an extra
                    // field such as "Foo":1 is ignored rather than failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for ItemId fails here, and the error names both the Kotlin
                // property and the JSON key.
                0 ->
                    itemId =
                        itemIdAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "itemId",
                                "ItemId",
                                reader,
                            )

                // Text and Reaction accept null and may be absent; in either case they stay null
                // in the result.
                1 -> text = textAdapter.fromJson(reader)
                2 -> reaction = reactionAdapter.fromJson(reader)
                3 ->
                    userDate =
                        userDateAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "userDate",
                                "UserDate",
                                reader,
                            )
            }
        }
        reader.endObject()
        // Required fields missing from the object throw through missingProperty; e.g.
        // {"ItemId":5,"UserDate":"d"} yields itemId 5 with text and reaction null, while dropping
        // UserDate throws.
        return AddCommentOrReactionDto(
            itemId = itemId ?: throw Util.missingProperty(
                "itemId",
                "ItemId",
                reader,
            ),
            text = text,
            reaction = reaction,
            userDate = userDate ?: throw Util.missingProperty(
                "userDate",
                "UserDate",
                reader,
            ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AddCommentOrReactionDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, each through the same adapter used for
        // reading, so a written object reads back to an equal DTO.
        writer.beginObject()
        writer.name("ItemId")
        itemIdAdapter.toJson(
            writer,
            value_.itemId,
        )
        writer.name("Text")
        textAdapter.toJson(
            writer,
            value_.text,
        )
        writer.name("Reaction")
        reactionAdapter.toJson(
            writer,
            value_.reaction,
        )
        writer.name("UserDate")
        userDateAdapter.toJson(
            writer,
            value_.userDate,
        )
        writer.endObject()
    }
}

/*
 * Converts NotificationDto to and from a JSON object with fourteen fixed keys. Only three Moshi
 * delegates are built, one each for boxed Int, String and Boolean, and every property of that type
 * shares it. fromJson takes keys in any order and never throws for an absent or null key; that
 * property just stays null. toJson writes all fourteen keys in the order they appear in options.
 */
package com.evsara.shared.networkservice.api.notifications.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NotificationDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationDto>() {
    /**
     * Each name's position is its branch number in fromJson, so "Id" is 0 and "LinkType" is 13.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "Title", "Description",
        "PublishDate", "IsRead", "Type", "BuddyId", "FirstName", "LastName", "ProfilePicture",
        "FeedItemId", "ActionName", "Link", "LinkType")

    /**
     * javaObjectType asks for the boxed Integer adapter, which accepts JSON null. It serves Id,
     * Type, BuddyId, FeedItemId and LinkType.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "id")

    /**
     * The "title" name is only passed to Moshi for the lookup. This one adapter reads and writes
     * all eight String properties.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isRead")

    public override fun fromJson(reader: JsonReader): NotificationDto {
        var id: Int? = null
        var title: String? = null
        var description: String? = null
        var publishDate: String? = null
        var isRead: Boolean? = null
        var type: Int? = null
        var buddyId: Int? = null
        var firstName: String? = null
        var lastName: String? = null
        var profilePicture: String? = null
        var feedItemId: Int? = null
        var actionName: String? = null
        var link: String? = null
        var linkType: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For the key "PublishDate", selectName returns 3, so the value lands in publishDate,
            // which is later passed as date. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader)
                1 -> title = stringAdapter.fromJson(reader)
                2 -> description = stringAdapter.fromJson(reader)
                3 -> publishDate = stringAdapter.fromJson(reader)
                4 -> isRead = booleanAdapter.fromJson(reader)
                5 -> type = intAdapter.fromJson(reader)
                6 -> buddyId = intAdapter.fromJson(reader)
                7 -> firstName = stringAdapter.fromJson(reader)
                8 -> lastName = stringAdapter.fromJson(reader)
                9 -> profilePicture = stringAdapter.fromJson(reader)
                10 -> feedItemId = intAdapter.fromJson(reader)
                11 -> actionName = stringAdapter.fromJson(reader)
                12 -> link = stringAdapter.fromJson(reader)
                13 -> linkType = intAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their values, nested objects included, are skipped so that
                    // extra fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} reaches here with all fourteen variables still null and yields a
        // NotificationDto whose every property is null.
        return NotificationDto(
            id = id,
            title = title,
            description = description,
            date = publishDate,
            isRead = isRead,
            type = type,
            buddyId = buddyId,
            firstName = firstName,
            lastName = lastName,
            profilePicture = profilePicture,
            feedItemId = feedItemId,
            actionName = actionName,
            link = link,
            linkType = linkType
        )
    }

    /**
     * This adapter does not write a top-level JSON null. A null value throws unless the adapter is
     * wrapped with nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: NotificationDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        intAdapter.toJson(writer, value_.id)
        writer.name("Title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("Description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("PublishDate")
        stringAdapter.toJson(writer, value_.date)
        writer.name("IsRead")
        booleanAdapter.toJson(writer, value_.isRead)
        writer.name("Type")
        intAdapter.toJson(writer, value_.type)
        writer.name("BuddyId")
        intAdapter.toJson(writer, value_.buddyId)
        writer.name("FirstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("LastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("ProfilePicture")
        stringAdapter.toJson(writer, value_.profilePicture)
        writer.name("FeedItemId")
        intAdapter.toJson(writer, value_.feedItemId)
        writer.name("ActionName")
        stringAdapter.toJson(writer, value_.actionName)
        writer.name("Link")
        stringAdapter.toJson(writer, value_.link)
        writer.name("LinkType")
        intAdapter.toJson(writer, value_.linkType)
        writer.endObject()
    }

    /**
     * Capacity 37 is the length of "GeneratedJsonAdapter(NotificationDto)": 21 + 15 + 1.
     */
    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("NotificationDto").append(')') }
}

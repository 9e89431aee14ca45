/*
 * Converts AddedPlayerDto to and from a JSON object keyed FirstName, LastName, UserName and
 * ProfilePictureURL, sharing one string adapter for all four values. fromJson collects each
 * recognised key into a local and builds the DTO only after the object closes, so any absent key
 * leaves its field null. For a non-null value, toJson writes all four keys in that fixed order.
 */
package com.evsara.shared.networkservice.api.reservation.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AddedPlayerDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddedPlayerDto>() {
    /**
     * selectName returns a name's position in this list, so the 0 to 3 branches in fromJson depend
     * on this order, and reordering one without the other swaps fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "FirstName",
        "LastName",
        "UserName",
        "ProfilePictureURL"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "firstName"
    )

    override fun fromJson(reader: JsonReader): AddedPlayerDto {
        var firstName: String? = null
        var lastName: String? = null
        var userName: String? = null
        var profilePictureUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> firstName = stringAdapter.fromJson(reader)
                1 -> lastName = stringAdapter.fromJson(reader)
                2 -> userName = stringAdapter.fromJson(reader)
                3 -> profilePictureUrl = stringAdapter.fromJson(reader)
                -1 -> {
                    // -1 means no option matched, and both name and value must be consumed so the
                    // reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return AddedPlayerDto(
            firstName,
            lastName,
            userName,
            profilePictureUrl
        )
    }

    override fun toJson(
        writer: JsonWriter,
        dto: AddedPlayerDto?
    ) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("FirstName")
        stringAdapter.toJson(writer, dto.firstName)
        writer.name("LastName")
        stringAdapter.toJson(writer, dto.lastName)
        writer.name("UserName")
        stringAdapter.toJson(writer, dto.username)
        writer.name("ProfilePictureURL")
        stringAdapter.toJson(writer, dto.profilePictureUrl)
        writer.endObject()
    }

    /**
     * Capacity 36 is exactly the length of GeneratedJsonAdapter(AddedPlayerDto): 21 + 14 + 1
     * characters.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("AddedPlayerDto")
        append(')')
    }
}

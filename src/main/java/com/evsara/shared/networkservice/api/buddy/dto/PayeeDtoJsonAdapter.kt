/*
 * Converts a PayeeDto to and from a JSON object with eight keys. Because every property is
 * nullable, fromJson keeps one local per field and fills it when its key is matched by position in
 * options. It skips unknown keys and builds the DTO from whatever was found, leaving absent keys
 * null. Two shared adapters cover all fields: a boxed Int adapter for PayeeId and Status, and a
 * nullable String adapter for the other six. toJson writes all eight keys in the order of options.
 */
package com.evsara.shared.networkservice.api.buddy.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PayeeDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PayeeDto>() {
    /**
     * The index order here must match the when branches in fromJson; for example, index 0 is id
     * and index 6 is status.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("PayeeId", "FirstName", "LastName", "Username", "CustomerGuid", "ProfilePicture", "Status", "EmailAddress")

    /**
     * The boxed Integer type yields an adapter that turns a JSON null into a Kotlin null instead
     * of failing, which the nullable Int fields need.
     */
    private val idAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "firstName")

    override fun fromJson(reader: JsonReader): PayeeDto {
        var id: Int? = null
        var firstName: String? = null
        var lastName: String? = null
        var username: String? = null
        var guid: String? = null
        var profilePictureUrl: String? = null
        var status: Int? = null
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = idAdapter.fromJson(reader)
                1 -> firstName = stringAdapter.fromJson(reader)
                2 -> lastName = stringAdapter.fromJson(reader)
                3 -> username = stringAdapter.fromJson(reader)
                4 -> guid = stringAdapter.fromJson(reader)
                5 -> profilePictureUrl = stringAdapter.fromJson(reader)
                // Status reuses the id adapter because both are nullable Ints.
                6 -> status = idAdapter.fromJson(reader)
                7 -> email = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return PayeeDto(
            id = id,
            firstName = firstName,
            lastName = lastName,
            username = username,
            guid = guid,
            profilePictureUrl = profilePictureUrl,
            status = status,
            email = email,
        )
    }

    /**
     * Null properties are still passed to their adapters, so whether a key appears with a null
     * value depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: PayeeDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PayeeId")
        idAdapter.toJson(writer, value.id)
        writer.name("FirstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("LastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("Username")
        stringAdapter.toJson(writer, value.username)
        writer.name("CustomerGuid")
        stringAdapter.toJson(writer, value.guid)
        writer.name("ProfilePicture")
        stringAdapter.toJson(writer, value.profilePictureUrl)
        writer.name("Status")
        idAdapter.toJson(writer, value.status)
        writer.name("EmailAddress")
        stringAdapter.toJson(writer, value.email)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(30) { append("GeneratedJsonAdapter(PayeeDto)") }
}

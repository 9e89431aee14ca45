/*
 * Reads and writes AcceptBuddyInviteRequestDto as a JSON object with the keys BuddyId, Guid,
 * IsNewCustomer and UserDate. fromJson matches each name to its index in the options table and
 * stores the value in a nullable local. A JSON null fails at once, while a missing key fails only
 * after the object is closed. toJson writes all four keys in a fixed order through the same
 * per-type adapters.
 */
package com.evsara.shared.networkservice.api.buddy.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AcceptBuddyInviteRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AcceptBuddyInviteRequestDto>() {

    /**
     * The order of these names sets the indexes 0 to 3 that selectName returns, so reordering them
     * without changing the when branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("BuddyId", "Guid", "IsNewCustomer", "UserDate")

    private val nullableIntAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "buddyId")

    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "guid")

    private val nullableBooleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isNewCustomer")

    override fun fromJson(reader: JsonReader): AcceptBuddyInviteRequestDto {
        reader.beginObject()

        // The locals start as null so that a key absent from the input can be told apart and
        // reported after the loop; if a key appears twice, its later value overwrites the earlier
        // one.
        var buddyId: Int? = null
        var guid: String? = null
        var isNewCustomer: Boolean? = null
        var userDate: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> buddyId = nullableIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buddyId", "BuddyId", reader)
                1 -> guid = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guid", "Guid", reader)
                2 -> isNewCustomer =
                    nullableBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNewCustomer", "IsNewCustomer", reader)

                3 -> userDate = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userDate", "UserDate", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }

        reader.endObject()

        // Example: an object with BuddyId 7, a Guid and IsNewCustomer but no UserDate gets through
        // the loop, then fails here with a missing-property error for userDate.
        return AcceptBuddyInviteRequestDto(
            buddyId = buddyId ?: throw Util.missingProperty("buddyId", "BuddyId", reader),
            guid = guid ?: throw Util.missingProperty("guid", "Guid", reader),
            isNewCustomer = isNewCustomer ?: throw Util.missingProperty("isNewCustomer", "IsNewCustomer", reader),
            userDate = userDate ?: throw Util.missingProperty("userDate", "UserDate", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AcceptBuddyInviteRequestDto?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("BuddyId")
        nullableIntAdapter.toJson(writer, value_.buddyId)
        writer.name("Guid")
        nullableStringAdapter.toJson(writer, value_.guid)
        writer.name("IsNewCustomer")
        nullableBooleanAdapter.toJson(writer, value_.isNewCustomer)
        writer.name("UserDate")
        nullableStringAdapter.toJson(writer, value_.userDate)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(AcceptBuddyInviteRequestDto)") }
}

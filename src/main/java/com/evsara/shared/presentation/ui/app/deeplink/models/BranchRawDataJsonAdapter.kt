/*
 * Converts BranchRawData to and from a JSON object with ten keys. fromJson reads the object in one
 * pass, routing each recognised key by its position in the option table to a local variable and
 * discarding any other key. The data object is built only after the closing brace, so keys that
 * never appear stay null. toJson writes all ten keys in option-table order. Two value adapters,
 * one for nullable integers and one for nullable strings, each serve every field of their type.
 */
package com.evsara.shared.presentation.ui.app.deeplink.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BranchRawDataJsonAdapter(moshi: Moshi) : JsonAdapter<BranchRawData>() {
    /**
     * Positions must match the branches in fromJson, from 0 for UrlType to 9 for FacilityId, so
     * inserting or reordering a name shifts every later case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("UrlType", "Code",
            "ResetPasswordId", "EmailAddress", "FeedItemId", "MarketingLinkType", "BuddyId", "Guid",
            "ReservationId", "FacilityId")

    /**
     * The trailing name only labels errors; this adapter also handles the other five integer
     * fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "urlType")

    /**
     * It is shared likewise by the three other string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "code")

    /**
     * The capacity 35 equals the length of the appended text.
     */
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(BranchRawData)") }

    override fun fromJson(reader: JsonReader): BranchRawData {
        var urlType: Int? = null
        var code: String? = null
        var resetPasswordId: String? = null
        var emailAddress: String? = null
        var feedItemId: Int? = null
        var marketingLinkType: Int? = null
        var buddyId: Int? = null
        var buddyGuid: String? = null
        var reservationId: Int? = null
        var facilityId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites its earlier value, because each branch simply
            // reassigns its local.
            when (reader.selectName(options)) {
                0 -> urlType = nullableIntAdapter.fromJson(reader)
                1 -> code = nullableStringAdapter.fromJson(reader)
                2 -> resetPasswordId = nullableStringAdapter.fromJson(reader)
                3 -> emailAddress = nullableStringAdapter.fromJson(reader)
                4 -> feedItemId = nullableIntAdapter.fromJson(reader)
                5 -> marketingLinkType = nullableIntAdapter.fromJson(reader)
                6 -> buddyId = nullableIntAdapter.fromJson(reader)
                7 -> buddyGuid = nullableStringAdapter.fromJson(reader)
                8 -> reservationId = nullableIntAdapter.fromJson(reader)
                9 -> facilityId = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // skipName drops the unmatched key and skipValue consumes its whole value,
                    // including nested objects, so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // This consumes the closing brace, leaving the caller's reader after this object.
        reader.endObject()
        return BranchRawData(
            urlType = urlType,
            code = code,
            resetPasswordId = resetPasswordId,
            emailAddress = emailAddress,
            feedItemId = feedItemId,
            marketingLinkType = marketingLinkType,
            buddyId = buddyId,
            buddyGuid = buddyGuid,
            reservationId = reservationId,
            facilityId = facilityId
        )
    }

    override fun toJson(writer: JsonWriter, value: BranchRawData?) {
        if (value == null) {
            // Only a null data object is rejected; its null fields go to the value adapters, and
            // the writer's serializeNulls setting decides whether their keys appear.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("UrlType")
        nullableIntAdapter.toJson(writer, value.urlType)
        writer.name("Code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("ResetPasswordId")
        nullableStringAdapter.toJson(writer, value.resetPasswordId)
        writer.name("EmailAddress")
        nullableStringAdapter.toJson(writer, value.emailAddress)
        writer.name("FeedItemId")
        nullableIntAdapter.toJson(writer, value.feedItemId)
        writer.name("MarketingLinkType")
        nullableIntAdapter.toJson(writer, value.marketingLinkType)
        writer.name("BuddyId")
        nullableIntAdapter.toJson(writer, value.buddyId)
        writer.name("Guid")
        nullableStringAdapter.toJson(writer, value.buddyGuid)
        writer.name("ReservationId")
        nullableIntAdapter.toJson(writer, value.reservationId)
        writer.name("FacilityId")
        nullableIntAdapter.toJson(writer, value.facilityId)
        writer.endObject()
    }
}

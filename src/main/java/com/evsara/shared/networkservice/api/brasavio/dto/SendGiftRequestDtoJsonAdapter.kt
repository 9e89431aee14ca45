/*
 * Converts SendGiftRequestDto to and from a JSON object with the keys "Amount", "BuddyId" and
 * "Message", using one Moshi delegate per property created in the constructor. fromJson accepts
 * the keys in any order and builds the DTO only after the closing brace. So a key whose value is
 * JSON null throws at once, and a key that is absent throws at the end. toJson writes the three
 * keys in a fixed order.
 */
package com.evsara.shared.networkservice.api.brasavio.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendGiftRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SendGiftRequestDto>() {
    /**
     * Each name's position is its branch number in fromJson: Amount is 0, BuddyId is 1 and Message
     * is 2. Reordering the names here means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Amount", "BuddyId",
        "Message")

    private val amountAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "amount")

    private val buddyIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "buddyId")

    private val messageAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    public override fun fromJson(reader: JsonReader): SendGiftRequestDto {
        var amount: Double? = null
        var buddyId: Int? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, the later value overwrites the earlier one.
                0 -> amount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                    "Amount", reader)
                1 -> buddyId = buddyIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buddyId",
                    "BuddyId", reader)
                2 -> message = messageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                    "Message", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"Amount":5.0,"BuddyId":3} the loop ends with message still null, so missingProperty
        // is thrown naming "message" and "Message".
        return SendGiftRequestDto(
            amount = amount ?: throw Util.missingProperty("amount", "Amount", reader),
            buddyId = buddyId ?: throw Util.missingProperty("buddyId", "BuddyId", reader),
            message = message ?: throw Util.missingProperty("message", "Message", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SendGiftRequestDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Amount")
        amountAdapter.toJson(writer, value_.amount)
        writer.name("BuddyId")
        buddyIdAdapter.toJson(writer, value_.buddyId)
        writer.name("Message")
        messageAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    /**
     * Capacity 40 is the length of "GeneratedJsonAdapter(SendGiftRequestDto)": 21 + 18 + 1.
     */
    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SendGiftRequestDto").append(')') }
}

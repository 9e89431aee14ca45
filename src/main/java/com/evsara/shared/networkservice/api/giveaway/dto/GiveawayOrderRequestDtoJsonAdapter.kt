/*
 * Converts GiveawayOrderRequestDto to and from JSON, requiring RedemptionId to be present and
 * non-null while GiveawayId may be absent or null. fromJson collects both keys into nullable
 * locals and checks RedemptionId once after the object closes. toJson writes both keys in a fixed
 * order.
 */
package com.evsara.shared.networkservice.api.giveaway.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GiveawayOrderRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GiveawayOrderRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("RedemptionId", "GiveawayId")
    /**
     * The primitive int type is used for the required property; GiveawayId uses the boxed type so
     * it may be null.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "redemptionId")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "giveawayId")

    override fun toString(): String = "GeneratedJsonAdapter(GiveawayOrderRequestDto)"

    override fun fromJson(reader: JsonReader): GiveawayOrderRequestDto {
        var redemptionId: Int? = null
        var giveawayId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = intAdapter.fromJson(reader)
                    // A null read for RedemptionId fails here, reporting the JSON path, instead of
                    // being treated as missing.
                    if (value == null) {
                        throw Util.unexpectedNull("redemptionId", "RedemptionId", reader)
                    }
                    redemptionId = value
                }
                1 -> giveawayId = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // A key that never appeared leaves redemptionId null, so {"GiveawayId":5} throws
        // missingProperty, while {"RedemptionId":3} yields giveawayId = null.
        return GiveawayOrderRequestDto(
            redemptionId = redemptionId ?: throw Util.missingProperty("redemptionId", "RedemptionId", reader),
            giveawayId = giveawayId,
        )
    }

    override fun toJson(writer: JsonWriter, value: GiveawayOrderRequestDto?) {
        // This follows the same null-value rule as the entry adapter: callers wrap with nullSafe()
        // to allow null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("RedemptionId")
        intAdapter.toJson(writer, value.redemptionId)
        writer.name("GiveawayId")
        nullableIntAdapter.toJson(writer, value.giveawayId)
        writer.endObject()
    }
}

/*
 * Converts GetGiveawayCheckoutDataRequestDto to and from a JSON object with the keys GiveawayId,
 * ProductId and RedemptionId, all handled by one shared Int adapter from the Moshi instance.
 * Reading fills three nullable locals in whatever key order the input uses and builds the DTO only
 * after the object closes. Writing emits the three keys in a fixed order.
 */
package com.evsara.shared.networkservice.api.giveaway.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetGiveawayCheckoutDataRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetGiveawayCheckoutDataRequestDto>() {

    /**
     * selectName returns the position of a key in this list, so the list must match the when
     * branches below: GiveawayId is 0, ProductId is 1 and RedemptionId is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("GiveawayId", "ProductId", "RedemptionId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "giveawayId")

    override fun fromJson(reader: JsonReader): GetGiveawayCheckoutDataRequestDto {
        var giveawayId: Int? = null
        var productId: Int? = null
        var redemptionId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A present key with a JSON null value fails here, and the error carries both
                    // the Kotlin name and the JSON name; if a key is repeated, the later value
                    // overwrites the earlier one.
                    giveawayId = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("giveawayId", "GiveawayId", reader)
                }
                1 -> {
                    productId = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId", "ProductId", reader)
                }
                2 -> {
                    redemptionId = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("redemptionId", "RedemptionId", reader)
                }
                -1 -> {
                    // selectName gives -1 for any key not in options, so both the name and its
                    // whole value are skipped and extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key leaves its local null, which throws here; for example,
        // {"GiveawayId":1,"ProductId":2} fails on RedemptionId.
        return GetGiveawayCheckoutDataRequestDto(
            giveawayId ?: throw Util.missingProperty("giveawayId", "GiveawayId", reader),
            productId ?: throw Util.missingProperty("productId", "ProductId", reader),
            redemptionId ?: throw Util.missingProperty("redemptionId", "RedemptionId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetGiveawayCheckoutDataRequestDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("GiveawayId")
        this.intAdapter.toJson(writer, value.giveawayId)
        writer.name("ProductId")
        this.intAdapter.toJson(writer, value.productId)
        writer.name("RedemptionId")
        this.intAdapter.toJson(writer, value.redemptionId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GetGiveawayCheckoutDataRequestDto)"
    }
}

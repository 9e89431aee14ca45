/*
 * Reads and writes RemoveReloadPromoRequestDto as a JSON object whose keys "OrderId" and
 * "PromoCodeCustomerId" are both required non-null ints. Reading collects the values in nullable
 * locals. An explicit null is rejected with Util.unexpectedNull at the moment it is read, and a
 * key that never appeared is rejected with Util.missingProperty once the object is closed. Unknown
 * keys are skipped. Writing emits both keys in a fixed order through one shared int adapter.
 */
package com.evsara.shared.networkservice.api.brasavio.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class RemoveReloadPromoRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoveReloadPromoRequestDto>() {
    override fun toString(): String = "GeneratedJsonAdapter(RemoveReloadPromoRequestDto)"

    private val options: JsonReader.Options =
        JsonReader.Options.of("OrderId", "PromoCodeCustomerId")

    /**
     * Int::class.java is the primitive int, so the adapter is typed non-null Int. A JSON null can
     * still come back as null, which the ?: checks below catch. Both fields share this instance.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "orderId")

    override fun fromJson(reader: JsonReader): RemoveReloadPromoRequestDto {
        var orderId: Int? = null
        var promoCodeId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Example: {"OrderId":null} throws here, naming the property orderId and the
                    // JSON key OrderId.
                    orderId =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("orderId", "OrderId", reader)
                }
                1 -> {
                    promoCodeId =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("promoCodeId", "PromoCodeCustomerId", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"OrderId":5} parses its one key, then fails here because promoCodeId was never
        // set.
        return RemoveReloadPromoRequestDto(
            orderId = orderId ?: throw Util.missingProperty("orderId", "OrderId", reader),
            promoCodeId = promoCodeId ?: throw Util.missingProperty("promoCodeId", "PromoCodeCustomerId", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RemoveReloadPromoRequestDto?,
    ) {
        // A null DTO throws here. Wrap the adapter with nullSafe() to write JSON null instead.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("OrderId")
        intAdapter.toJson(writer, value.orderId)
        writer.name("PromoCodeCustomerId")
        intAdapter.toJson(writer, value.promoCodeId)
        writer.endObject()
    }
}

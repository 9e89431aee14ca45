/*
 * Converts CheckoutReloadOrderRequestDto to and from JSON with Moshi, handing each field's value
 * to a per-type adapter fetched once from the Moshi instance at construction. Reading walks the
 * object's keys, matches them against a prebuilt name table and keeps the values in local nullable
 * variables. The DTO is built only after the closing brace, so a missing OrderId is reported at
 * that point. Writing emits the five keys in a fixed order.
 */
package com.evsara.shared.networkservice.api.brasavio.dto

import com.evsara.shared.networkservice.api.payment.dto.PaymentSourceDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

internal class CheckoutReloadOrderRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutReloadOrderRequestDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("OrderId", "CreditCardPaymentSource",
        "Latitude", "Longitude", "csc")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(), "orderId")

    private val paymentSourceAdapter: JsonAdapter<PaymentSourceDto?>
            = moshi.adapter(PaymentSourceDto::class.java,
        emptySet(), "paymentSource")

    /**
     * One adapter serves both Latitude and Longitude, and the name passed here only labels lookup
     * error messages.
     */
    private val doubleAdapter: JsonAdapter<Double?>
            = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "latitude")

    private val stringAdapter: JsonAdapter<String?>
            = moshi.adapter(String::class.java,
        emptySet(), "csc")

    override fun toString(): String = "GeneratedJsonAdapter(CheckoutReloadOrderRequestDto)"

    override fun fromJson(reader: JsonReader): CheckoutReloadOrderRequestDto {
        reader.beginObject()

        var orderId: Int? = null
        var paymentSource: PaymentSourceDto? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var csc: String? = null

        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped name first, then value, so extra server fields
            // are ignored, and a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for OrderId is rejected here, while an absent OrderId is
                // caught only after the loop.
                0 -> orderId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "orderId",
                    "OrderId", reader)
                1 -> paymentSource = paymentSourceAdapter.fromJson(reader)
                2 -> latitude = doubleAdapter.fromJson(reader)
                3 -> longitude = doubleAdapter.fromJson(reader)
                4 -> csc = stringAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        // For {"OrderId":5,"Extra":1,"Latitude":2.5} the result has orderId 5, latitude 2.5 and
        // null for the other three fields.
        return CheckoutReloadOrderRequestDto(
            orderId = orderId ?: throw Util.missingProperty(
                "orderId", "OrderId", reader
            ),
            paymentSource = paymentSource,
            latitude = latitude,
            longitude = longitude,
            csc = csc,
        )
    }

    override fun toJson(
        writer: JsonWriter, dto: CheckoutReloadOrderRequestDto?, ) {
        if (dto == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("OrderId")
        intAdapter.toJson(writer, dto.orderId)

        writer.name("CreditCardPaymentSource")
        paymentSourceAdapter.toJson(writer, dto.paymentSource)

        // With the writer's default of not serializing nulls, a null latitude or longitude drops
        // its key entirely instead of writing null.
        writer.name("Latitude")
        doubleAdapter.toJson(writer, dto.latitude)

        writer.name("Longitude")
        doubleAdapter.toJson(writer, dto.longitude)

        writer.name("csc")
        stringAdapter.toJson(writer, dto.csc)

        writer.endObject()
    }
}

/*
 * Reads and writes CreateNewCreditCardTokenRequestDto as a JSON object. fromJson gathers the five
 * values into nullable locals while it scans the keys. It rejects an explicit null for a required
 * string as soon as that value is read. After the object ends, it rejects any required key that
 * never appeared. Since the class has no defaults, the plain constructor is enough. The nested
 * billing address goes through whatever adapter Moshi returns for BillingAddressDto.
 */
package com.evsara.shared.networkservice.api.payment.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateNewCreditCardTokenRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateNewCreditCardTokenRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "location_id",
        "account_holder_name",
        "account_number",
        "billing_address",
        "exp_date",
    )

    /**
     * One adapter serves all four required string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "locationId",
    )

    /**
     * Nullable, so a missing or null billing_address is accepted and leaves address null.
     */
    private val addressAdapter: JsonAdapter<BillingAddressDto?> = moshi.adapter(
        BillingAddressDto::class.java,
        emptySet(),
        "address",
    )

    override fun fromJson(reader: JsonReader): CreateNewCreditCardTokenRequestDto {
        reader.beginObject()

        var locationId: String? = null
        var holderName: String? = null
        var number: String? = null
        var address: BillingAddressDto? = null
        var expDate: String? = null

        while (reader.hasNext()) {
            // Unknown keys are skipped with their values; a repeated key keeps the last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    locationId = stringAdapter.fromJson(reader)
                    // This catches {"location_id": null} at once; a key that is simply absent is
                    // caught only after the loop.
                    if (locationId == null) throw Util.unexpectedNull("locationId", "location_id", reader)
                }
                1 -> {
                    holderName = stringAdapter.fromJson(reader)
                    if (holderName == null) throw Util.unexpectedNull("holderName", "account_holder_name", reader)
                }
                2 -> {
                    number = stringAdapter.fromJson(reader)
                    if (number == null) throw Util.unexpectedNull("number", "account_number", reader)
                }
                3 -> {
                    address = addressAdapter.fromJson(reader)
                }
                4 -> {
                    expDate = stringAdapter.fromJson(reader)
                    if (expDate == null) throw Util.unexpectedNull("expDate", "exp_date", reader)
                }
            }
        }

        reader.endObject()

        // The checks run in this order, so {"location_id":"a"} reports the missing
        // account_holder_name, not account_number or exp_date.
        if (locationId == null) throw Util.missingProperty("locationId", "location_id", reader)
        if (holderName == null) throw Util.missingProperty("holderName", "account_holder_name", reader)
        if (number == null) throw Util.missingProperty("number", "account_number", reader)
        if (expDate == null) throw Util.missingProperty("expDate", "exp_date", reader)

        return CreateNewCreditCardTokenRequestDto(
            locationId = locationId,
            holderName = holderName,
            number = number,
            address = address,
            expDate = expDate,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreateNewCreditCardTokenRequestDto?) {
        // Accepts only non-null values; to write a possibly null value, wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("location_id")
        stringAdapter.toJson(writer, value_.locationId)

        writer.name("account_holder_name")
        stringAdapter.toJson(writer, value_.holderName)

        writer.name("account_number")
        stringAdapter.toJson(writer, value_.number)

        writer.name("billing_address")
        // How a null address is written depends on the nested adapter and the writer's
        // serializeNulls setting.
        addressAdapter.toJson(writer, value_.address)

        writer.name("exp_date")
        stringAdapter.toJson(writer, value_.expDate)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CreateNewCreditCardTokenRequestDto)"
    }
}

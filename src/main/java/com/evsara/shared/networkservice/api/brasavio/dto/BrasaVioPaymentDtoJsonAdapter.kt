/*
 * Reads and writes BrasaVioPaymentDto as a JSON object through Moshi's streaming API directly.
 * Four value adapters are built once from the given Moshi instance and reused, one per value type,
 * each shared by every field of that type. fromJson fills local variables from whichever keys
 * appear and builds the DTO at the end of the object. toJson emits all seven names in a fixed
 * order.
 */
package com.evsara.shared.networkservice.api.brasavio.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BrasaVioPaymentDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BrasaVioPaymentDto>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson must keep the same order; for example "Amount" is index 3 and goes to amount.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "CustomerStatus",
            "Balances",
            "PaymentId",
            "Amount",
            "CollectBy",
            "Location",
            "Note",
        )

    /**
     * Int::class.javaObjectType is the boxed Integer, which lets this adapter's result be null;
     * the same adapter also serves PaymentId.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "customerStatus")

    private val balancesAdapter: JsonAdapter<BalancesDto?> =
        moshi.adapter(BalancesDto::class.java, emptySet(), "balances")

    private val doubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "amount")

    /**
     * This one string adapter covers CollectBy, Location and Note.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "collectBy")

    override fun fromJson(reader: JsonReader): BrasaVioPaymentDto {
        // Every field starts as null and stays null if its key is absent; if a key repeats, the
        // last value read wins.
        var customerStatus: Int? = null
        var balances: BalancesDto? = null
        var paymentId: Int? = null
        var amount: Double? = null
        var collectBy: String? = null
        var location: String? = null
        var note: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> customerStatus = integerAdapter.fromJson(reader)
                1 -> balances = balancesAdapter.fromJson(reader)
                2 -> paymentId = integerAdapter.fromJson(reader)
                3 -> amount = doubleAdapter.fromJson(reader)
                4 -> collectBy = stringAdapter.fromJson(reader)
                5 -> location = stringAdapter.fromJson(reader)
                6 -> note = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BrasaVioPaymentDto(
            customerStatus = customerStatus,
            balances = balances,
            paymentId = paymentId,
            amount = amount,
            collectBy = collectBy,
            location = location,
            note = note,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: BrasaVioPaymentDto?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written for all seven fields in table order; whether a null value keeps its
        // name in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("CustomerStatus")
        integerAdapter.toJson(writer, value.customerStatus)
        writer.name("Balances")
        balancesAdapter.toJson(writer, value.balances)
        writer.name("PaymentId")
        integerAdapter.toJson(writer, value.paymentId)
        writer.name("Amount")
        doubleAdapter.toJson(writer, value.amount)
        writer.name("CollectBy")
        stringAdapter.toJson(writer, value.collectBy)
        writer.name("Location")
        stringAdapter.toJson(writer, value.location)
        writer.name("Note")
        stringAdapter.toJson(writer, value.note)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BrasaVioPaymentDto)"
}

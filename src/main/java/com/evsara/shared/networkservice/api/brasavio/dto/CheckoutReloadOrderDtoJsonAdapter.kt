/*
 * Converts CheckoutReloadOrderDto to and from a JSON object with one optional Balances key. The
 * nested object is handled by the Moshi adapter for BalancesDto, and unknown keys are skipped. A
 * missing or null Balances leaves balances null instead of failing.
 */
package com.evsara.shared.networkservice.api.brasavio.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

class CheckoutReloadOrderDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutReloadOrderDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Balances")

    private val balancesAdapter: JsonAdapter<BalancesDto?> = moshi.adapter(BalancesDto::class.java,
        emptySet<Annotation>(), "balances")

    override fun fromJson(reader: JsonReader): CheckoutReloadOrderDto {
        var balances: BalancesDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check follows, so {"Balances":null} and {} both produce balances = null.
                0 -> balances = balancesAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CheckoutReloadOrderDto(
            balances = balances
        )
    }

    override fun toJson(writer: JsonWriter, value_: CheckoutReloadOrderDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Balances")
        balancesAdapter.toJson(writer, value_.balances)
        writer.endObject()
    }

    /**
     * Capacity 44 is 21 prefix characters, 22 for the class name and one parenthesis.
     */
    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("CheckoutReloadOrderDto")
            append(')')
        }
}

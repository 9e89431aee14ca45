/*
 * Converts between BrasaVioBalanceDto and a JSON object using Moshi's streaming reader and writer.
 * The BalancesDto adapter is looked up once, at construction, and both directions reuse it.
 * fromJson keeps only the Balances key, while toJson always names Balances and passes the field,
 * null or not, to that adapter.
 */
package com.evsara.shared.networkservice.api.brasavio.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

class BrasaVioBalanceDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BrasaVioBalanceDto>() {

    private val options = JsonReader.Options.of(
        "Balances"
    )

    private val balancesAdapter = moshi.adapter<BalancesDto?>(
        BalancesDto::class.java,
        emptySet(),
        "balances"
    )

    override fun fromJson(reader: JsonReader): BrasaVioBalanceDto {
        reader.beginObject()
        var balances: BalancesDto? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, so 0 is Balances; if the key is
            // repeated, the last value wins, and if it is missing, balances stays null.
            when (reader.selectName(options)) {
                0 -> balances = balancesAdapter.fromJson(reader)
                -1 -> {
            // On -1 the name has not been consumed yet, so skipName must come before skipValue or
            // the reader falls out of step.
            reader.skipName()
            reader.skipValue()
        }
    }
}
        reader.endObject()
        return BrasaVioBalanceDto(
            balances = balances
        )
    }

    override fun toJson(writer: JsonWriter, value_: BrasaVioBalanceDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Balances")
        balancesAdapter.toJson(writer, value_.balances)
        writer.endObject()
    }

    /**
     * The capacity of 40 is the label's exact length: a 21-character prefix, the 18-character type
     * name and a closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("BrasaVioBalanceDto").append(')')
    }
}

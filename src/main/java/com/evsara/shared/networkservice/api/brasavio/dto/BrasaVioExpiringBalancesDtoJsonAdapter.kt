/*
 * Converts between BrasaVioExpiringBalancesDto and a JSON object whose only known key, Balances,
 * holds an array. fromJson sends that array to a list adapter and skips unknown keys together with
 * their values. toJson writes the Balances name and then the list through the same adapter.
 */
package com.evsara.shared.networkservice.api.brasavio.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class BrasaVioExpiringBalancesDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BrasaVioExpiringBalancesDto>() {

    private val options = JsonReader.Options.of(
        "Balances"
    )

    /**
     * Types.newParameterizedType describes List<ExpiringBalanceDto>, so Moshi returns a collection
     * adapter that reads a JSON array element by element with ExpiringBalanceDto's adapter. The
     * last argument is the property name Moshi uses when it reports that a lookup failed.
     */
    private val balancesAdapter = moshi.adapter<List<ExpiringBalanceDto>?>(
        Types.newParameterizedType(List::class.java, ExpiringBalanceDto::class.java),
        emptySet(),
        "balances"
    )

    override fun fromJson(reader: JsonReader): BrasaVioExpiringBalancesDto {
        reader.beginObject()
        var balances: List<ExpiringBalanceDto>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> balances = balancesAdapter.fromJson(reader)
                -1 -> {
            reader.skipName()
            reader.skipValue()
        }
    }
}
        reader.endObject()
        return BrasaVioExpiringBalancesDto(
            balances = balances
        )
    }

    override fun toJson(writer: JsonWriter, value_: BrasaVioExpiringBalancesDto?) {
        // A null top-level value throws; callers that may pass null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Balances")
        balancesAdapter.toJson(writer, value_.balances)
        writer.endObject()
    }

    /**
     * 49 = 21-character prefix + 27-character type name + 1 closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("BrasaVioExpiringBalancesDto").append(')')
    }
}

/*
 * Converts BalancesDto to and from a JSON object with four optional numeric keys. All four
 * properties share the type Double?, so a single adapter parses and writes every one of them.
 * Reading accepts the keys in any order, skips unknown ones and never fails for a missing key,
 * leaving that balance null. Writing always emits all four keys in a fixed order.
 */
package com.evsara.shared.networkservice.api.brasavio.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

class BalancesDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BalancesDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("TotalBalance", "ExpiringBalance",
        "LoadedBalance", "AvailableToGiftBalance")

    /**
     * Used for all four balances despite its name, since their types and annotations are the same.
     */
    private val totalBalanceAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet<Annotation>(), "totalBalance")

    override fun fromJson(reader: JsonReader): BalancesDto {
        var totalBalance: Double? = null
        var expiringBalance: Double? = null
        var loadedBalance: Double? = null
        var availableToGiftBalance: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow the options order: 0 total, 1 expiring, 2 loaded, 3
            // available-to-gift.
            when (reader.selectName(options)) {
                0 -> totalBalance = totalBalanceAdapter.fromJson(reader)

                1 -> expiringBalance = totalBalanceAdapter.fromJson(reader)

                2 -> loadedBalance = totalBalanceAdapter.fromJson(reader)

                3 -> availableToGiftBalance = totalBalanceAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No missingProperty check runs here, so {"TotalBalance":10.5} yields 10.5 with the other
        // three balances null.
        return BalancesDto(
            totalBalance = totalBalance,
            expiringBalance = expiringBalance,
            loadedBalance = loadedBalance,
            availableToGiftBalance = availableToGiftBalance
        )
    }

    override fun toJson(writer: JsonWriter, value_: BalancesDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("TotalBalance")
        totalBalanceAdapter.toJson(writer, value_.totalBalance)
        writer.name("ExpiringBalance")
        totalBalanceAdapter.toJson(writer, value_.expiringBalance)
        writer.name("LoadedBalance")
        totalBalanceAdapter.toJson(writer, value_.loadedBalance)
        writer.name("AvailableToGiftBalance")
        totalBalanceAdapter.toJson(writer, value_.availableToGiftBalance)
        writer.endObject()
    }

    /**
     * Capacity 33 equals 21 prefix characters plus 11 for BalancesDto plus the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("BalancesDto")
            append(')')
        }
}

/*
 * Reads and writes ExpiringBalanceDto as a JSON object with ExpirationDate and Balance keys, using
 * Moshi's String and boxed Double adapters built once per instance. Both fields are nullable, so
 * decoding never fails on an absent key and only fills what is present.
 */
package com.evsara.shared.networkservice.api.brasavio.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

internal class ExpiringBalanceDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExpiringBalanceDto>() {

    /**
     * Index order here must match the when branches in fromJson, where 0 is ExpirationDate and 1
     * is Balance.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ExpirationDate", "Balance")

    private val stringAdapter: JsonAdapter<String?>
            = moshi.adapter(String::class.java,
        emptySet(), "expirationDate")

    private val doubleAdapter: JsonAdapter<Double?>
            = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "balance")

    override fun toString(): String = "GeneratedJsonAdapter(ExpiringBalanceDto)"

    override fun fromJson(reader: JsonReader): ExpiringBalanceDto {
        reader.beginObject()

        var expirationDate: String? = null
        var balance: Double? = null

        while (reader.hasNext()) {
            // For example, {"Balance":10.0,"Other":true} gives index 1 and then -1, yielding a DTO
            // with balance 10.0 and expirationDate null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> expirationDate = stringAdapter.fromJson(reader)
                1 -> balance = doubleAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        return ExpiringBalanceDto(
            expirationDate = expirationDate,
            balance = balance,
        )
    }

    override fun toJson(
        writer: JsonWriter, dto: ExpiringBalanceDto?, ) {
        // A null dto is rejected outright, so callers that need null output must wrap this adapter
        // with nullSafe().
        if (dto == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("ExpirationDate")
        stringAdapter.toJson(writer, dto.expirationDate)

        writer.name("Balance")
        doubleAdapter.toJson(writer, dto.balance)

        writer.endObject()
    }
}

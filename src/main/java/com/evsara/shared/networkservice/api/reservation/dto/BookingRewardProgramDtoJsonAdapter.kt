/*
 * Converts BookingRewardProgramDto to and from JSON with the keys Name, Balance and
 * RewardTransactions. fromJson matches keys by their index in options, skips unknown ones and
 * leaves any absent field null. toJson writes all three keys in that order on every call. The
 * transaction list is delegated to a Moshi list adapter, whose element type is
 * BookingRewardTransactionDto.
 */
package com.evsara.shared.networkservice.api.reservation.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BookingRewardProgramDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BookingRewardProgramDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Name", "Balance", "RewardTransactions")
    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    private val balanceAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "balance")
    /**
     * A parameterized List type is needed here, because List::class.java alone carries no element
     * type and the entries would not be read as BookingRewardTransactionDto.
     */
    private val transactionsAdapter: JsonAdapter<List<BookingRewardTransactionDto>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, BookingRewardTransactionDto::class.java),
        emptySet(),
        "transactions",
    )

    override fun fromJson(reader: JsonReader): BookingRewardProgramDto {
        var name: String? = null
        var balance: Double? = null
        var transactions: List<BookingRewardTransactionDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nameAdapter.fromJson(reader)
                1 -> balance = balanceAdapter.fromJson(reader)
                2 -> transactions = transactionsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BookingRewardProgramDto(name, balance, transactions)
    }

    override fun toJson(writer: JsonWriter, value: BookingRewardProgramDto?) {
        // A null program throws, so wrap the adapter with nullSafe() to emit JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Name")
        nameAdapter.toJson(writer, value.name)
        writer.name("Balance")
        balanceAdapter.toJson(writer, value.balance)
        writer.name("RewardTransactions")
        transactionsAdapter.toJson(writer, value.transactions)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BookingRewardProgramDto)"
}

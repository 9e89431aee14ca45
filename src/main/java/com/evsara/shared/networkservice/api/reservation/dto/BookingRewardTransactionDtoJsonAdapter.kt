/*
 * Converts BookingRewardTransactionDto to and from a JSON object of TransactionDate, Amount and
 * Description. fromJson reads the keys in any order, skips unknown ones and leaves missing fields
 * null. toJson writes all three keys in that fixed order.
 */
package com.evsara.shared.networkservice.api.reservation.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BookingRewardTransactionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BookingRewardTransactionDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("TransactionDate", "Amount", "Description")
    /**
     * This one String adapter serves both TransactionDate and Description.
     */
    private val dateTimeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "dateTime")
    private val amountAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "amount")

    override fun fromJson(reader: JsonReader): BookingRewardTransactionDto {
        var date: String? = null
        var amount: Double? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"Amount":2.5,"Note":"x"} the indices are 1 and then -1, giving a transaction
            // with a null date, amount 2.5 and a null description.
            when (reader.selectName(options)) {
                0 -> date = dateTimeAdapter.fromJson(reader)
                1 -> amount = amountAdapter.fromJson(reader)
                2 -> description = dateTimeAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BookingRewardTransactionDto(date, amount, description)
    }

    override fun toJson(writer: JsonWriter, value: BookingRewardTransactionDto?) {
        // Null input throws rather than writing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("TransactionDate")
        dateTimeAdapter.toJson(writer, value.dateTime)
        writer.name("Amount")
        amountAdapter.toJson(writer, value.amount)
        writer.name("Description")
        dateTimeAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BookingRewardTransactionDto)"
}

/*
 * Reads and writes BrasaVioTransactionDto as a JSON object through Moshi's streaming reader and
 * writer. Only two value adapters are needed, both taken from the Moshi instance once at
 * construction. A boxed-Double adapter handles Amount and TipAmount, and a String adapter handles
 * the eight text fields. fromJson collects values into locals and builds the DTO at the end of the
 * object, while toJson emits all ten names in table order.
 */
package com.evsara.shared.networkservice.api.brasavio.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BrasaVioTransactionDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BrasaVioTransactionDto>() {
    /**
     * selectName returns a name's position in this list, which must line up with the when branches
     * in fromJson; for instance "Notes" returns 7 and is stored in notes.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "Amount",
            "TipAmount",
            "TransactionDate",
            "Type",
            "GiftFirstName",
            "GiftLastName",
            "GiftMessage",
            "Notes",
            "CollectedBy",
            "Description",
        )

    /**
     * Double::class.javaObjectType is the boxed java.lang.Double, which lets this adapter's result
     * be null.
     */
    private val doubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "amount")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "transactionDate")

    override fun fromJson(reader: JsonReader): BrasaVioTransactionDto {
        // Absent keys leave their local at null, so a response holding only Amount produces a DTO
        // whose other nine properties are null.
        var amount: Double? = null
        var tipAmount: Double? = null
        var transactionDate: String? = null
        var type: String? = null
        var giftFirstName: String? = null
        var giftLastName: String? = null
        var giftMessage: String? = null
        var notes: String? = null
        var collectedBy: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> amount = doubleAdapter.fromJson(reader)
                1 -> tipAmount = doubleAdapter.fromJson(reader)
                2 -> transactionDate = stringAdapter.fromJson(reader)
                3 -> type = stringAdapter.fromJson(reader)
                4 -> giftFirstName = stringAdapter.fromJson(reader)
                5 -> giftLastName = stringAdapter.fromJson(reader)
                6 -> giftMessage = stringAdapter.fromJson(reader)
                7 -> notes = stringAdapter.fromJson(reader)
                8 -> collectedBy = stringAdapter.fromJson(reader)
                9 -> description = stringAdapter.fromJson(reader)
                -1 -> {
                    // skipValue discards the whole value, including a nested object or array, so
                    // reading resumes at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BrasaVioTransactionDto(
            amount = amount,
            tipAmount = tipAmount,
            transactionDate = transactionDate,
            type = type,
            giftFirstName = giftFirstName,
            giftLastName = giftLastName,
            giftMessage = giftMessage,
            notes = notes,
            collectedBy = collectedBy,
            description = description,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: BrasaVioTransactionDto?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written for all ten fields in table order; whether a null value keeps its name
        // in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("Amount")
        doubleAdapter.toJson(writer, value.amount)
        writer.name("TipAmount")
        doubleAdapter.toJson(writer, value.tipAmount)
        writer.name("TransactionDate")
        stringAdapter.toJson(writer, value.transactionDate)
        writer.name("Type")
        stringAdapter.toJson(writer, value.type)
        writer.name("GiftFirstName")
        stringAdapter.toJson(writer, value.giftFirstName)
        writer.name("GiftLastName")
        stringAdapter.toJson(writer, value.giftLastName)
        writer.name("GiftMessage")
        stringAdapter.toJson(writer, value.giftMessage)
        writer.name("Notes")
        stringAdapter.toJson(writer, value.notes)
        writer.name("CollectedBy")
        stringAdapter.toJson(writer, value.collectedBy)
        writer.name("Description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BrasaVioTransactionDto)"
}

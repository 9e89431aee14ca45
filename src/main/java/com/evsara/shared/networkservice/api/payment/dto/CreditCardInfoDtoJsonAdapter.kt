/*
 * Converts CreditCardInfoDto to and from JSON and hands the nested value to whatever adapter Moshi
 * supplies for PaymentSourceDto. Reading never fails over a missing key, because the only property
 * is nullable. Writing always emits that one key.
 */
package com.evsara.shared.networkservice.api.payment.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CreditCardInfoDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreditCardInfoDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "CreditCardInfo",
    )

    private val infoAdapter: JsonAdapter<PaymentSourceDto?> = moshi.adapter(
        PaymentSourceDto::class.java,
        emptySet(),
        "info",
    )

    override fun fromJson(reader: JsonReader): CreditCardInfoDto {
        reader.beginObject()
        var info: PaymentSourceDto? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Key matching is exact, so a key cased differently, such as creditCardInfo,
                // counts as unknown and leaves info null; a repeated key keeps the last value.
                0 -> info = infoAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        return CreditCardInfoDto(
            info = info,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreditCardInfoDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("CreditCardInfo")
        // The key is written even when info is null; the writer's serializeNulls setting decides
        // whether it stays in the output.
        infoAdapter.toJson(writer, value_.info)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CreditCardInfoDto)"
    }
}

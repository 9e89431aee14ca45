/*
 * Converts BuildReloadOrderRequestDto to and from a JSON object holding one Amount key. The nested
 * ReloadAmountDto value is delegated to the adapter Moshi supplies for that type, so this class
 * handles only the outer object. Amount is required on read: a null value fails at once, and an
 * object lacking the key fails once it has been fully consumed.
 */
package com.evsara.shared.networkservice.api.brasavio.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

class BuildReloadOrderRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BuildReloadOrderRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Amount")

    private val amountAdapter: JsonAdapter<ReloadAmountDto> = moshi.adapter(ReloadAmountDto::class.java,
        emptySet<Annotation>(), "amount")

    override fun fromJson(reader: JsonReader): BuildReloadOrderRequestDto {
        var amount: ReloadAmountDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for Amount fails here with unexpectedNull rather than later as a
                // missing property.
                0 -> amount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "Amount",
                        reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BuildReloadOrderRequestDto(
            amount = amount ?: throw Util.missingProperty("amount", "Amount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BuildReloadOrderRequestDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Amount")
        amountAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }

    /**
     * Capacity 48 is 21 prefix characters, 26 for the class name and one parenthesis.
     */
    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("BuildReloadOrderRequestDto")
            append(')')
        }
}

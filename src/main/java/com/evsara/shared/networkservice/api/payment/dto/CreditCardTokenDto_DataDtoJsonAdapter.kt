/*
 * Reads and writes the nested data object of a card token as a JSON object with a single id key,
 * passing the value to a Moshi string adapter.
 */
package com.evsara.shared.networkservice.api.payment.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CreditCardTokenDto_DataDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<CreditCardTokenDto.DataDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    override fun fromJson(reader: JsonReader): CreditCardTokenDto.DataDto {
        reader.beginObject()
        var id: String? = null
        while (reader.hasNext()) {
            // Any key other than id selects -1, and its name and value are both skipped so the
            // reader stays on the next key; for example {"id":"x","extra":1} yields DataDto(id =
            // "x").
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // If id never appears, the result carries a null id instead of failing.
        reader.endObject()
        return CreditCardTokenDto.DataDto(
                id = id
        )
    }

    override fun toJson(writer: JsonWriter, dto: CreditCardTokenDto.DataDto?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, dto.id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CreditCardTokenDto.DataDto)"
}

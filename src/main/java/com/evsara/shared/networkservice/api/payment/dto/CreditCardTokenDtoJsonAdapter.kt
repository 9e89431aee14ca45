/*
 * Converts CreditCardTokenDto to and from a JSON object with the keys type and data. The string
 * goes through a Moshi string adapter, and the nested object goes through the DataDto adapter
 * taken from the same Moshi instance. Reading walks the object key by key and builds the DTO once
 * the object closes. Writing emits both keys in a fixed order.
 */
package com.evsara.shared.networkservice.api.payment.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CreditCardTokenDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CreditCardTokenDto>() {
    /**
     * Index order here must match the when branches in fromJson: type is 0 and data is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")
    private val dataDtoAdapter: JsonAdapter<CreditCardTokenDto.DataDto> =
            moshi.adapter(CreditCardTokenDto.DataDto::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): CreditCardTokenDto {
        reader.beginObject()
        var type: String? = null
        var data: CreditCardTokenDto.DataDto? = null
        while (reader.hasNext()) {
            // A missing key leaves its field null, and a repeated key overwrites the earlier
            // value, so the last one wins.
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader)
                1 -> data = dataDtoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CreditCardTokenDto(
                type = type,
                data = data
        )
    }

    override fun toJson(writer: JsonWriter, dto: CreditCardTokenDto?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, dto.type)
        writer.name("data")
        dataDtoAdapter.toJson(writer, dto.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CreditCardTokenDto)"
}

/*
 * Serialises PaymentSourceDto as a JSON object with the keys Type and SourceInfo. The integer goes
 * to a boxed Int adapter, and the nested object goes to the adapter Moshi supplies for
 * PaymentSourceInfoDto.
 */
package com.evsara.shared.networkservice.api.payment.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentSourceDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentSourceDto>() {
    /**
     * Keys must match exactly, so a lowercase type key falls to the -1 branch and is skipped;
     * index 0 is Type and index 1 is SourceInfo.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Type", "SourceInfo")
    private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "type")
    private val sourceInfoDtoAdapter: JsonAdapter<PaymentSourceInfoDto> =
            moshi.adapter(PaymentSourceInfoDto::class.java, emptySet(), "sourceInfo")

    override fun fromJson(reader: JsonReader): PaymentSourceDto {
        reader.beginObject()
        var type: Int? = null
        var sourceInfo: PaymentSourceInfoDto? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = integerAdapter.fromJson(reader)
                1 -> sourceInfo = sourceInfoDtoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PaymentSourceDto(
                type = type,
                sourceInfo = sourceInfo
        )
    }

    /**
     * Keys are written in the fixed order Type then SourceInfo, whatever order they arrived in,
     * and the nested value is written by the same adapter that reads it.
     */
    override fun toJson(writer: JsonWriter, dto: PaymentSourceDto?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Type")
        integerAdapter.toJson(writer, dto.type)
        writer.name("SourceInfo")
        sourceInfoDtoAdapter.toJson(writer, dto.sourceInfo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentSourceDto)"
}

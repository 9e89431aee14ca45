/*
 * Converts between GetEarnedYardEventInfoRequestDto and a JSON object with the keys Id and Date.
 * fromJson scans the keys in any order and skips unknown ones. It throws if either key is missing
 * or holds null. toJson writes both keys in a fixed order, using the same adapters created once
 * from the Moshi instance.
 */
package com.evsara.shared.networkservice.api.yards.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetEarnedYardEventInfoRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<GetEarnedYardEventInfoRequestDto>() {
    /**
     * Index 0 maps to Id and index 1 to Date in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "Date")
    private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val dateAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "date")

    override fun fromJson(reader: JsonReader): GetEarnedYardEventInfoRequestDto {
        reader.beginObject()
        var id: Int? = null
        var date: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Id comes from a primitive Int adapter, so a JSON null throws unexpectedNull at
                // once, and a repeated key overwrites the earlier value.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
                1 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "Date", reader)
                -1 -> {
                    // Unknown keys are consumed with their values so that reading can continue
                    // with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are reported only after the whole object is consumed; an object holding
        // just Date throws for Id.
        return GetEarnedYardEventInfoRequestDto(
            id = id ?: throw Util.missingProperty("id", "Id", reader),
            date = date ?: throw Util.missingProperty("date", "Date", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetEarnedYardEventInfoRequestDto?) {
        // Null input is refused; callers that need null output wrap this adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        idAdapter.toJson(writer, value.id)
        writer.name("Date")
        dateAdapter.toJson(writer, value.date)
        writer.endObject()
    }

    override fun toString(): String = buildString(54) { append("GeneratedJsonAdapter(GetEarnedYardEventInfoRequestDto)") }
}

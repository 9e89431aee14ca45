/*
 * Reads and writes RoundTypeDto as a JSON object with the keys Id and Name. fromJson accepts the
 * two keys in any order, keeps the last value when a key repeats, and skips unknown keys. Because
 * both fields are nullable, no key is required. toJson writes Id and then Name.
 */
package com.evsara.shared.networkservice.api.scoring.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RoundTypeDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RoundTypeDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "Name")

    /**
     * javaObjectType requests the boxed Integer adapter, so that Id can be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): RoundTypeDto {
        var id: Int? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null or absent value stays null rather than being rejected.
                0 -> id = nullableIntAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RoundTypeDto(
                id = id,
                name = name
        )
    }

    override fun toJson(writer: JsonWriter, value: RoundTypeDto?) {
        // A null DTO is rejected; only its fields may be null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("Name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RoundTypeDto)"
    }
}

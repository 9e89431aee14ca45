/*
 * Reads and writes SpinAndWinConfigDto JSON with Moshi, passing the description string and the
 * list of values to adapters fetched from the Moshi instance when this adapter is built. fromJson
 * walks the object's keys and matches each against the option table by index. It keeps the last
 * value seen for a repeated key and skips unknown keys along with their values. toJson always
 * names both keys in a fixed order.
 */
package com.evsara.shared.repository.config.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SpinAndWinConfigDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SpinAndWinConfigDto>() {
    /**
     * A key's position in this list is the index selectName returns, so it must stay in step with
     * the when branches in fromJson: 0 is description and 1 is values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "values")

    private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "description")

    /**
     * Built as a parameterized List of Value, so Moshi decodes each element with whatever adapter
     * it resolves for Value.
     */
    private val valuesAdapter:
            JsonAdapter<List<SpinAndWinConfigDto.Value>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        SpinAndWinConfigDto.Value::class.java), emptySet(), "values")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SpinAndWinConfigDto").append(')')
    }

    override fun fromJson(reader: JsonReader): SpinAndWinConfigDto {
        var description: String? = null
        var values: List<SpinAndWinConfigDto.Value>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> description = descriptionAdapter.fromJson(reader)
                1 -> values = valuesAdapter.fromJson(reader)
                -1 -> {
                    // An unrecognised key, for example "extra", is dropped together with its whole
                    // value, so extra fields do not cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its field null here, and no default is applied.
        return SpinAndWinConfigDto(
                description = description,
                values = values
        )
    }

    override fun toJson(writer: JsonWriter, value: SpinAndWinConfigDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        descriptionAdapter.toJson(writer, value.description)
        writer.name("values")
        valuesAdapter.toJson(writer, value.values)
        writer.endObject()
    }
}

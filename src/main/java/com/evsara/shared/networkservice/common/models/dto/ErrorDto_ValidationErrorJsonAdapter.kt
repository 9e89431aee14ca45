/*
 * Converts ErrorDto.ValidationError to and from a JSON object with the keys FieldName and
 * Messages. Moshi supplies this adapter for the elements of the ValidationErrors list that
 * ErrorDtoJsonAdapter requests. fromJson fills two nullable locals and skips unknown names. It
 * then calls the constructor directly, since neither parameter has a default, so no mask or
 * reflection is needed.
 */
package com.evsara.shared.networkservice.common.models.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ErrorDto_ValidationErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ErrorDto.ValidationError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("FieldName", "Messages")

    /**
     * Used only for fieldName. The label argument matters only if Moshi cannot build the adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "fieldName")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "messages")

    override fun fromJson(reader: JsonReader): ErrorDto.ValidationError {
        reader.beginObject()
        var fieldName: String? = null
        var messages: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> fieldName = nullableStringAdapter.fromJson(reader)
                // An absent Messages key or a JSON null leaves null, which is distinct from an
                // empty array, which gives an empty list.
                1 -> messages = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ErrorDto.ValidationError(
            fieldName = fieldName,
            messages = messages,
        )
    }

    /**
     * Writes both keys in a fixed order. A null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ErrorDto.ValidationError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("FieldName")
        nullableStringAdapter.toJson(writer, value.fieldName)
        writer.name("Messages")
        nullableListOfStringAdapter.toJson(writer, value.messages)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ErrorDto.ValidationError)"
}

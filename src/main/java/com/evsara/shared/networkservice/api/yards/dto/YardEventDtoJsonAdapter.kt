/*
 * Converts YardEventDto to and from a JSON object with capitalized keys. Reading walks the object
 * once and matches each key against the options table. It decodes each value into a local and
 * builds the DTO from those locals at the end. Writing emits all eight keys in a fixed order.
 */
package com.evsara.shared.networkservice.api.yards.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class YardEventDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<YardEventDto>() {
    /**
     * Order matters because selectName returns the matched key's position here, and the when
     * branches in fromJson depend on it; inserting a key shifts every branch index after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Id",
        "Amount",
        "Limit",
        "LimitType",
        "Name",
        "Description",
        "Status",
        "Type"
    )

    /**
     * The boxed Integer type gives an adapter that accepts JSON null, and this one instance serves
     * all five Int fields.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "id"
    )

    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "amount"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    override fun fromJson(reader: JsonReader): YardEventDto {
        // The locals start null, so any key the payload omits stays null in the result, and a
        // repeated key keeps its last value.
        var id: Int? = null
        var amount: Double? = null
        var limit: Int? = null
        var limitType: Int? = null
        var name: String? = null
        var description: String? = null
        var status: Int? = null
        var type: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name is skipped before
                    // its value; an unknown key such as "Extra" is dropped without error.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = intAdapter.fromJson(reader)
                1 -> amount = doubleAdapter.fromJson(reader)
                2 -> limit = intAdapter.fromJson(reader)
                3 -> limitType = intAdapter.fromJson(reader)
                4 -> name = stringAdapter.fromJson(reader)
                5 -> description = stringAdapter.fromJson(reader)
                6 -> status = intAdapter.fromJson(reader)
                7 -> type = intAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return YardEventDto(
            id = id,
            amount = amount,
            limit = limit,
            limitType = limitType,
            name = name,
            description = description,
            status = status,
            type = type
        )
    }

    override fun toJson(writer: JsonWriter, value_: YardEventDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Null fields still pass through their adapters. Whether their keys appear in the output
        // depends on the writer's serializeNulls setting.
        writer.name("Id").also { intAdapter.toJson(writer, value_.id) }
        writer.name("Amount").also { doubleAdapter.toJson(writer, value_.amount) }
        writer.name("Limit").also { intAdapter.toJson(writer, value_.limit) }
        writer.name("LimitType").also { intAdapter.toJson(writer, value_.limitType) }
        writer.name("Name").also { stringAdapter.toJson(writer, value_.name) }
        writer.name("Description").also { stringAdapter.toJson(writer, value_.description) }
        writer.name("Status").also { intAdapter.toJson(writer, value_.status) }
        writer.name("Type").also { intAdapter.toJson(writer, value_.type) }
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(YardEventDto)"
    }
}

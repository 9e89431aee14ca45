/*
 * Reads and writes GetYardShopItemDetailsRequestDto as a JSON object whose only required key is
 * Id, an integer. fromJson collects Id while skipping unknown keys, then rejects a null or absent
 * Id. toJson writes Id alone.
 */
package com.evsara.shared.networkservice.api.yards.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class GetYardShopItemDetailsRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetYardShopItemDetailsRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    override fun fromJson(reader: JsonReader): GetYardShopItemDetailsRequestDto {
        reader.beginObject()
        var id: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If Id appears twice, the later value wins, because each match overwrites id.
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "Id", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs after endObject, so Id may appear anywhere in the object. Bodies such as
        // {} or {"x":1} reach this throw.
        if (id == null) {
            throw Util.missingProperty("id", "Id", reader)
        }
        return GetYardShopItemDetailsRequestDto(id = id)
    }

    override fun toJson(
        writer: JsonWriter,
        dto: GetYardShopItemDetailsRequestDto?,
    ) {
        // A null dto is refused here rather than written as JSON null.
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        intAdapter.toJson(writer, dto.id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetYardShopItemDetailsRequestDto)"
}

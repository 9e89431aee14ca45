/*
 * Converts CancelYardRedemptionDto to and from a JSON object whose only recognised key is "Id".
 * fromJson walks the object's names, reads "Id" through idAdapter, skips any other key, and throws
 * if "Id" is null or absent; toJson writes that single key back.
 */
package com.evsara.shared.networkservice.api.yards.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CancelYardRedemptionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CancelYardRedemptionDto>() {
    /**
     * selectName returns the index into this list, so 0 means "Id" and -1 means any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id")

    private val idAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")


    override fun fromJson(reader: JsonReader): CancelYardRedemptionDto {
        // Stays null until "Id" is read, so the check after the loop can tell a missing key from a
        // present one.
        var id: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader)
                    // An explicit JSON null for "Id" fails at once, since the field is a non-null
                    // Int.
                    if (id == null) {
                        val e: JsonDataException =
                            Util.unexpectedNull("id", "Id", reader)
                        throw e
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (id == null) {
            val e: JsonDataException =
                Util.missingProperty("id", "Id", reader)
            throw e
        } else {
            CancelYardRedemptionDto(id)
        }
    }

    override fun toJson(writer: JsonWriter, value: CancelYardRedemptionDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        idAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CancelYardRedemptionDto)"
}

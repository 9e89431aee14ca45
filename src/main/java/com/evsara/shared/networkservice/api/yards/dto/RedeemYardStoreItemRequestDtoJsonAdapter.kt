/*
 * Converts RedeemYardStoreItemRequestDto to and from a JSON object with the keys Id, UseBrasaVio
 * and csc. fromJson keeps one nullable local per key and fills each as its key arrives, in any
 * order, skipping unknown keys. It then checks the two required fields before building the DTO.
 * toJson writes all three keys in a fixed order.
 */
package com.evsara.shared.networkservice.api.yards.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class RedeemYardStoreItemRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RedeemYardStoreItemRequestDto>() {
    /**
     * Option order gives the branch indexes: Id is 0, UseBrasaVio is 1, csc is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "UseBrasaVio", "csc")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "useBrasaVio")

    /**
     * Typed as a nullable String so that a JSON null for csc passes through as null instead of
     * raising an error.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "csc")

    /**
     * Missing or null Id and UseBrasaVio throw, while a missing or null csc stays null.
     */
    override fun fromJson(reader: JsonReader): RedeemYardStoreItemRequestDto {
        reader.beginObject()
        var id: Int? = null
        var useBrasaVio: Boolean? = null
        var csc: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "Id", reader)
                    }
                }
                1 -> {
                    useBrasaVio = booleanAdapter.fromJson(reader)
                    if (useBrasaVio == null) {
                        throw Util.unexpectedNull("useBrasaVio", "UseBrasaVio", reader)
                    }
                }
                // Unlike branches 0 and 1, there is no null check here. For example,
                // {"Id":5,"UseBrasaVio":true,"csc":null} yields csc = null.
                2 -> {
                    csc = stringAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Id is checked before UseBrasaVio, so a body missing both keys reports Id.
        if (id == null) {
            throw Util.missingProperty("id", "Id", reader)
        }
        if (useBrasaVio == null) {
            throw Util.missingProperty("useBrasaVio", "UseBrasaVio", reader)
        }
        return RedeemYardStoreItemRequestDto(
            id = id,
            useBrasaVio = useBrasaVio,
            csc = csc,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        dto: RedeemYardStoreItemRequestDto?,
    ) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output key order is always Id, UseBrasaVio, csc, whatever order the keys were read in.
        writer.beginObject()
        writer.name("Id")
        intAdapter.toJson(writer, dto.id)
        writer.name("UseBrasaVio")
        booleanAdapter.toJson(writer, dto.useBrasaVio)
        writer.name("csc")
        // How a null csc is written is left to stringAdapter and the writer's settings.
        stringAdapter.toJson(writer, dto.csc)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RedeemYardStoreItemRequestDto)"
}

/*
 * Reads and writes UpdateAddOnProductRequestDto as a JSON object in which the ReservationId and
 * Products keys are both required. The adapter fetches one delegate adapter per field from the
 * Moshi instance once, when it is constructed. fromJson accepts the keys in any order and builds
 * the DTO only after the object is closed. toJson always writes the two keys in the same order.
 */
package com.evsara.shared.networkservice.api.reservation.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter as JsonOutput
import com.squareup.moshi.Types as TypeFactory

import com.squareup.moshi.internal.Util as JsonErrors

class UpdateAddOnProductRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateAddOnProductRequestDto>() {

    /**
     * The position of each name in this table sets the index that selectName returns, so 0 means
     * ReservationId and 1 means Products.
     */
    private val options = JsonReader.Options.of(
        "ReservationId", "Products"
    )

    private val reservationIdAdapter = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!, emptySet(), "reservationId"
    )

    private val productsAdapter = moshi.adapter<List<UpdateAddOnProductDto>>(
        TypeFactory.newParameterizedType(
            MutableList::class.java,
            UpdateAddOnProductDto::class.java
        ), emptySet(), "products"
    )

    @Suppress("UNCHECKED_CAST", "ThrowableNotThrown")
    override fun fromJson(reader: JsonReader): UpdateAddOnProductRequestDto {
        reader.beginObject()

        var reservationId: Int? = null
        var products: List<UpdateAddOnProductDto>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key that is not in the table yields -1, and both its name and its whole
                    // value are skipped, so unknown fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null fails here with a JsonDataException. If a key appears
                // twice, the later value overwrites the earlier one.
                0 -> reservationId = reservationIdAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "reservationId", "ReservationId", reader
                )

                1 -> products = productsAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "products", "Products", reader
                )

                else -> continue
            }
        }
        reader.endObject()

        // A key that never appeared leaves its local null, which throws a missing-property
        // JsonDataException that cites the reader path.
        return UpdateAddOnProductRequestDto(
            reservationId = reservationId ?: throw JsonErrors.missingProperty(
                "reservationId", "ReservationId", reader
            ),
            products = products ?: throw JsonErrors.missingProperty(
                "products", "Products", reader
            )
        )
    }

    override fun toJson(writer: JsonOutput, dto: UpdateAddOnProductRequestDto?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("ReservationId")
        reservationIdAdapter.toJson(writer, dto.reservationId)
        writer.name("Products")
        productsAdapter.toJson(writer, dto.products)
        writer.endObject()
    }

    /**
     * The capacity of 50 equals the length of the built text: 21 + 28 + 1 characters.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(")
        append("UpdateAddOnProductRequestDto")
        append(")")
    }
}

/*
 * Converts BookingDetailsRequestDto to and from a JSON object with a single required ReservationId
 * key, using Moshi's int adapter for the value. Reading fails when the key is absent or null, and
 * writing always emits the one key.
 */
package com.evsara.shared.networkservice.api.reservation.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BookingDetailsRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BookingDetailsRequestDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "ReservationId",
        )

    /**
     * Int::class.java is the primitive int type, so this delegate never yields null. A JSON null
     * for ReservationId fails the read rather than producing a missing id.
     */
    private val reservationIdAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "reservationId",
        )

    override fun fromJson(reader: JsonReader): BookingDetailsRequestDto {
        var reservationId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    reservationId =
                        reservationIdAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "reservationId",
                                "ReservationId",
                                reader,
                            )
                }
                -1 -> {
                    // Unknown keys are consumed and dropped, so extra keys alongside ReservationId
                    // do not stop the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A null reservationId at this point means the key never appeared. That throws a
        // missing-property error naming both the property and its JSON key.
        return BookingDetailsRequestDto(
            reservationId =
                reservationId ?: throw Util.missingProperty(
                    "reservationId",
                    "ReservationId",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        dto: BookingDetailsRequestDto?,
    ) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ReservationId")
        reservationIdAdapter.toJson(writer, dto.reservationId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BookingDetailsRequestDto)"
}

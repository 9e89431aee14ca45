/*
 * Reads and writes BookingPlayerRequestDto as a two-key JSON object in which both values are
 * required. fromJson collects the keys in any order and ignores unknown ones. It rejects the input
 * if either value is an explicit null or is missing, and toJson writes ReservationId and then
 * CustomerGuid.
 */
package com.evsara.shared.networkservice.api.reservation.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BookingPlayerRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BookingPlayerRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ReservationId", "CustomerGuid")
    private val reservationIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.java, emptySet(), "reservationId")
    private val customerGuidAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "customerGuid")

    override fun fromJson(reader: JsonReader): BookingPlayerRequestDto {
        var reservationId: Int? = null
        var customerGuid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for ReservationId fails at once through Util.unexpectedNull,
                // which names both the Kotlin property and the JSON key.
                0 -> reservationId = reservationIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("reservationId", "ReservationId", reader)
                1 -> customerGuid = customerGuidAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("customerGuid", "CustomerGuid", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run only after the whole object is read, so key order never matters, while
        // {"ReservationId":3} ends in Util.missingProperty for customerGuid.
        return BookingPlayerRequestDto(
            reservationId ?: throw Util.missingProperty("reservationId", "ReservationId", reader),
            customerGuid ?: throw Util.missingProperty("customerGuid", "CustomerGuid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BookingPlayerRequestDto?) {
        // A null request throws rather than being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ReservationId")
        reservationIdAdapter.toJson(writer, value.reservationId)
        writer.name("CustomerGuid")
        customerGuidAdapter.toJson(writer, value.customerGuid)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BookingPlayerRequestDto)"
}

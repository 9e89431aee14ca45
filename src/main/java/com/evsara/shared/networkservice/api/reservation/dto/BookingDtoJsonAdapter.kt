/*
 * Converts BookingDto to and from a JSON object with capitalised keys such as Id and FacilityName.
 * Reading walks the object once and matches each key against the options table by index. Each
 * value goes to one of four shared adapters, for Int, String, Double and Boolean. Writing emits
 * all nine keys in a fixed order through the same adapters, and no field is required.
 */
package com.evsara.shared.networkservice.api.reservation.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BookingDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BookingDto>() {
    /**
     * The order of these keys fixes the indices that selectName returns in fromJson, so inserting
     * or reordering a name shifts every when branch that follows it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Id", "MidaZoTeeDateTime", "NumberOfPlayers", "TotalAmount",
        "FacilityId", "FacilityName", "CourseId", "CourseName", "IsCancelled",
    )
    /**
     * This Int adapter, named for id, also reads and writes NumberOfPlayers, FacilityId and
     * CourseId, and the String adapter on the next line serves the tee time and both names.
     */
    private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    private val dateTimeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "dateTime")
    private val totalAmountAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "totalAmount")
    private val isCancelledAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isCancelled")

    override fun fromJson(reader: JsonReader): BookingDto {
        var id: Int? = null
        var dateTime: String? = null
        var numberOfPlayers: Int? = null
        var totalAmount: Double? = null
        var facilityId: Int? = null
        var facilityName: String? = null
        var courseId: Int? = null
        var courseName: String? = null
        var isCancelled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"Id":7,"Extra":1,"IsCancelled":true} this yields 0, then -1 so Extra is
            // skipped, then 8, which builds BookingDto(7, null, null, null, null, null, null,
            // null, true); a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader)
                1 -> dateTime = dateTimeAdapter.fromJson(reader)
                2 -> numberOfPlayers = idAdapter.fromJson(reader)
                3 -> totalAmount = totalAmountAdapter.fromJson(reader)
                4 -> facilityId = idAdapter.fromJson(reader)
                5 -> facilityName = dateTimeAdapter.fromJson(reader)
                6 -> courseId = idAdapter.fromJson(reader)
                7 -> courseName = dateTimeAdapter.fromJson(reader)
                8 -> isCancelled = isCancelledAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BookingDto(id, dateTime, numberOfPlayers, totalAmount, facilityId, facilityName, courseId, courseName, isCancelled)
    }

    /**
     * Every key is written on each call, in the order of the options table, whatever the field
     * values are.
     */
    override fun toJson(writer: JsonWriter, value: BookingDto?) {
        // A null booking throws instead of writing JSON null, so callers that need null must wrap
        // this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        idAdapter.toJson(writer, value.id)
        writer.name("MidaZoTeeDateTime")
        dateTimeAdapter.toJson(writer, value.dateTime)
        writer.name("NumberOfPlayers")
        idAdapter.toJson(writer, value.numberOfPlayers)
        writer.name("TotalAmount")
        totalAmountAdapter.toJson(writer, value.totalAmount)
        writer.name("FacilityId")
        idAdapter.toJson(writer, value.facilityId)
        writer.name("FacilityName")
        dateTimeAdapter.toJson(writer, value.facilityName)
        writer.name("CourseId")
        idAdapter.toJson(writer, value.courseId)
        writer.name("CourseName")
        dateTimeAdapter.toJson(writer, value.courseName)
        writer.name("IsCancelled")
        isCancelledAdapter.toJson(writer, value.isCancelled)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BookingDto)"
}

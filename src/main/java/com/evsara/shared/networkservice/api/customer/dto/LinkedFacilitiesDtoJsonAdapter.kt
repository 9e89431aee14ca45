/*
 * Maps an object whose "Facilities" key holds an array of facility objects to LinkedFacilitiesDto
 * and back.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("unused")
class LinkedFacilitiesDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LinkedFacilitiesDto>() {
    private val options = JsonReader.Options.of("Facilities")
    /**
     * Types.newParameterizedType builds the List<LinkedFacilityDto> type, so Moshi returns a list
     * adapter that converts each element with the LinkedFacilityDto adapter. A plain List class
     * would lose the element type.
     */
    private val facilitiesAdapter =
        moshi.adapter<List<LinkedFacilityDto>>(
            Types.newParameterizedType(List::class.java, LinkedFacilityDto::class.java), emptySet(), "facilities"
        )

    override fun fromJson(reader: JsonReader): LinkedFacilitiesDto {
        // A missing or null Facilities key gives null, while [] gives an empty list, so callers
        // can tell the two cases apart.
        var facilities: List<LinkedFacilityDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> facilities = facilitiesAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LinkedFacilitiesDto(facilities)
    }

    override fun toJson(writer: JsonWriter, value_: LinkedFacilitiesDto?) {
        // A null DTO is rejected; nullSafe() is the way to write nullable values.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("Facilities")
        facilitiesAdapter.toJson(writer, value_.facilities)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LinkedFacilitiesDto)"
}

/*
 * Reads and writes MidaZoDto through Moshi, with each field delegated to a type adapter that is
 * resolved once in the constructor and reused on every call. fromJson stores each recognised value
 * in a local and builds the DTO only after endObject. Because of this, key order in the JSON does
 * not matter, and a repeated key keeps its last value. toJson writes all eight keys in a fixed
 * order.
 */
package com.evsara.shared.networkservice.api.midazo.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Maps the capitalised server keys onto MidaZoDto; any key absent from the JSON stays null.
 */
class MidaZoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MidaZoDto>() {
    /**
     * Positions 0 to 7 are the numbers matched in the when of fromJson. Names must match exactly,
     * so a key spelled "teedatetime" falls through to -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "TeeDateTime",
        "MidaZoId",
        "CourseId",
        "CourseName",
        "ValidPrices",
        "GroupSize",
        "PromoteMidaZoId",
        "Discount",
    )
    /**
     * This one adapter serves dateTime, id, courseName and groupSize, even though it is looked up
     * under "dateTime".
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "dateTime")
    /**
     * Shared by courseId and promoteMidaZoId; a JSON number with a fraction, such as 3.5, fails
     * as an Int rather than being truncated.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet<Annotation>(), "courseId")
    /**
     * Each list element is parsed through the adapter Moshi resolves for MidaZoPriceDto.
     */
    private val listOfMidaZoPriceDtoAdapter: JsonAdapter<List<MidaZoPriceDto>?> = moshi.adapter(Types.newParameterizedType(List::class.java, MidaZoPriceDto::class.java), emptySet<Annotation>(), "prices")
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet<Annotation>(), "discount")

    override fun fromJson(reader: JsonReader): MidaZoDto {
        var dateTime: String? = null
        var id: String? = null
        var courseId: Int? = null
        var courseName: String? = null
        var prices: List<MidaZoPriceDto>? = null
        var groupSize: String? = null
        var promoteMidaZoId: Int? = null
        var discount: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> dateTime = stringAdapter.fromJson(reader)
                1 -> id = stringAdapter.fromJson(reader)
                2 -> courseId = integerAdapter.fromJson(reader)
                3 -> courseName = stringAdapter.fromJson(reader)
                4 -> prices = listOfMidaZoPriceDtoAdapter.fromJson(reader)
                5 -> groupSize = stringAdapter.fromJson(reader)
                6 -> promoteMidaZoId = integerAdapter.fromJson(reader)
                7 -> discount = doubleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Positional arguments must follow the constructor order of MidaZoDto. A swapped pair of
        // same-typed fields, such as dateTime and id, would still compile.
        return MidaZoDto(dateTime, id, courseId, courseName, prices, groupSize, promoteMidaZoId, discount)
    }

    override fun toJson(writer: JsonWriter, dto: MidaZoDto?) {
        // A null DTO is rejected before beginObject, so the writer is never left with a half-open
        // object.
        dto ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("TeeDateTime")
        stringAdapter.toJson(writer, dto.dateTime)
        writer.name("MidaZoId")
        stringAdapter.toJson(writer, dto.id)
        writer.name("CourseId")
        integerAdapter.toJson(writer, dto.courseId)
        writer.name("CourseName")
        stringAdapter.toJson(writer, dto.courseName)
        writer.name("ValidPrices")
        listOfMidaZoPriceDtoAdapter.toJson(writer, dto.prices)
        writer.name("GroupSize")
        stringAdapter.toJson(writer, dto.groupSize)
        writer.name("PromoteMidaZoId")
        integerAdapter.toJson(writer, dto.promoteMidaZoId)
        writer.name("Discount")
        doubleAdapter.toJson(writer, dto.discount)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(MidaZoDto)") }
}

/*
 * Converts HoldMidaZoRequestDto to and from a JSON object whose keys use capitalised wire names,
 * through Moshi. fromJson reads the object in one pass, matches each key by index against options,
 * and keeps each value in a nullable local. Once the object is closed, it builds the DTO and
 * throws if a required value never arrived. toJson always writes all six keys in a fixed order.
 * The three delegate adapters are taken from the Moshi instance at construction, and both
 * directions share them.
 */
package com.evsara.shared.networkservice.api.midazo.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress(
    "DEPRECATION",
    "ArrayInDataClass",
    "RedundantVisibilityModifier",
    "UNUSED_PARAMETER",
    "CAST_NEVER_SUCCEEDS",
    "UNCHECKED_CAST",
)
internal class HoldMidaZoRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HoldMidaZoRequestDto>() {
    /**
     * Wire names differ from the Kotlin property names; "PromoteMidaZoId" feeds promoMidaZoId
     * and "PriceColumnId" feeds priceId.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "TeeDateTime",
            "PromoteMidaZoId",
            "MidaZoId",
            "CourseId",
            "GroupSize",
            "PriceColumnId",
        )

    /**
     * One string adapter serves TeeDateTime, MidaZoId and PriceColumnId in both directions.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "dateTime",
        )

    /**
     * Int::class.javaObjectType asks for the boxed integer type, so this adapter can read and
     * write a JSON null, unlike intAdapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "promoMidaZoId",
        )

    /**
     * Int::class.java is the primitive int type; CourseId and GroupSize share this adapter.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "courseId",
        )

    /**
     * Each local starts null, so after the loop a null means the key never appeared. A repeated
     * key overwrites the earlier value: {"CourseId":1,"CourseId":2} yields courseId 2.
     */
    override fun fromJson(reader: JsonReader): HoldMidaZoRequestDto {
        var dateTime: String? = null
        var promoMidaZoId: Int? = null
        var midaZoId: String? = null
        var courseId: Int? = null
        var groupSize: Int? = null
        var priceId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // selectName returns the key's position in options, here 0 for TeeDateTime. An
                // explicit JSON null for a required field fails right away with unexpectedNull,
                // while a key that is absent fails later with missingProperty.
                0 ->
                    dateTime =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "dateTime",
                                "TeeDateTime",
                                reader,
                            )

                // An explicit JSON null is accepted here and leaves promoMidaZoId null, the same
                // as when the key is absent.
                1 -> promoMidaZoId = nullableIntAdapter.fromJson(reader)
                // Index 2 is MidaZoId, read as a string and rejected when it is null.
                2 ->
                    midaZoId =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "midaZoId",
                                "MidaZoId",
                                reader,
                            )

                // Index 3 is CourseId, an integer that must not be null.
                3 ->
                    courseId =
                        intAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "courseId",
                                "CourseId",
                                reader,
                            )

                // Index 4 is GroupSize, which follows the same null rule as CourseId.
                4 ->
                    groupSize =
                        intAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "groupSize",
                                "GroupSize",
                                reader,
                            )

                // Index 5 is PriceColumnId, whose value lands in priceId.
                5 ->
                    priceId =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "priceId",
                                "PriceColumnId",
                                reader,
                            )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: after skipName alone, the unmatched value would be
                    // read next as if it were a key.
                    reader.skipValue()
                }
            }
        }
        // This consumes the closing brace, so the reader sits past the object even when a
        // required-field check below then throws.
        reader.endObject()
        // Required values are checked in argument order, so the first absent one is the one
        // reported. For example, a body holding only TeeDateTime fails on midaZoId. promoMidaZoId
        // has no check and may stay null.
        return HoldMidaZoRequestDto(
            dateTime =
                dateTime ?: throw missingProperty(
                    "dateTime",
                    "TeeDateTime",
                    reader,
                ),
            promoMidaZoId = promoMidaZoId,
            midaZoId =
                midaZoId ?: throw missingProperty(
                    "midaZoId",
                    "MidaZoId",
                    reader,
                ),
            courseId =
                courseId ?: throw missingProperty(
                    "courseId",
                    "CourseId",
                    reader,
                ),
            groupSize =
                groupSize ?: throw missingProperty(
                    "groupSize",
                    "GroupSize",
                    reader,
                ),
            priceId =
                priceId ?: throw missingProperty(
                    "priceId",
                    "PriceColumnId",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: HoldMidaZoRequestDto?,
    ) {
        // A null DTO is refused here rather than written as JSON null; the message names nullSafe
        // for callers that need null output.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys come out in the order of options, whatever order the input used.
        writer.beginObject()
        writer.name("TeeDateTime")
        stringAdapter.toJson(
            writer,
            value_.dateTime,
        )
        // The key is always written, with a JSON null when promoMidaZoId is null, so output
        // always carries all six keys.
        writer.name("PromoteMidaZoId")
        nullableIntAdapter.toJson(
            writer,
            value_.promoMidaZoId,
        )
        writer.name("MidaZoId")
        stringAdapter.toJson(
            writer,
            value_.midaZoId,
        )
        writer.name("CourseId")
        intAdapter.toJson(
            writer,
            value_.courseId,
        )
        writer.name("GroupSize")
        intAdapter.toJson(
            writer,
            value_.groupSize,
        )
        writer.name("PriceColumnId")
        stringAdapter.toJson(
            writer,
            value_.priceId,
        )
        writer.endObject()
    }

    /**
     * The fixed text names the DTO type this adapter handles.
     */
    override fun toString(): String = "GeneratedJsonAdapter(HoldMidaZoRequestDto)"
}

/*
 * Converts ReloadInfoDto to and from a JSON object keyed Description, ReloadAmounts,
 * InitialBonusAmount and InitialBonusExpires, using per-field adapters fetched from Moshi at
 * construction. The ReloadAmounts list is decoded element by element through whatever adapter
 * Moshi holds for ReloadAmountDto, such as ReloadAmountDtoJsonAdapter. Keys may arrive in any
 * order, unknown keys are skipped, and a missing key leaves its property null.
 */
package com.evsara.shared.networkservice.api.brasavio.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter as JsonOutput
import com.squareup.moshi.Types as JsonTypes

class ReloadInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ReloadInfoDto>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("Description", "ReloadAmounts", "InitialBonusAmount", "InitialBonusExpires")

    private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "description"
    )

    /**
     * List<ReloadAmountDto> is built as a parameterized Type because List::class.java alone would
     * lose the element type.
     */
    private val amountsAdapter: JsonAdapter<List<ReloadAmountDto>?> = moshi.adapter(
        JsonTypes.newParameterizedType(List::class.java, ReloadAmountDto::class.java),
        emptySet(),
        "amounts"
    )

    private val initialBonusAmountAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "initialBonusAmount"
    )

    private val initialBonusExpiresAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "initialBonusExpires"
    )

    override fun fromJson(reader: JsonReader): ReloadInfoDto {
        reader.beginObject()
        var description: String? = null
        var amounts: List<ReloadAmountDto>? = null
        var initialBonusAmount: Double? = null
        var initialBonusExpires: Boolean? = null
        while (reader.hasNext()) {
            // selectName returns the option index, so "InitialBonusAmount" gives 2, or it returns
            // -1 for an unlisted key.
            when (reader.selectName(options)) {
                0 -> description = descriptionAdapter.fromJson(reader)
                1 -> amounts = amountsAdapter.fromJson(reader)
                2 -> initialBonusAmount = initialBonusAmountAdapter.fromJson(reader)
                3 -> initialBonusExpires = initialBonusExpiresAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReloadInfoDto(description, amounts, initialBonusAmount, initialBonusExpires)
    }

    override fun toJson(writer: JsonOutput, value_: ReloadInfoDto?) {
        // A null value is refused here. Callers that need to write a nullable value wrap this
        // adapter in nullSafe(), which writes the JSON null itself.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Description")
        descriptionAdapter.toJson(writer, value_.description)
        writer.name("ReloadAmounts")
        amountsAdapter.toJson(writer, value_.amounts)
        writer.name("InitialBonusAmount")
        initialBonusAmountAdapter.toJson(writer, value_.initialBonusAmount)
        writer.name("InitialBonusExpires")
        initialBonusExpiresAdapter.toJson(writer, value_.initialBonusExpires)
        writer.endObject()
    }

    /**
     * The capacity of 35 is exactly the length of the returned text.
     */
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(ReloadInfoDto)") }
}

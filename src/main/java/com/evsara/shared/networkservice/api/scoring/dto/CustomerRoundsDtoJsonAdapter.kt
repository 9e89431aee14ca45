/*
 * Reads and writes the three-member object behind CustomerRoundsDto, delegating each member to a
 * Moshi adapter: lists of CustomerRoundDto and TeeBoxDto, and a single YardsInfoDto. fromJson
 * collects values by key index and builds the DTO once the object closes. toJson writes the three
 * keys in fixed order.
 */
package com.evsara.shared.networkservice.api.scoring.dto

import com.evsara.shared.networkservice.common.models.dto.yards.YardsInfoDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CustomerRoundsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomerRoundsDto>() {
    /**
     * The index order here (0 CustomerRounds, 1 Teeboxes, 2 YardsInfo) is the branch order in
     * fromJson.
     */
    private val customerRoundsOptions = JsonReader.Options.of("CustomerRounds", "Teeboxes", "YardsInfo")
    /**
     * Each round element is decoded by whatever adapter Moshi holds for CustomerRoundDto.
     */
    private val customerRoundsListAdapter = moshi.adapter<List<CustomerRoundDto>?>(
        Types.newParameterizedType(List::class.java, CustomerRoundDto::class.java),
        emptySet(),
        "rounds"
    )
    private val customerRoundsTeeBoxesAdapter = moshi.adapter<List<TeeBoxDto>?>(
        Types.newParameterizedType(List::class.java, TeeBoxDto::class.java),
        emptySet(),
        "teeBoxes"
    )
    private val customerRoundsYardsInfoAdapter = moshi.adapter<YardsInfoDto?>(YardsInfoDto::class.java, emptySet(), "yardsInfo")

    override fun fromJson(reader: JsonReader): CustomerRoundsDto {
        var rounds: List<CustomerRoundDto>? = null
        var teeBoxes: List<TeeBoxDto>? = null
        var yardsInfo: YardsInfoDto? = null

        reader.beginObject()
        // An absent key leaves its value null. An unknown key is skipped name first, since
        // selectName does not consume an unmatched name.
        while (reader.hasNext()) {
            when (reader.selectName(customerRoundsOptions)) {
                0 -> rounds = customerRoundsListAdapter.fromJson(reader)
                1 -> teeBoxes = customerRoundsTeeBoxesAdapter.fromJson(reader)
                2 -> yardsInfo = customerRoundsYardsInfoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return CustomerRoundsDto(
            rounds = rounds,
            teeBoxes = teeBoxes,
            yardsInfo = yardsInfo
        )
    }

    override fun toJson(writer: JsonWriter, value: CustomerRoundsDto?) {
        // Null input throws; wrap this adapter with nullSafe() to allow it.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("CustomerRounds")
        customerRoundsListAdapter.toJson(writer, value.rounds)
        writer.name("Teeboxes")
        customerRoundsTeeBoxesAdapter.toJson(writer, value.teeBoxes)
        writer.name("YardsInfo")
        customerRoundsYardsInfoAdapter.toJson(writer, value.yardsInfo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CustomerRoundsDto)"
}

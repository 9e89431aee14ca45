/*
 * Converts MidaZoRewardProgramDto to and from JSON objects keyed Id, Name, Description, Balance
 * and Promotions. Each value goes to a per-field adapter that the Moshi instance supplies once, at
 * construction. fromJson gathers the fields into local nullable variables while it scans the
 * object, then builds the DTO after the closing brace. toJson writes every key in a fixed order.
 * Description reuses the String adapter held for Name.
 */
package com.evsara.shared.networkservice.api.midazo.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class MidaZoRewardProgramDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MidaZoRewardProgramDto>() {
    /**
     * Positions in this list are the indices selectName returns, so the when branches in fromJson
     * depend on this exact order. Matching is case-sensitive, so a key spelled "id" gets -1 and is
     * skipped, which leaves id null.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "Name", "Description",
        "Balance", "Promotions")

    private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val balanceAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
        "balance")

    private val promotionsAdapter: JsonAdapter<List<RewardProgramPromotionDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        RewardProgramPromotionDto::class.java), emptySet(), "promotions")

    public override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("MidaZoRewardProgramDto").append(')') }

    public override fun fromJson(reader: JsonReader): MidaZoRewardProgramDto {
        var id: Int? = null
        var name: String? = null
        var description: String? = null
        var balance: Double? = null
        var promotions: List<RewardProgramPromotionDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader)
                1 -> name = nameAdapter.fromJson(reader)
                2 -> description = nameAdapter.fromJson(reader)
                3 -> balance = balanceAdapter.fromJson(reader)
                4 -> promotions = promotionsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key absent from the input leaves its variable null. If a key appears twice, the
        // later value wins, so {"Id":1,"Id":2} yields id 2.
        return MidaZoRewardProgramDto(
            id = id,
            name = name,
            description = description,
            balance = balance,
            promotions = promotions,
        )
    }

    public override fun toJson(writer: JsonWriter, dto: MidaZoRewardProgramDto?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        idAdapter.toJson(writer, dto.id)
        writer.name("Name")
        nameAdapter.toJson(writer, dto.name)
        writer.name("Description")
        nameAdapter.toJson(writer, dto.description)
        writer.name("Balance")
        balanceAdapter.toJson(writer, dto.balance)
        writer.name("Promotions")
        promotionsAdapter.toJson(writer, dto.promotions)
        writer.endObject()
    }
}

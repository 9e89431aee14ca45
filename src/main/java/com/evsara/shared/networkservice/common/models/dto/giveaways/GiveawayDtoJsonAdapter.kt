/*
 * Converts GiveawayDto to and from a JSON object by matching keys through a fixed Options table
 * and handing each value to a Moshi adapter picked by its type. fromJson gathers values in local
 * variables while it walks the object and builds the DTO once at the end. toJson writes all
 * thirteen keys in a fixed order. The options list, the when branches and the names in toJson must
 * use the same keys, because a branch index is the key's position in the options list.
 */
package com.evsara.shared.networkservice.common.models.dto.giveaways

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GiveawayDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GiveawayDto>() {
    /**
     * These positions are the indexes that selectName returns, from Id at 0 to Winners at 12, so
     * inserting a key shifts every later branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "Title", "Description", "ProductValue", "UTCStartDate",
            "UTCEndDate", "Terms", "EntryCount", "Image", "TimeLeft", "HostedBy", "IsWinner", "Winners")

    /**
     * Int is taken as its boxed Java type so the adapter can return null. One instance serves Id,
     * EntryCount and TimeLeft, and the trailing name only labels the lookup.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "productValue")
    private val hostDtoAdapter: JsonAdapter<HostDto?> = moshi.adapter(HostDto::class.java, emptySet(), "hostedBy")
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isWinner")
    /**
     * A parameterised List type makes Moshi resolve an adapter for GiveawayWinnerDto elements
     * instead of treating this as a raw list.
     */
    private val winnersAdapter: JsonAdapter<List<GiveawayWinnerDto>?> = moshi.adapter(Types.newParameterizedType(List::class.java, GiveawayWinnerDto::class.java), emptySet(), "winners")

    override fun toString(): String {
        // The capacity of 33 is the exact length of the appended text.
        return buildString(33) { append("GeneratedJsonAdapter(GiveawayDto)") }
    }

    override fun fromJson(reader: JsonReader): GiveawayDto {
        reader.beginObject()
        var giveawayId: Int? = null
        var giveawayTitle: String? = null
        var details: String? = null
        var productPrice: Double? = null
        var startDateUtc: String? = null
        var endDateUtc: String? = null
        var termsText: String? = null
        var entries: Int? = null
        var imageUrl: String? = null
        var timeRemaining: Int? = null
        var host: HostDto? = null
        var isWinnerFlag: Boolean? = null
        var winnerList: List<GiveawayWinnerDto>? = null
        // A repeated key overwrites the value read before it, and a key that never appears leaves
        // its variable null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped, or the next read would land on the wrong
                    // token.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> giveawayId = intAdapter.fromJson(reader)
                1 -> giveawayTitle = stringAdapter.fromJson(reader)
                2 -> details = stringAdapter.fromJson(reader)
                3 -> productPrice = doubleAdapter.fromJson(reader)
                4 -> startDateUtc = stringAdapter.fromJson(reader)
                5 -> endDateUtc = stringAdapter.fromJson(reader)
                6 -> termsText = stringAdapter.fromJson(reader)
                7 -> entries = intAdapter.fromJson(reader)
                8 -> imageUrl = stringAdapter.fromJson(reader)
                9 -> timeRemaining = intAdapter.fromJson(reader)
                10 -> host = hostDtoAdapter.fromJson(reader)
                11 -> isWinnerFlag = booleanAdapter.fromJson(reader)
                12 -> winnerList = winnersAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The object is built only after endObject, so a truncated or malformed object throws
        // before any DTO exists.
        return GiveawayDto(
                id = giveawayId,
                title = giveawayTitle,
                description = details,
                productValue = productPrice,
                utcStartDate = startDateUtc,
                utcEndDate = endDateUtc,
                terms = termsText,
                entryCount = entries,
                image = imageUrl,
                timeLeft = timeRemaining,
                hostedBy = host,
                isWinner = isWinnerFlag,
                winners = winnerList
        )
    }

    override fun toJson(writer: JsonWriter, value_: GiveawayDto?) {
        // A null value is rejected here, so callers that may pass null need the nullSafe wrapper
        // that the message names.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Whether null values show up in the output depends on the writer's serializeNulls
        // setting.
        writer.name("Id")
        intAdapter.toJson(writer, value_.id)
        writer.name("Title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("Description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("ProductValue")
        doubleAdapter.toJson(writer, value_.productValue)
        writer.name("UTCStartDate")
        stringAdapter.toJson(writer, value_.utcStartDate)
        writer.name("UTCEndDate")
        stringAdapter.toJson(writer, value_.utcEndDate)
        writer.name("Terms")
        stringAdapter.toJson(writer, value_.terms)
        writer.name("EntryCount")
        intAdapter.toJson(writer, value_.entryCount)
        writer.name("Image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("TimeLeft")
        intAdapter.toJson(writer, value_.timeLeft)
        writer.name("HostedBy")
        hostDtoAdapter.toJson(writer, value_.hostedBy)
        writer.name("IsWinner")
        booleanAdapter.toJson(writer, value_.isWinner)
        writer.name("Winners")
        winnersAdapter.toJson(writer, value_.winners)
        writer.endObject()
    }
}

/*
 * Converts between EarnYardEventInfoDto.Data and a JSON object with the keys Count, Seconds,
 * AdAvailable and AdAmount. fromJson scans the keys in any order and stores each value in a local
 * nullable var, then builds Data once the object is closed. toJson writes the four keys in a fixed
 * order. Both directions use the same per-field adapters, which are created once from the Moshi
 * instance passed to the constructor.
 */
package com.evsara.shared.networkservice.api.yards.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EarnYardEventInfoDto_DataJsonAdapter(moshi: Moshi) : JsonAdapter<EarnYardEventInfoDto.Data>() {
    /**
     * Key order sets the index that selectName returns: 0 is Count and 3 is AdAmount. Reordering
     * these keys means renumbering the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Count", "Seconds", "AdAvailable", "AdAmount")
    /**
     * Boxed Int lookup lets a JSON null or an absent Count stay null instead of failing; Seconds
     * below works the same way.
     */
    private val countAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "count")
    private val secondsAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "seconds")
    /**
     * Primitive Boolean adapter; a JSON null for AdAvailable is rejected in fromJson through
     * unexpectedNull instead of being stored.
     */
    private val adAvailableAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isAdAvailable")
    private val adAmountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "adAmount")

    override fun fromJson(reader: JsonReader): EarnYardEventInfoDto.Data {
        reader.beginObject()
        var count: Int? = null
        var seconds: Long? = null
        var isAdAvailable: Boolean? = null
        var adAmount: Int? = null
        // Keys may arrive in any order, and if one repeats, the later value overwrites the earlier
        // one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> count = countAdapter.fromJson(reader)
                1 -> seconds = secondsAdapter.fromJson(reader)
                2 -> isAdAvailable = adAvailableAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isAdAvailable", "AdAvailable", reader)

                3 -> adAmount = adAmountAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("adAmount", "AdAmount", reader)

                -1 -> {
                    // An unknown key is skipped together with its whole value, nested objects
                    // included, so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // AdAvailable and AdAmount must appear, or missingProperty is thrown after the object is
        // closed. For example, an object with only Count and AdAvailable fails on AdAmount, while
        // Count and Seconds may both be absent.
        return EarnYardEventInfoDto.Data(
            count = count,
            seconds = seconds,
            isAdAvailable = isAdAvailable ?: throw Util.missingProperty("isAdAvailable", "AdAvailable", reader),
            adAmount = adAmount ?: throw Util.missingProperty("adAmount", "AdAmount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EarnYardEventInfoDto.Data?) {
        // Only non-null values are written here; a nullable Data must go through a nullSafe
        // wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every call writes all four keys in this order, and Count and Seconds are handed to their
        // nullable adapters even when null.
        writer.name("Count")
        countAdapter.toJson(writer, value.count)
        writer.name("Seconds")
        secondsAdapter.toJson(writer, value.seconds)
        writer.name("AdAvailable")
        adAvailableAdapter.toJson(writer, value.isAdAvailable)
        writer.name("AdAmount")
        adAmountAdapter.toJson(writer, value.adAmount)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter(EarnYardEventInfoDto.Data)") }
}

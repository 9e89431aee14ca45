/*
 * Converts GetGiveawayCountRequestDto to and from a JSON object with the single optional key
 * LastVisitDate. Because the property has a default, reading records in a bit mask whether the key
 * appeared. If it did, the constructor is called directly; if it did not, Kotlin's
 * default-argument constructor is called by reflection so that the declared default applies.
 */
package com.evsara.shared.networkservice.api.giveaway.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetGiveawayCountRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetGiveawayCountRequestDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("LastVisitDate")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "lastVisitDate")

    /**
     * Caches the looked-up constructor so the reflective lookup is not repeated on later reads;
     * concurrent first reads may each look it up and store the result.
     */
    @Volatile
    private var constructorRef: Constructor<GetGiveawayCountRequestDto>? = null

    override fun fromJson(reader: JsonReader): GetGiveawayCountRequestDto {
        var lastVisitDate: String? = null
        // Every bit starts set, which means use the default; bit 0 stands for lastVisitDate and is
        // cleared once its key is read, even when its value is JSON null.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    lastVisitDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffffffe means bit 0 was cleared, so the key was present; with an empty object {} the
        // mask stays -1 and the else branch runs.
        return if (mask == 0xfffffffe.toInt()) {
            GetGiveawayCountRequestDto(lastVisitDate = lastVisitDate)
        }
        else {
            val localConstructor = constructorRef ?: GetGiveawayCountRequestDto::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                .also { constructorRef = it }

            // The mask tells the constructor which arguments to replace with their defaults, and
            // the trailing null fills the marker parameter.
            localConstructor.newInstance(
                lastVisitDate,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GetGiveawayCountRequestDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("LastVisitDate")
        nullableStringAdapter.toJson(writer, value.lastVisitDate)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GetGiveawayCountRequestDto)"
    }
}

/*
 * Converts a BuddyRequestDto to and from a JSON object keyed "BuddyId" and "UserDate". fromJson
 * accepts the keys in any order, skips unknown ones, requires BuddyId, and records in a bit mask
 * whether UserDate was seen. When UserDate was seen, the primary constructor is called; otherwise
 * a cached Kotlin default-arguments constructor receives the mask so the declared default fills
 * userDate. toJson writes both keys in a fixed order.
 */
package com.evsara.shared.networkservice.api.buddy.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BuddyRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BuddyRequestDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("BuddyId", "UserDate")

    private val idAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id")

    private val userDateAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "userDate")

    /**
     * Caches the default-arguments constructor, which is looked up lazily on first use; if two
     * threads race, the reflective lookup simply runs twice.
     */
    @Volatile
    private var constructor: Constructor<BuddyRequestDto>? = null

    override fun fromJson(reader: JsonReader): BuddyRequestDto {
        var id: Int? = null
        var userDate: String? = null
        // All bits start set; bit 1 (value 2) stands for userDate, and clearing it tells the
        // synthetic constructor that the value was supplied.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is an error here, since id is a non-null Int.
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "BuddyId", reader)
                }

                1 -> {
                    userDate = userDateAdapter.fromJson(reader)
                    // Example: -1 and 2.inv() gives -3, the value checked after the loop.
                    mask = mask and 2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask == -3) {
            return BuddyRequestDto(
                id = id ?: throw Util.missingProperty("id", "BuddyId", reader),
                userDate = userDate,
            )
        } else {
            var ctor = this.constructor
            if (ctor == null) {
                ctor = BuddyRequestDto::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructor = ctor
            }
            return ctor.newInstance(
                id ?: throw Util.missingProperty("id", "BuddyId", reader),
                userDate,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BuddyRequestDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("BuddyId")
        idAdapter.toJson(writer, value.id)
        writer.name("UserDate")
        userDateAdapter.toJson(writer, value.userDate)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(37) { append("GeneratedJsonAdapter(BuddyRequestDto)") }
}

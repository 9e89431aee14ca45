/*
 * Reads and writes SearchPayeesRequestDto as a JSON object with optional string keys "FirstName",
 * "LastName" and "EmailAddress". While reading, mask0 records which keys appeared. It starts at
 * -1, with all bits set, and each key clears its own bit: 1, 2 or 4. If all three keys appeared,
 * the regular constructor is called. Otherwise Kotlin's default-arguments constructor is looked up
 * by reflection, cached, and called with the mask, so every bit still set makes that parameter
 * take its default. Writing always emits all three keys.
 */
package com.evsara.shared.networkservice.api.brasavio.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

import java.lang.reflect.Constructor

class SearchPayeesRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchPayeesRequestDto>() {
    override fun toString(): String = "GeneratedJsonAdapter(SearchPayeesRequestDto)"

    private val options: JsonReader.Options =
        JsonReader.Options.of("FirstName", "LastName", "EmailAddress")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "firstName")

    @Volatile
    private var constructorCache: Constructor<SearchPayeesRequestDto>? = null

    override fun fromJson(reader: JsonReader): SearchPayeesRequestDto {
        var mask0 = -1
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    firstName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    lastName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    email = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 1, 2 and 4 cleared (binary ...11111000), meaning all three keys were
        // present. Example: if only FirstName arrives, mask0 is -2. The reflective path then runs,
        // and the set bits 2 and 4 give lastName and email their defaults.
        if (mask0 == -8) {
            return SearchPayeesRequestDto(
                firstName = firstName,
                lastName = lastName,
                email = email,
            )
        } else {
            // The parameters must exactly match Kotlin's constructor for default arguments: three
            // Strings, the int mask and the DefaultConstructorMarker. If the DTO's properties
            // change, this list must change with them.
            val localConstructor =
                this.constructorCache ?: SearchPayeesRequestDto::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorCache = it }
            return localConstructor.newInstance(
                firstName,
                lastName,
                email,
                mask0,
                null,
            )
        }
    }

    /**
     * A null DTO throws here. Otherwise all three keys are written in a fixed order, even when a
     * property is null.
     */
    override fun toJson(
        writer: JsonWriter,
        value: SearchPayeesRequestDto?,
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("FirstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("LastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("EmailAddress")
        stringAdapter.toJson(writer, value.email)
        writer.endObject()
    }
}

/*
 * Converts ErrorDto to and from JSON with five keys. fromJson reads each known name into a local
 * and skips unknown ones. It also records in a bit mask which of the three defaulted parameters
 * appeared. It then builds the DTO directly, or through Kotlin's synthetic defaults constructor,
 * which is found by reflection and cached across calls. toJson writes all five keys in declaration
 * order.
 */
package com.evsara.shared.networkservice.common.models.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class ErrorDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ErrorDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Number", "Description",
    "ValidationText", "ValidationErrors", "Errors")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "number")

    /**
     * Shared by description and validationText, both of which are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "description")

    private val nullableListOfValidationErrorAdapter:
            JsonAdapter<List<ErrorDto.ValidationError>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ErrorDto.ValidationError::class.java),
            emptySet(), "validationErrors")

    private val nullableMapOfStringListOfStringAdapter:
            JsonAdapter<Map<String, List<String>>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Types.newParameterizedType(List::class.java, String::class.java)), emptySet(), "errors")

    /**
     * Cache for the reflective lookup. It is volatile so other threads see a stored value; a race
     * only repeats the lookup, which yields the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ErrorDto>? = null

    override fun fromJson(reader: JsonReader): ErrorDto {
        reader.beginObject()
        var number: Int? = null
        var description: String? = null
        var validationText: String? = null
        var validationErrors: List<ErrorDto.ValidationError>? = null
        var errors: Map<String, List<String>>? = null
        // All 32 bits start set. Bit n stands for constructor parameter n, and a set bit tells the
        // synthetic constructor to use that parameter's default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Number and Description have no defaults but are nullable, so leaving them out
                // yields null instead of an error.
                0 -> number = nullableIntAdapter.fromJson(reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
                2 -> {
                    validationText = nullableStringAdapter.fromJson(reader)
                    // Clears bit 2 even when the value is JSON null, so an explicit null is passed
                    // through instead of being replaced by the default, which is also null.
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    validationErrors = nullableListOfValidationErrorAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    errors = nullableMapOfStringListOfStringAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe3 has every bit set except bits 2, 3 and 4 (0x1c), so this holds only when
        // ValidationText, ValidationErrors and Errors all appeared. Bits 0 and 1 stay set but are
        // not read, since number and description have no defaults.
        return if (mask == 0xffffffe3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ErrorDto(
                number = number,
                description = description,
                validationText = validationText,
                validationErrors = validationErrors,
                errors = errors
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ErrorDto> = this.constructorRef ?:
                ErrorDto::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                        String::class.java, String::class.java, List::class.java, Map::class.java,
                        Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
                        this.constructorRef = it
                    }
            // Example: input with only Number and ValidationText leaves the mask at 0xfffffffb.
            // Bits 3 and 4 are still set, so validationErrors and errors take their null defaults.
            // The trailing null fills the marker parameter of the synthetic signature.
            val `localInstance` = localConstructor.newInstance(
            number,
            description,
            validationText,
            validationErrors,
            errors,
            mask,
            /* DefaultConstructorMarker */ null)
            `localInstance`
        }
    }

    /**
     * Whether null fields appear as JSON null or are dropped depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ErrorDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Number")
        nullableIntAdapter.toJson(writer, value.number)
        writer.name("Description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("ValidationText")
        nullableStringAdapter.toJson(writer, value.validationText)
        writer.name("ValidationErrors")
        nullableListOfValidationErrorAdapter.toJson(writer, value.validationErrors)
        writer.name("Errors")
        nullableMapOfStringListOfStringAdapter.toJson(writer, value.errors)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ErrorDto)"
}

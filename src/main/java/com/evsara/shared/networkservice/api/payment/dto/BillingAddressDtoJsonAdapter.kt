/*
 * Reads and writes BillingAddressDto as a JSON object by hand. fromJson matches each key against
 * options by index, reads every value with one shared string adapter and records in a bitmask
 * which properties it saw. If all six were seen it calls the plain constructor; otherwise it calls
 * Kotlin's synthetic default-argument constructor, found once by reflection and then cached, so
 * unseen properties take their defaults. toJson writes all six keys in a fixed order.
 */
package com.evsara.shared.networkservice.api.payment.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BillingAddressDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BillingAddressDto>() {
    /**
     * Order matters: selectName returns the position in this list, and both the when branches and
     * the flag bits below depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "postal_code",
        "street",
        "state",
        "city",
        "phone",
        "country",
    )

    /**
     * One adapter serves all six fields, since each is a nullable string.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "postalCode",
    )

    /**
     * Set on the first read that needs defaults. It is volatile so other threads see the cached
     * constructor, and concurrent first calls may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<BillingAddressDto>? = null

    override fun fromJson(reader: JsonReader): BillingAddressDto {
        reader.beginObject()

        // One bit per property; a cleared bit marks a property read from the JSON
        var flags = 0xFFFFFFFF.toInt()

        var postalCode: String? = null
        var street: String? = null
        var state: String? = null
        var city: String? = null
        var phone: String? = null
        var country: String? = null

        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped together with its value; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    postalCode = stringAdapter.fromJson(reader)
                    // Bit i is cleared for option index i, even when the JSON value is null.
                    flags = flags and 1.inv()
                }
                1 -> {
                    street = stringAdapter.fromJson(reader)
                    flags = flags and 2.inv()
                }
                2 -> {
                    state = stringAdapter.fromJson(reader)
                    flags = flags and 4.inv()
                }
                3 -> {
                    city = stringAdapter.fromJson(reader)
                    flags = flags and 8.inv()
                }
                4 -> {
                    phone = stringAdapter.fromJson(reader)
                    flags = flags and 0x10.inv()
                }
                5 -> {
                    country = stringAdapter.fromJson(reader)
                    flags = flags and 0x20.inv()
                }
            }
        }

        reader.endObject()
        // All six low bits cleared gives 0xFFFFFFC0. Example: reading only street and city clears
        // bits 1 and 3, leaving 0xFFFFFFF5, so the else branch runs.
        return if (flags == 0xFFFFFFC0.toInt()) {
            BillingAddressDto(
                postalCode,
                street,
                state,
                city,
                phone,
                country,
            )
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor
            val localConstructor = constructorRef ?: BillingAddressDto::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // Each bit still set in flags makes the synthetic constructor use that parameter's
            // default instead of the null passed here; the trailing null fills the marker
            // parameter.
            localConstructor.newInstance(
                postalCode,
                street,
                state,
                city,
                phone,
                country,
                flags,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BillingAddressDto?) {
        // Accepts only non-null values; to write a possibly null value, wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("postal_code")
        // Whether a null property appears in the output depends on the writer's serializeNulls
        // setting.
        stringAdapter.toJson(writer, value_.postalCode)

        writer.name("street")
        stringAdapter.toJson(writer, value_.street)

        writer.name("state")
        stringAdapter.toJson(writer, value_.state)

        writer.name("city")
        stringAdapter.toJson(writer, value_.city)

        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)

        writer.name("country")
        stringAdapter.toJson(writer, value_.country)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BillingAddressDto)"
    }
}

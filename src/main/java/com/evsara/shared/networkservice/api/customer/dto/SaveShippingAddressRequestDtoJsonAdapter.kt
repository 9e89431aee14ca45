/*
 * Reads and writes SaveShippingAddressRequestDto as JSON with Moshi. fromJson walks the object
 * once and stores each known key in a local variable. It rejects explicit nulls for the five
 * required fields, skips unknown keys, and builds the DTO only after checking that every required
 * field arrived. A bit mask records whether Id was present: if so, the primary constructor is
 * called; otherwise a reflective constructor that applies the Kotlin default for id is looked up
 * once and cached in constructorRef. toJson writes all six keys in a fixed order.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.evsara.shared.networkservice.api.facility.dto.AddressDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class SaveShippingAddressRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SaveShippingAddressRequestDto>() {
    /**
     * selectName returns a key's position in this list, so the when branches 0 to 5 in fromJson
     * follow this order exactly; reordering the list requires renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "Id",
            "FirstName",
            "LastName",
            "EmailAddress",
            "Phone",
            "Address",
        )
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "id",
        )
    /**
     * One String adapter is shared by all four string fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "firstName",
        )
    private val addressDtoAdapter: JsonAdapter<AddressDto> =
        moshi.adapter(
            AddressDto::class.java,
            emptySet(),
            "address",
        )

    @Volatile
    private var constructorRef: Constructor<SaveShippingAddressRequestDto>? = null

    override fun fromJson(reader: JsonReader): SaveShippingAddressRequestDto {
        // mask0 starts with all bits set, and bit 0 is cleared when Id is read, meaning id needs
        // no default. Only Id has a default, so only bit 0 is ever changed.
        var mask0 = -1
        var id: Int? = null
        var firstName: String? = null
        var lastName: String? = null
        var emailAddress: String? = null
        var phone: String? = null
        var address: AddressDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Id
                    id = nullableIntAdapter.fromJson(reader)
                    // Clearing bit 0 turns -1 (0xFFFFFFFF) into 0xFFFFFFFE. A JSON null for Id
                    // still counts as present and yields id = null.
                    mask0 = mask0 and 1.inv()
                }

                // Required strings reject an explicit JSON null at once through unexpectedNull,
                // which names both the Kotlin property and the JSON key.
                1 -> {
                    // FirstName
                    firstName =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("firstName", "FirstName", reader)
                }

                2 -> {
                    // LastName
                    lastName =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("lastName", "LastName", reader)
                }

                3 -> {
                    // EmailAddress
                    emailAddress =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("emailAddress", "EmailAddress", reader)
                }

                4 -> {
                    // Phone
                    phone =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("phone", "Phone", reader)
                }

                5 -> {
                    // Address
                    address =
                        addressDtoAdapter.fromJson(reader)
                            ?: throw unexpectedNull("address", "Address", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals this value only when Id was read, and the direct call then passes the id
        // that was read, whether null or not.
        if (mask0 == 0xFFFFFFFE.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SaveShippingAddressRequestDto(
                id = id,
                firstName = firstName ?: throw missingProperty("firstName", "FirstName", reader),
                lastName = lastName ?: throw missingProperty("lastName", "LastName", reader),
                emailAddress = emailAddress ?: throw missingProperty("emailAddress", "EmailAddress", reader),
                phone = phone ?: throw missingProperty("phone", "Phone", reader),
                address = address ?: throw missingProperty("address", "Address", reader),
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                SaveShippingAddressRequestDto::class.java.getDeclaredConstructor(
                    Integer::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    AddressDto::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Passes the six values plus mask0, whose set bit 0 tells the default-argument
            // constructor looked up above to substitute the default for id, and null for the
            // marker parameter. Required fields are still checked first with missingProperty, so
            // an absent key fails here after the whole object has been consumed.
            return localConstructor.newInstance(
                id,
                firstName ?: throw missingProperty("firstName", "FirstName", reader),
                lastName ?: throw missingProperty("lastName", "LastName", reader),
                emailAddress ?: throw missingProperty("emailAddress", "EmailAddress", reader),
                phone ?: throw missingProperty("phone", "Phone", reader),
                address ?: throw missingProperty("address", "Address", reader),
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SaveShippingAddressRequestDto?,
    ) {
        // Writing a null DTO is refused; wrap the adapter with nullSafe() to emit JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // When id is null, the writer's serializeNulls setting decides whether the Id key appears.
        writer.name("Id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("FirstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("LastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("EmailAddress")
        stringAdapter.toJson(writer, value_.emailAddress)
        writer.name("Phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("Address")
        addressDtoAdapter.toJson(writer, value_.address)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(51) {
            append("GeneratedJsonAdapter(")
            append("SaveShippingAddressRequestDto")
            append(')')
        }
}

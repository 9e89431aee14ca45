/*
 * Converts between CustomerInfoDto and a JSON object with capitalized keys such as CustomerGuid,
 * in both directions. The constructor gets one nested adapter per value type from the given Moshi
 * instance, and both fromJson and toJson send every field through those shared adapters. Reading
 * walks the object key by key, collects values in local variables, and then builds the DTO in one
 * constructor call. Writing emits all eighteen keys in a fixed order. A null DTO cannot be written
 * directly.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.evsara.shared.networkservice.api.payment.dto.PaymentMetadataDto
import com.evsara.shared.networkservice.api.payment.dto.PaymentSourceDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class CustomerInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerInfoDto>() {
    /**
     * Key table for selectName. A key's position here is the index that the when in fromJson
     * branches on, so any insertion or reordering must be mirrored there. For example, "Yards"
     * sits at position 13 and routes to integerAdapter. Matching is exact, so "yards" counts as an
     * unknown key.
     */
    private val options = JsonReader.Options.of(
        "CustomerGuid",
        "EmailAddress",
        "FirstName",
        "LastName",
        "PostalCode",
        "Subscribed",
        "Phone",
        "Birthday",
        "ProfilePictureURL",
        "PaymentSource",
        "IsAdmin",
        "IsValidated",
        "UserName",
        "Yards",
        "CreditCardProcessorType",
        "TokenBankId",
        "Metadata",
        "RequiresAddress"
    )

    /**
     * One adapter is shared by all eight string-valued keys. The third argument is a field name
     * used only for diagnostics, not a JSON key.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "guid")

    /**
     * The boxed Boolean type lets a value stay null instead of becoming false. This adapter is
     * shared by Subscribed, IsAdmin, IsValidated and RequiresAddress.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "subscribed")

    private val birthdayAdapter: JsonAdapter<CustomerBirthday?> = moshi.adapter(CustomerBirthday::class.java, emptySet(), "birthday")

    private val paymentSourceAdapter: JsonAdapter<PaymentSourceDto?> = moshi.adapter(PaymentSourceDto::class.java, emptySet(), "paymentSource")

    /**
     * A boxed Int adapter shared by Yards, CreditCardProcessorType and TokenBankId.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "yards")

    private val metadataAdapter: JsonAdapter<PaymentMetadataDto?> = moshi.adapter(PaymentMetadataDto::class.java, emptySet(), "metadata")

    override fun fromJson(reader: JsonReader): CustomerInfoDto {
        // Every local starts as null, so a key missing from the input leaves its DTO field null
        // and no key is required.
        var guid: String? = null
        var email: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var postalCode: String? = null
        var subscribed: Boolean? = null
        var phone: String? = null
        var birthday: CustomerBirthday? = null
        var profilePictureUrl: String? = null
        var paymentSource: PaymentSourceDto? = null
        var isAdmin: Boolean? = null
        var isValidated: Boolean? = null
        var username: String? = null
        var yards: Int? = null
        var creditCardProcessorType: Int? = null
        var tokenBankId: Int? = null
        var metadata: PaymentMetadataDto? = null
        var requiresAddress: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the option index of the current key, or -1 when the key is not in
            // options. A key that appears twice is read twice, and the later value wins.
            when (reader.selectName(options)) {
                0 -> guid = stringAdapter.fromJson(reader)
                1 -> email = stringAdapter.fromJson(reader)
                2 -> firstName = stringAdapter.fromJson(reader)
                3 -> lastName = stringAdapter.fromJson(reader)
                4 -> postalCode = stringAdapter.fromJson(reader)
                5 -> subscribed = booleanAdapter.fromJson(reader)
                6 -> phone = stringAdapter.fromJson(reader)
                7 -> birthday = birthdayAdapter.fromJson(reader)
                8 -> profilePictureUrl = stringAdapter.fromJson(reader)
                9 -> paymentSource = paymentSourceAdapter.fromJson(reader)
                10 -> isAdmin = booleanAdapter.fromJson(reader)
                11 -> isValidated = booleanAdapter.fromJson(reader)
                12 -> username = stringAdapter.fromJson(reader)
                13 -> yards = integerAdapter.fromJson(reader)
                14 -> creditCardProcessorType = integerAdapter.fromJson(reader)
                15 -> tokenBankId = integerAdapter.fromJson(reader)
                16 -> metadata = metadataAdapter.fromJson(reader)
                17 -> requiresAddress = booleanAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is skipped together with its whole value, nested objects
                    // included, so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are passed by position, so their order must match CustomerInfoDto's
        // constructor parameters.
        return CustomerInfoDto(
            guid,
            email,
            firstName,
            lastName,
            postalCode,
            subscribed,
            phone,
            birthday,
            profilePictureUrl,
            paymentSource,
            isAdmin,
            isValidated,
            username,
            yards,
            creditCardProcessorType,
            tokenBankId,
            metadata,
            requiresAddress
        )
    }

    override fun toJson(writer: JsonWriter, value_: CustomerInfoDto?) {
        // Writing a null DTO directly throws. Callers that need null support wrap this adapter
        // with nullSafe(), which handles null before this method runs.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every key is written even when its value is null. Whether a null appears as JSON null or
        // the key is dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("CustomerGuid")
        stringAdapter.toJson(writer, value_.guid)
        writer.name("EmailAddress")
        stringAdapter.toJson(writer, value_.email)
        writer.name("FirstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("LastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("PostalCode")
        stringAdapter.toJson(writer, value_.postalCode)
        writer.name("Subscribed")
        booleanAdapter.toJson(writer, value_.subscribed)
        writer.name("Phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("Birthday")
        birthdayAdapter.toJson(writer, value_.birthday)
        writer.name("ProfilePictureURL")
        stringAdapter.toJson(writer, value_.profilePictureUrl)
        writer.name("PaymentSource")
        paymentSourceAdapter.toJson(writer, value_.paymentSource)
        writer.name("IsAdmin")
        booleanAdapter.toJson(writer, value_.isAdmin)
        writer.name("IsValidated")
        booleanAdapter.toJson(writer, value_.isValidated)
        writer.name("UserName")
        stringAdapter.toJson(writer, value_.username)
        writer.name("Yards")
        integerAdapter.toJson(writer, value_.yards)
        writer.name("CreditCardProcessorType")
        integerAdapter.toJson(writer, value_.creditCardProcessorType)
        writer.name("TokenBankId")
        integerAdapter.toJson(writer, value_.tokenBankId)
        writer.name("Metadata")
        metadataAdapter.toJson(writer, value_.metadata)
        writer.name("RequiresAddress")
        booleanAdapter.toJson(writer, value_.requiresAddress)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CustomerInfoDto)"
}

/*
 * Converts SaveCreditCardRequestDto to and from JSON objects whose keys are mostly capitalized,
 * such as "Number" and "ExpMonth", while the Kotlin properties use camel case. toJson writes all
 * fifteen keys in a fixed order through four shared per-type adapters. fromJson matches keys
 * through the options table, collects each value into a local, and fails when a required Int or
 * String is absent or null. When any of number, token or tokenBankId is missing, the object is
 * built through Kotlin's default-arguments constructor, looked up once by reflection and cached in
 * constructorRef, so those properties keep their declared defaults.
 */
package com.evsara.shared.networkservice.api.payment.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

/**
 * Moshi adapter for [SaveCreditCardRequestDto].
 */
class SaveCreditCardRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SaveCreditCardRequestDto>() {

    /**
     * The index of each name is the value selectName returns, so this order must match branches 0
     * to 14 in fromJson; matching is exact, so "token" and "Token" are different keys.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Number",
        "token",
        "tokenBankId",
        "ExpMonth",
        "ExpYear",
        "FirstName",
        "LastName",
        "FirstFour",
        "LastFour",
        "PostalCode",
        "Type",
        "Address1",
        "Address2",
        "City",
        "State",
    )

    /**
     * Shared by every nullable String property: Number, token, Address1, Address2, City and State.
     */
    private val numberAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "number")
    private val tokenBankIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "tokenBankId")
    /**
     * Reused for every non-null Int property (ExpMonth, ExpYear, Type); it can still return null
     * for a JSON null, which fromJson turns into an error.
     */
    private val expMonthAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "expMonth")
    /**
     * Reused for the five required Strings, FirstName through PostalCode.
     */
    private val firstNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "firstName")

    /**
     * Caches the reflective constructor; volatile so a lookup by one thread is visible to others,
     * and two threads racing on the first lookup each store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SaveCreditCardRequestDto>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(SaveCreditCardRequestDto)"

    override fun toJson(writer: JsonWriter, value: SaveCreditCardRequestDto?) {
        // A null top-level value is rejected here rather than written as JSON null; wrapping this
        // adapter with nullSafe() handles null before this method runs.
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        // Every property is written, nulls included; Moshi's JsonWriter drops a name whose value
        // is null unless serializeNulls is enabled.
        writer.beginObject()
        writer.name("Number"); numberAdapter.toJson(writer, value.number)
        writer.name("token"); numberAdapter.toJson(writer, value.token)
        writer.name("tokenBankId"); tokenBankIdAdapter.toJson(writer, value.tokenBankId)
        writer.name("ExpMonth"); expMonthAdapter.toJson(writer, value.expMonth)
        writer.name("ExpYear"); expMonthAdapter.toJson(writer, value.expYear)
        writer.name("FirstName"); firstNameAdapter.toJson(writer, value.firstName)
        writer.name("LastName"); firstNameAdapter.toJson(writer, value.lastName)
        writer.name("FirstFour"); firstNameAdapter.toJson(writer, value.firstFour)
        writer.name("LastFour"); firstNameAdapter.toJson(writer, value.lastFour)
        writer.name("PostalCode"); firstNameAdapter.toJson(writer, value.postalCode)
        writer.name("Type"); expMonthAdapter.toJson(writer, value.type)
        writer.name("Address1"); numberAdapter.toJson(writer, value.address1)
        writer.name("Address2"); numberAdapter.toJson(writer, value.address2)
        writer.name("City"); numberAdapter.toJson(writer, value.city)
        writer.name("State"); numberAdapter.toJson(writer, value.state)
        writer.endObject()
    }

    /**
     * Key order in the input does not matter, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): SaveCreditCardRequestDto {
        var number: String? = null
        var token: String? = null
        var tokenBankId: Int? = null
        var expMonth: Int? = null
        var expYear: Int? = null
        var firstName: String? = null
        var lastName: String? = null
        var firstFour: String? = null
        var lastFour: String? = null
        var postalCode: String? = null
        var type: Int? = null
        var address1: String? = null
        var address2: String? = null
        var city: String? = null
        var state: String? = null
        // A cleared bit marks a defaulted parameter whose value was read from the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options; that key and its value are skipped,
            // so extra fields are ignored.
            when (reader.selectName(options)) {
                0 -> { number = numberAdapter.fromJson(reader); mask = mask and 0x00000001.inv() }
                1 -> { token = numberAdapter.fromJson(reader); mask = mask and 0x00000002.inv() }
                2 -> { tokenBankId = tokenBankIdAdapter.fromJson(reader); mask = mask and 0x00000004.inv() }
                // A JSON null for a required property fails at once, naming both the Kotlin
                // property and the JSON key; a key that never appears is caught only after the
                // loop.
                3 -> { expMonth = expMonthAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("expMonth", "ExpMonth", reader) }
                4 -> { expYear = expMonthAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("expYear", "ExpYear", reader) }
                5 -> { firstName = firstNameAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("firstName", "FirstName", reader) }
                6 -> { lastName = firstNameAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("lastName", "LastName", reader) }
                7 -> { firstFour = firstNameAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("firstFour", "FirstFour", reader) }
                8 -> { lastFour = firstNameAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("lastFour", "LastFour", reader) }
                9 -> { postalCode = firstNameAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("postalCode", "PostalCode", reader) }
                10 -> { type = expMonthAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("type", "Type", reader) }
                // The address fields accept null and clear no mask bit.
                11 -> address1 = numberAdapter.fromJson(reader)
                12 -> address2 = numberAdapter.fromJson(reader)
                13 -> city = numberAdapter.fromJson(reader)
                14 -> state = numberAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 is -1 with bits 0, 1 and 2 cleared, so Number, token and tokenBankId were all
        // read and the primary constructor can take every value directly. Example: JSON with
        // Number and token but no tokenBankId leaves mask at 0xFFFFFFFC, bit 2 stays set, and the
        // reflective path below runs.
        if (mask == 0xFFFFFFF8.toInt()) {
            return SaveCreditCardRequestDto(
                number, token, tokenBankId,
                expMonth ?: throw JsonUtil.missingProperty("expMonth", "ExpMonth", reader),
                expYear ?: throw JsonUtil.missingProperty("expYear", "ExpYear", reader),
                firstName ?: throw JsonUtil.missingProperty("firstName", "FirstName", reader),
                lastName ?: throw JsonUtil.missingProperty("lastName", "LastName", reader),
                firstFour ?: throw JsonUtil.missingProperty("firstFour", "FirstFour", reader),
                lastFour ?: throw JsonUtil.missingProperty("lastFour", "LastFour", reader),
                postalCode ?: throw JsonUtil.missingProperty("postalCode", "PostalCode", reader),
                type ?: throw JsonUtil.missingProperty("type", "Type", reader),
                address1, address2, city, state,
            )
        }
        // The parameter types mirror the primary constructor's JVM signature, followed by the Int
        // mask and the marker type of Kotlin's synthetic default constructor; any change to the
        // DTO's constructor must be mirrored here, or the lookup throws NoSuchMethodException.
        val ctor = constructorRef ?: SaveCreditCardRequestDto::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java,
            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // Each set bit in mask makes the constructor ignore the null passed for that parameter and
        // use its default; the final null fills the marker parameter. Required values are still
        // checked here, exactly as on the direct path.
        return ctor.newInstance(
            number, token, tokenBankId,
            expMonth ?: throw JsonUtil.missingProperty("expMonth", "ExpMonth", reader),
            expYear ?: throw JsonUtil.missingProperty("expYear", "ExpYear", reader),
            firstName ?: throw JsonUtil.missingProperty("firstName", "FirstName", reader),
            lastName ?: throw JsonUtil.missingProperty("lastName", "LastName", reader),
            firstFour ?: throw JsonUtil.missingProperty("firstFour", "FirstFour", reader),
            lastFour ?: throw JsonUtil.missingProperty("lastFour", "LastFour", reader),
            postalCode ?: throw JsonUtil.missingProperty("postalCode", "PostalCode", reader),
            type ?: throw JsonUtil.missingProperty("type", "Type", reader),
            address1, address2, city, state, mask, null,
        )
    }
}

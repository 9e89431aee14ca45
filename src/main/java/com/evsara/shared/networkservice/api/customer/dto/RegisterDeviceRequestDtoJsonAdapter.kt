/*
 * Converts RegisterDeviceRequestDto to and from JSON, treating every field as a non-null string.
 * fromJson collects values into locals while mask records whether PushMessageToken was seen. It
 * then picks the plain constructor when that key was read, or otherwise a defaults-aware one that
 * is looked up once by reflection and cached. An explicit JSON null for any key, or a missing key
 * other than PushMessageToken, throws. toJson always writes all five keys.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RegisterDeviceRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegisterDeviceRequestDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "PushMessageToken",
            "Manufacturer",
            "Model",
            "OSVersion",
            "DeviceId",
        )

    /**
     * This adapter is shared by all five fields; any null it returns is rejected separately for
     * each field in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "token",
        )

    @Volatile
    private var constructor: Constructor<RegisterDeviceRequestDto>? = null

    override fun fromJson(reader: JsonReader): RegisterDeviceRequestDto {
        var token: String? = null
        var manufacturer: String? = null
        var model: String? = null
        var osVersion: String? = null
        var deviceId: String? = null

        reader.beginObject()
        // Bit 0 is cleared once PushMessageToken has been read; a set bit means the default applies.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    token =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("token", "PushMessageToken", reader)
                    // Worked value: mask starts at -1, with all bits set; and-ing it with
                    // 0xfffffffe clears bit 0, giving -2.
                    mask = mask and 0xfffffffe.toInt()
                }
                // Required fields leave mask alone because they have no default; their absence is
                // caught after the loop.
                1 -> {
                    manufacturer =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("manufacturer", "Manufacturer", reader)
                }
                2 -> {
                    model = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("model", "Model", reader)
                }
                3 -> {
                    osVersion = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("osVersion", "OSVersion", reader)
                }
                4 -> {
                    deviceId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("deviceId", "DeviceId", reader)
                }
            }
        }
        reader.endObject()

        // A mask of -2 means the only defaulted field was read, so the ordinary constructor
        // suffices and token is known to be non-null, since a null would already have thrown. If
        // PushMessageToken was absent, mask stays -1 and the else branch runs.
        return if (mask == -2) {
            RegisterDeviceRequestDto(
                token = token as String,
                manufacturer = manufacturer ?: throw Util.missingProperty("manufacturer", "Manufacturer", reader),
                model = model ?: throw Util.missingProperty("model", "Model", reader),
                osVersion = osVersion ?: throw Util.missingProperty("osVersion", "OSVersion", reader),
                deviceId = deviceId ?: throw Util.missingProperty("deviceId", "DeviceId", reader)
            )
        } else {
            // This looks up the constructor that takes the five strings plus an int bitmask and a
            // marker; passing mask with bit 0 set makes Kotlin substitute token's declared default
            // for the null token passed here.
            val constructor = this.constructor ?: RegisterDeviceRequestDto::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
            // Required fields are checked in argument order, so when several are missing the error
            // names the first of manufacturer, model, osVersion and deviceId.
            constructor.newInstance(
                token,
                manufacturer ?: throw Util.missingProperty("manufacturer", "Manufacturer", reader),
                model ?: throw Util.missingProperty("model", "Model", reader),
                osVersion ?: throw Util.missingProperty("osVersion", "OSVersion", reader),
                deviceId ?: throw Util.missingProperty("deviceId", "DeviceId", reader),
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        dto: RegisterDeviceRequestDto?,
    ) {
        if (dto == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Keys are written in the same order as options, including token even when it still holds
        // its default.
        writer.beginObject()
        writer.name("PushMessageToken")
        stringAdapter.toJson(writer, dto.token)
        writer.name("Manufacturer")
        stringAdapter.toJson(writer, dto.manufacturer)
        writer.name("Model")
        stringAdapter.toJson(writer, dto.model)
        writer.name("OSVersion")
        stringAdapter.toJson(writer, dto.osVersion)
        writer.name("DeviceId")
        stringAdapter.toJson(writer, dto.deviceId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RegisterDeviceRequestDto)"
}

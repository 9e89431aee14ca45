/*
 * Converts UpdateHoleRequestDto to and from JSON keyed HoleId, ProTip, PinPlacement and Pictures.
 * fromJson reads the keys into locals and records in a bitmask which optional keys appeared. If
 * all three optional keys were present, it calls the constructor directly. Otherwise it calls the
 * Kotlin default-argument constructor by reflection, so absent keys take their declared defaults.
 * A JSON null for HoleId or its absence raises an error. toJson hands the four properties to their
 * adapters in fixed order.
 */
package com.evsara.admin.networkservice.gps.dto.holes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class UpdateHoleRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateHoleRequestDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "HoleId",
            "ProTip",
            "PinPlacement",
            "Pictures"
        )

    private val holeIdAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(
            Int::class.javaPrimitiveType,
            emptySet(),
            "holeId"
        )

    private val proTipAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "proTip"
        )

    private val pinPlacementAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(
            Int::class.javaObjectType,
            emptySet(),
            "pinPlacement"
        )

    /**
     * Built for the parameterised type List<Picture>, so each element goes through Moshi's adapter
     * for Picture.
     */
    private val picturesAdapter: JsonAdapter<List<UpdateHoleRequestDto.Picture>?> =
        moshi.adapter<List<UpdateHoleRequestDto.Picture>?>(
            Types.newParameterizedType(
                List::class.java,
                UpdateHoleRequestDto.Picture::class.java
            ),
            emptySet(),
            "pictures"
        )

    /**
     * Set on the first read that lacks an optional key and reused afterwards. It is volatile so
     * that a constructor stored by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<UpdateHoleRequestDto>? = null

    override fun fromJson(reader: JsonReader): UpdateHoleRequestDto {
        var holeId: Int? = null
        var proTip: String? = null
        var pinPlacement: Int? = null
        var pictures: List<UpdateHoleRequestDto.Picture>? = null
        reader.beginObject()
        // All bits start set. Bits valued 2, 4 and 8 stand for proTip, pinPlacement and pictures,
        // and each is cleared when its key is read, even if the value is null.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present-but-null HoleId fails at once, unlike the optional keys.
                0 -> {
                    // HoleId
                    holeId = holeIdAdapter.fromJson(reader) ?: throw unexpectedNull("holeId", "HoleId", reader)
                }

                1 -> {
                    // ProTip
                    proTip = proTipAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    // PinPlacement
                    pinPlacement = pinPlacementAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    // Pictures
                    pictures = picturesAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -15 is -1 with bits 2, 4 and 8 cleared, meaning every optional key was seen. Example: if
        // only HoleId and ProTip are present, the mask is -1 and not 2 = -3, so the reflective
        // path runs with pinPlacement and pictures still flagged.
        mask = (
            if (mask == -15) {
                // Can directly construct when all explicitly required constructor arguments are present.
                return UpdateHoleRequestDto(
                    holeId = holeId ?: throw missingProperty("holeId", "HoleId", reader),
                    proTip = proTip,
                    pinPlacement = pinPlacement,
                    pictures = pictures
                )
            } else {
                // Reaching here means at least one optional key was absent. The constructor looked
                // up below takes the four property types plus an int mask and a marker slot.
                mask
            } // Else fall through.
            )

        // Reflectively invoke constructor when optional parameters exist.
        // Lazily fetch and cache reflective constructor invocation.
        val localConstructor =
            constructorRef
                ?: UpdateHoleRequestDto::class.java
                    .getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        Int::class.javaObjectType,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                    .also { constructorRef = it }

        // The holeId check runs as args is built, after the constructor lookup, so an absent
        // HoleId still fails on this path. The trailing null fills the marker slot.
        val args: Array<Any?> =
            arrayOf(// Argument: holeId
                holeId ?: throw missingProperty("holeId", "HoleId", reader), // Argument: proTip
                proTip, // Argument: pinPlacement
                pinPlacement, // Argument: pictures
                pictures, // Remaining default-backed argument-slots
                mask, null
            )
        // In the default-argument constructor, a set mask bit makes that parameter take its
        // default, so values passed in flagged slots are not used.
        return localConstructor.newInstance(*args)
    }

    override fun toJson(
        writer: JsonWriter,
        value: UpdateHoleRequestDto?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("HoleId")
        holeIdAdapter.toJson(writer, value.holeId)
        writer.name("ProTip")
        proTipAdapter.toJson(writer, value.proTip)
        writer.name("PinPlacement")
        pinPlacementAdapter.toJson(writer, value.pinPlacement)
        writer.name("Pictures")
        picturesAdapter.toJson(writer, value.pictures)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(42) {
            append("GeneratedJsonAdapter(").append("UpdateHoleRequestDto")
                .append(')')
        }
}

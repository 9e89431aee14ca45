/*
 * Converts AddHolePictureRequestDto to and from a JSON object. Reading matches each key against a
 * fixed option list, hands each value to the Int or ByteArray adapter, and builds the DTO only
 * after endObject; writing emits HoleId, Picture and Order in that order.
 */
package com.evsara.admin.networkservice.gps.dto.holes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
internal class AddHolePictureRequestDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<AddHolePictureRequestDto>() {

    /**
     * selectName returns 0, 1 or 2 following this key order, so reordering the list means changing
     * the when branches too.
     */
    private val options = JsonReader.Options.of("HoleId", "Picture", "Order")

    /**
     * Used for both holeId and order; the field name argument only labels error messages.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "holeId")
    private val byteArrayAdapter = moshi.adapter<ByteArray>(ByteArray::class.java, emptySet(), "picture")

    override fun fromJson(reader: JsonReader): AddHolePictureRequestDto {
        var holeId: Int? = null
        var picture: ByteArray? = null
        var order: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key returns -1 and is skipped with its value; a repeated key overwrites
            // the earlier value, and a JSON null throws at once.
            when (reader.selectName(options)) {
                0 -> holeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("holeId", "HoleId", reader)
                1 -> picture = byteArrayAdapter.fromJson(reader) ?: throw Util.unexpectedNull("picture", "Picture", reader)
                2 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "Order", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so missingProperty is thrown rather
        // than falling back to a default such as 0.
        return AddHolePictureRequestDto(
            holeId = holeId ?: throw Util.missingProperty("holeId", "HoleId", reader),
            picture = picture ?: throw Util.missingProperty("picture", "Picture", reader),
            order = order ?: throw Util.missingProperty("order", "Order", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddHolePictureRequestDto?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("HoleId")
        intAdapter.toJson(writer, value_.holeId)
        writer.name("Picture")
        byteArrayAdapter.toJson(writer, value_.picture)
        writer.name("Order")
        intAdapter.toJson(writer, value_.order)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(AddHolePictureRequestDto)") }
}

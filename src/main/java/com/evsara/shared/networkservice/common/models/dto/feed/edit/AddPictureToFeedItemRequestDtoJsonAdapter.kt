/*
 * Converts AddPictureToFeedItemRequestDto to and from a JSON object keyed Id, Picture, Order and
 * UserDate, passing each value to a type adapter obtained from Moshi at construction. fromJson
 * reads keys in any order and skips unknown ones. It then builds the object through one of two
 * constructor paths, chosen by whether UserDate appeared. toJson writes all four keys in a fixed
 * order.
 */
package com.evsara.shared.networkservice.common.models.dto.feed.edit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddPictureToFeedItemRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddPictureToFeedItemRequestDto>() {

    /**
     * Key order here fixes the indexes selectName returns: 0 Id, 1 Picture, 2 Order, 3 UserDate,
     * and the when branches below rely on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "Picture", "Order", "UserDate")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "id")
    private val byteArrayAdapter: JsonAdapter<ByteArray> = moshi.adapter(ByteArray::class.java, emptySet(),
        "picture")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "userDate")
    @Volatile
    private var constructor: Constructor<AddPictureToFeedItemRequestDto>? = null

    override fun fromJson(reader: JsonReader): AddPictureToFeedItemRequestDto {
        // All bits set means every parameter takes its default; reading UserDate clears bit 3,
        // which is its parameter index.
        var mask0 = -1
        var id: Int? = null
        var picture: ByteArray? = null
        var order: Int? = null
        // Holds the UserDate value; a JSON null here is kept as null rather than rejected.
        var createdAt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a non-null field throws at once, while a missing key is only
                    // detected after the object closes; if a key repeats, the last value wins.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "Id",
                        reader)
                }
                1 -> {
                    picture =
                        byteArrayAdapter.fromJson(reader) ?: throw Util.unexpectedNull("picture",
                            "Picture",
                            reader)
                }
                2 -> {
                    order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order",
                        "Order",
                        reader)
                }
                3 -> {
                    createdAt = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With UserDate present the mask is -1 and not 8, that is -9, so the constructor is called
        // directly even if the value read was null.
        if (mask0 == (1 shl 3).inv()) {
            @Suppress("UNCHECKED_CAST")
            return AddPictureToFeedItemRequestDto(
                id = id ?: throw Util.missingProperty("id", "Id", reader),
                picture = picture ?: throw Util.missingProperty("picture", "Picture", reader),
                order = order ?: throw Util.missingProperty("order", "Order", reader),
                userDate = createdAt)

        } else {
            // UserDate absent: the mask stays -1, and the synthetic constructor (four fields, int
            // mask, marker) substitutes the declared default for userDate.
            val localConstructor: Constructor<AddPictureToFeedItemRequestDto> =
                this.constructor ?: AddPictureToFeedItemRequestDto::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    ByteArray::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }

            // Required fields still throw missingProperty if absent; the trailing null fills the
            // marker parameter.
            return localConstructor.newInstance(id ?: throw Util.missingProperty("id",
                    "Id",
                    reader),
                picture ?: throw Util.missingProperty("picture", "Picture", reader),
                order ?: throw Util.missingProperty("order", "Order", reader),
                createdAt,
                mask0,
                null)
        }
    }

    /**
     * A null value is refused, so nullable callers must use nullSafe(); every key, including a
     * null UserDate, is handed to its adapter in declaration order.
     */
    override fun toJson(writer: JsonWriter, value_: AddPictureToFeedItemRequestDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        intAdapter.toJson(writer, value_.id)
        writer.name("Picture")
        byteArrayAdapter.toJson(writer, value_.picture)
        writer.name("Order")
        intAdapter.toJson(writer, value_.order)
        writer.name("UserDate")
        stringAdapter.toJson(writer, value_.userDate)
        writer.endObject()
    }


    override fun toString(): String = "GeneratedJsonAdapter(AddPictureToFeedItemRequestDto)"

}

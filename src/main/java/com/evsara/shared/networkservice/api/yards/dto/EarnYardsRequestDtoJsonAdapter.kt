/*
 * Converts between EarnYardsRequestDto and a JSON object keyed Id, UserDate and Amount. fromJson
 * reads the keys into local vars and uses a bit mask to track whether Amount was present. If it
 * was, the primary constructor is called directly. If not, a reflective constructor that takes the
 * mask applies the declared default for Amount. toJson always writes all three keys in order.
 */
package com.evsara.shared.networkservice.api.yards.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EarnYardsRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<EarnYardsRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "UserDate", "Amount")
    private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val userDateAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userDate")
    /**
     * Boxed Int adapter, so Amount may be JSON null, unlike Id and UserDate, which reject null.
     */
    private val amountAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "amount")

    // Cached synthetic constructor that applies default values according to the mask.
    @Volatile
    private var constructor: Constructor<EarnYardsRequestDto>? = null

    override fun fromJson(reader: JsonReader): EarnYardsRequestDto {
        reader.beginObject()
        // All bits set means every defaultable parameter still needs its default; bit value 4
        // stands for the third parameter, amount.
        var mask = -1
        var id: Int? = null
        var userDate: String? = null
        var amount: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
                1 -> userDate = userDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userDate", "UserDate", reader)
                2 -> {
                    amount = amountAdapter.fromJson(reader)
                    // Clearing bit 4 records that Amount was given, even as an explicit null, so
                    // the default is not applied afterwards.
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFB is -1 with only bit 4 cleared, meaning Amount was seen. For example, Id 1,
        // UserDate x and Amount 5 leave mask at -5 and take this plain constructor branch.
        if (mask == 0xFFFFFFFB.toInt()) {
            val idValue = id ?: throw Util.missingProperty("id", "Id", reader)
            val userDateValue = userDate ?: throw Util.missingProperty("userDate", "UserDate", reader)
            return EarnYardsRequestDto(id = idValue, userDate = userDateValue, amount = amount)
        }
        // Reached only when Amount was absent. The constructor looked up here takes the three
        // fields plus the mask and a marker, and it is stored on first use; concurrent first calls
        // at most repeat the lookup.
        val ctor = constructor ?: EarnYardsRequestDto::class.java.getDeclaredConstructor(
            Int::class.java,
            String::class.java,
            Int::class.javaObjectType,
            Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructor = it }
        // Id and UserDate stay required on this path too, so missingProperty is thrown before any
        // reflective call.
        val idValue = id ?: throw Util.missingProperty("id", "Id", reader)
        val userDateValue = userDate ?: throw Util.missingProperty("userDate", "UserDate", reader)
        // Mask -1 keeps bit 4 set, so the constructor ignores the null amount passed in and uses
        // the declared default. The trailing null fills the marker slot.
        return ctor.newInstance(idValue, userDateValue, amount, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: EarnYardsRequestDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        idAdapter.toJson(writer, value.id)
        writer.name("UserDate")
        userDateAdapter.toJson(writer, value.userDate)
        // Amount is written even when null, through its nullable adapter.
        writer.name("Amount")
        amountAdapter.toJson(writer, value.amount)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(EarnYardsRequestDto)") }
}

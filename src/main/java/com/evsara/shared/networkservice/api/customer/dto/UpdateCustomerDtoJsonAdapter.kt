/*
 * Converts UpdateCustomerDto to and from JSON, where all four string fields are optional and may
 * be null. fromJson records in a bit mask which fields appeared. It uses the mask to choose
 * between the plain constructor and a reflective constructor that fills absent fields from their
 * defaults, and it looks that constructor up once and caches it. toJson writes all four names
 * every time.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UpdateCustomerDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateCustomerDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("FirstName", "LastName",
      "EmailAddress", "Phone")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  @Volatile
  private var constructorRef: Constructor<UpdateCustomerDto>? = null

  override fun toString(): String = "GeneratedJsonAdapter(UpdateCustomerDto)"

  override fun fromJson(reader: JsonReader): UpdateCustomerDto {
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var phone: String? = null
    // All bits start set, meaning every parameter takes its default, and reading a field clears
    // its bit: bit 0 is FirstName, 1 is LastName, 2 is EmailAddress and 3 is Phone.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          firstName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          lastName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        2 -> {
          email = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }

        3 -> {
          phone = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals this value only when all four low bits were cleared, so every field was
    // present and no default is needed.
    if (mask0 == 0xfffffff0.toInt()) {
      return UpdateCustomerDto(
          firstName = firstName,
          lastName = lastName,
          email = email,
          phone = phone
      )
    }
    // For example, with only FirstName and Phone read, mask0 is 0xfffffff6, so the set bits 1 and
    // 2 tell the constructor to default lastName and email. Concurrent first calls may each look
    // the constructor up, and they store equivalent results.
    val localConstructor: Constructor<UpdateCustomerDto> = this.constructorRef ?:
        UpdateCustomerDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        firstName,
        lastName,
        email,
        phone,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdateCustomerDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("FirstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("LastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("EmailAddress")
    stringAdapter.toJson(writer, value_.email)
    writer.name("Phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.endObject()
  }
}

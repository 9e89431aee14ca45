/*
 * Converts LoginRequestDto to and from JSON while keeping the data class's default values.
 * fromJson reads keys by their index in options and rejects a null EmailAddress. It clears one bit
 * in mask0 for each optional key it meets. If both optional keys appeared, it calls the ordinary
 * constructor. Otherwise it calls Kotlin's defaults constructor through reflection, caching it in
 * constructorRef, and passes the mask so the missing fields receive their defaults. toJson writes
 * all three keys.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class LoginRequestDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("EmailAddress", "Password",
      "Code")

  private val emailAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "password")

  @Volatile
  private var constructorRef: Constructor<LoginRequestDto>? = null

  override fun fromJson(reader: JsonReader): LoginRequestDto {
    // Bit mask of parameters still to be filled from their defaults
    var mask0 = -1
    var email: String? = null
    var password: String? = null
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> email = emailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
            "EmailAddress", reader)
        1 -> {
          password = stringAdapter.fromJson(reader)
          // Clears bit 1 because password is parameter 1, so -1 becomes 0xfffffffd. An explicit
          // JSON null still counts as present.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          code = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 means bits 1 and 2 are both cleared, so Password and Code were both present and
    // no default is needed. Bit 0 stays set because email has no default.
    if (mask0 == 0xfffffff9.toInt()) {
      return LoginRequestDto(
          email = email ?: throw Util.missingProperty("email", "EmailAddress", reader),
          password = password,
          code = code
      )
    }
    // Here mask0 tells the defaults constructor which parameters to fill. For example, sending
    // only Password leaves 0xfffffffb, so code gets null. The trailing null argument fills the
    // marker parameter.
    return if (constructorRef == null) {
      constructorRef =
          LoginRequestDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef!!
    } else {
      constructorRef!!
    }.newInstance(
          email ?: throw Util.missingProperty("email", "EmailAddress", reader),
          password,
          code,
          mask0,
          null
      )
  }

  override fun toJson(writer: JsonWriter, value_: LoginRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("EmailAddress")
    emailAdapter.toJson(writer, value_.email)
    writer.name("Password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("Code")
    stringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("LoginRequestDto").append(')') }
}

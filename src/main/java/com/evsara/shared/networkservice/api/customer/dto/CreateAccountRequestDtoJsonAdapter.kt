/*
 * Converts CreateAccountRequestDto to and from JSON, keeping email mandatory and the other four
 * strings optional. While reading, each optional key that appears clears one bit of an int mask.
 * After the object ends, the mask decides between calling the primary constructor directly and
 * calling, through reflection, a constructor that takes the mask and applies parameter defaults
 * for bits still set. Writing emits all five keys in a fixed order.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateAccountRequestDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateAccountRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("EmailAddress", "Code", "Password",
      "FirstName", "LastName")

  private val emailAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "code")

  @Volatile
  private var constructorRef: Constructor<CreateAccountRequestDto>? = null

  override fun fromJson(reader: JsonReader): CreateAccountRequestDto {
    var email: String? = null
    var code: String? = null
    var password: String? = null
    var firstName: String? = null
    var lastName: String? = null
    reader.beginObject()
    var mask = 0xFFFFFFFF.toInt()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      0 -> {
        // A JSON null for EmailAddress fails here, while an absent EmailAddress fails later with
        // missingProperty.
        email = emailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "EmailAddress",
            reader)
      }
      1 -> {
        code = stringAdapter.fromJson(reader)
        // Clearing this bit marks Code as supplied even when its JSON value is null, so its
        // default is not applied.
        mask = mask and 0xFFFFFFFD.toInt()
      }
      2 -> {
        password = stringAdapter.fromJson(reader)
        mask = mask and 0xFFFFFFFB.toInt()
      }
      3 -> {
        firstName = stringAdapter.fromJson(reader)
        mask = mask and 0xFFFFFFF7.toInt()
      }
      4 -> {
        lastName = stringAdapter.fromJson(reader)
        mask = mask and 0xFFFFFFEF.toInt()
      }
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      }
    }
    reader.endObject()
    // Example: when all five keys are present, bits 1 through 4 are cleared, giving 0xFFFFFFE1, so
    // the plain constructor runs. With only EmailAddress and Code, the mask is 0xFFFFFFFD and the
    // reflective path runs instead.
    if (mask == 0xFFFFFFE1.toInt()) {
      return CreateAccountRequestDto(
          email = email ?: throw Util.missingProperty("email", "EmailAddress", reader),
          code = code,
          password = password,
          firstName = firstName,
          lastName = lastName
      )
    }
    var constructor = constructorRef
    if (constructor == null) {
      constructor =
          CreateAccountRequestDto::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructor
    }
    return constructor.newInstance(
        email ?: throw Util.missingProperty("email", "EmailAddress", reader),
        code,
        password,
        firstName,
        lastName,
        mask,  /* DefaultConstructorMarker */
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: CreateAccountRequestDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("EmailAddress")
    emailAdapter.toJson(writer, value.email)
    writer.name("Code")
    stringAdapter.toJson(writer, value.code)
    writer.name("Password")
    stringAdapter.toJson(writer, value.password)
    writer.name("FirstName")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("LastName")
    stringAdapter.toJson(writer, value.lastName)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(CreateAccountRequestDto)")
  }
}

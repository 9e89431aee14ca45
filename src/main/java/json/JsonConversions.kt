/*
 * Converts org.json trees to plain Kotlin maps and lists and back. fromJsonValue and toJsonValue
 * handle one value each and call the extension functions, which call them again for each element,
 * so nested data converts recursively.
 */
package json

import java.math.BigDecimal
import org.json.JSONArray
import org.json.JSONObject

fun fromJsonValue(value: Any?): Any? =
  when (value) {
    is JSONObject -> value.toMap()
    is JSONArray -> value.toList()
    is BigDecimal -> value.toDouble()
    // The JSONObject.NULL sentinel becomes a Kotlin null.
    JSONObject.NULL -> null
    else -> value
  }

fun toJsonValue(value: Any?): Any? =
  when (value) {
    is Map<*, *> -> value.toJsonObject()
    is List<*> -> value.toJsonArray()
    else -> value
  }

fun List<*>?.toJsonArray(): JSONArray? {
  this ?: return null

  return JSONArray().also { jsonArray ->
    forEach {
      jsonArray.put(toJsonValue(it))
    }
  }
}

fun Map<*, *>?.toJsonObject(): JSONObject? {
  this ?: return null

  return JSONObject().also {
    forEach { (key, value) ->
      // Entries without a string key are skipped.
      val name = key as? String ?: return@forEach
      it.put(name, toJsonValue(value))
    }
  }
}

fun JSONArray.toList(): List<Any?> = (0 until length()).map {
  fromJsonValue(get(it))
}

fun JSONObject.toMap(): Map<String, Any?> = keys().asSequence()
  .map {
    it to fromJsonValue(get(it))
  }
  .toMap()

/**
 * Keeps a two-level shape: each top-level member that is an object is converted with toMap.
 */
fun JSONObject.toNestedMap(): Map<String, Map<String, Any?>> = keys().asSequence()
  .map { key ->
    // Values that are not objects become an empty map.
    key to get(key).let {
      if (it is JSONObject) it.toMap() else mapOf()
    }
  }
  .toMap()

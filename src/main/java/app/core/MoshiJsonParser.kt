/*
 * Converts JSON strings to and from objects, lists and maps through the injected Moshi instance,
 * for the JsonStore interface. Each method wraps its work in runCatching, logs any exception and
 * returns a fallback of null, an empty string, an empty list or an empty map instead of throwing.
 * List and map methods build a parameterized type from the given classes so that Moshi picks a
 * generic adapter.
 */
package app.core

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import javax.inject.Inject
import logging.AppLogger as Logger

class MoshiJsonParser @Inject constructor(private val moshi: Moshi) : JsonStore {
    override fun <T> getValue(json: String, clazz: Class<T>): T? {
        return runCatching {
            // Blank input returns null without calling Moshi; malformed JSON throws and is caught
            // below.
            if (json.isNotBlank()) moshi.adapter(clazz).fromJson(json) else null
        }.getOrElse { exception ->
            Logger.error(exception)
            null
        }
    }

    /**
     * A serialization failure yields "", so callers cannot tell it from empty output by the return
     * type alone.
     */
    override fun <T> writeValue(value: T, clazz: Class<T>): String {
        return runCatching {
            moshi.adapter(clazz).toJson(value)
        }.getOrElse { exception ->
            Logger.error(exception)
            ""
        }
    }

    override fun <T> getList(json: String, clazz: Class<T>): List<T> {
        return runCatching {
            if (json.isBlank()) {
               emptyList()
            } else {
                // A Class cannot carry List<clazz>, so the element type is built here; a JSON null
                // literal parses to null and becomes an empty list.
                val type = Types.newParameterizedType(List::class.java, clazz)
                moshi.adapter<List<T>>(type).fromJson(json) ?: emptyList()
            }
        }.getOrElse { exception ->
            Logger.error(exception)
            emptyList()
        }
    }

    override fun <T> writeList(data: List<T>?, clazz: Class<T>): String {
        return runCatching {
            // A null list yields "" rather than the JSON text null.
            data?.let {
                val type = Types.newParameterizedType(List::class.java, clazz)
                moshi.adapter<List<T>>(type).toJson(data)
            } ?: ""
        }.getOrElse { exception ->
            Logger.error(exception)
            ""
        }
    }

    override fun <T, U> getMap(json: String, keyClass: Class<T>, valueClass: Class<U>): Map<T, U> {
        return runCatching {
            if (json.isBlank()) {
                emptyMap()
            } else {
                // Builds Map<keyClass, valueClass>; a JSON null literal parses to null and becomes
                // an empty map.
                val type = Types.newParameterizedType(
                    Map::class.java,
                    keyClass,
                    valueClass,
                )
                moshi.adapter<Map<T, U>>(type)
                    .fromJson(json) ?: emptyMap()
            }
        }.getOrElse { exception ->
            Logger.error(exception)
            emptyMap()
        }
    }
}

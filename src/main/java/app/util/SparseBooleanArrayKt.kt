/*
 * Provides the same helpers for SparseBooleanArray, built on its index-based accessors. The
 * iterators return primitive IntIterator and BooleanIterator values, and merges and removals go
 * through put and delete.
 */
package app.util

import android.util.SparseBooleanArray

operator fun SparseBooleanArray.contains(key: Int): Boolean {
    return indexOfKey(key) >= 0
}

fun SparseBooleanArray.containsKey(key: Int): Boolean {
    return !(indexOfKey(key) < 0)
}

fun SparseBooleanArray.containsValue(value: Boolean): Boolean {
    return !(indexOfValue(value) < 0)
}

inline fun SparseBooleanArray.forEach(block: (key: Int, value: Boolean) -> Unit) {
    for (i in 0 until size()) {
        val key = keyAt(i)
        val value = valueAt(i)

        block(key, value)
    }
}

/**
 * Delegates to the platform get overload, which returns defaultValue when the key is absent.
 */
fun SparseBooleanArray.getOrDefault(key: Int, defaultValue: Boolean): Boolean {
    return get(key, defaultValue)
}

/**
 * The fallback lambda runs only when indexOfKey reports the key missing, so a stored false is
 * returned as-is.
 */
inline fun SparseBooleanArray.getOrElse(key: Int, defaultValue: () -> Boolean): Boolean {
    val index = indexOfKey(key)

    return if (index >= 0) valueAt(index) else defaultValue()
}

val SparseBooleanArray.size: Int
    get() = size()

fun SparseBooleanArray.isEmpty(): Boolean {
    return size() == 0
}

fun SparseBooleanArray.isNotEmpty(): Boolean {
    return size() != 0
}

fun SparseBooleanArray.keyIterator(): IntIterator {
    return object : IntIterator() {
        var index = 0

        /**
         * hasNext compares against the live size on each call.
         */
        override fun hasNext(): Boolean {
            return index < size
        }

        override fun nextInt(): Int {
            return keyAt(index++)
        }
    }
}

/**
 * other is applied last, so its value replaces this array's value on a shared key: {3=true} +
 * {3=false} gives {3=false}.
 */
operator fun SparseBooleanArray.plus(other: SparseBooleanArray): SparseBooleanArray {
    val result = SparseBooleanArray(size + other.size)

    result.putAll(this)
    result.putAll(other)

    return result
}

fun SparseBooleanArray.putAll(other: SparseBooleanArray) {
    other.forEach { key, value ->
        put(key, value)
    }
}

/**
 * Deletes only when the key exists and currently holds the given value. For example, remove(5,
 * true) on {5=false} returns false and keeps the entry.
 */
fun SparseBooleanArray.remove(key: Int, value: Boolean): Boolean {
    val index = indexOfKey(key)

    return if (index >= 0 && value == valueAt(index)) {
        delete(key)

        true
    } else {
        false
    }
}

operator fun SparseBooleanArray.set(key: Int, value: Boolean) {
    put(key, value)
}

fun SparseBooleanArray.valueIterator(): BooleanIterator {
    return object : BooleanIterator() {
        var index = 0

        override fun hasNext(): Boolean {
            return index < size
        }

        override fun nextBoolean(): Boolean {
            return valueAt(index++)
        }
    }
}

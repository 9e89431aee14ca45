/*
 * Adds Kotlin collection-style extensions to android.util.SparseArray for membership checks,
 * iteration, defaults, merging and conditional removal. Each one works through the array's index
 * API (indexOfKey, keyAt, valueAt), which visits entries in ascending key order from index 0 to
 * size minus 1.
 */
package app.util

import android.util.SparseArray

operator fun <T> SparseArray<T>.contains(key: Int): Boolean {
    return indexOfKey(key) >= 0
}

fun <T> SparseArray<T>.containsKey(key: Int): Boolean {
    return indexOfKey(key) >= 0
}

fun <T> SparseArray<T>.containsValue(value: T): Boolean {
    return indexOfValue(value) >= 0
}

/**
 * The loop reads count once before it starts and passes each key together with its value.
 */
inline fun <T> SparseArray<T>.forEach(block: (key: Int, value: T) -> Unit) {
    val count = size()
    var i = 0

    while (i < count) {
        val key = keyAt(i)
        val value = valueAt(i)

        block(key, value)

        i++
    }
}

/**
 * get returns null both for a missing key and for a key stored with a null value, so either case
 * yields defaultValue.
 */
fun <T> SparseArray<T>.getOrDefault(key: Int, defaultValue: T): T {
    return get(key) ?: defaultValue
}

fun <T> SparseArray<T>.getOrElse(key: Int, defaultValue: () -> T): T {
    return get(key) ?: defaultValue()
}

val <T> SparseArray<T>.size: Int
    get() = size()

fun <T> SparseArray<T>.isEmpty(): Boolean {
    return size == 0
}

fun <T> SparseArray<T>.isNotEmpty(): Boolean {
    return size != 0
}

fun <T> SparseArray<T>.keyIterator(): IntIterator {
    return object : IntIterator() {
        var index = 0

        /**
         * hasNext reads size on every call, so the iterator checks against the array's current
         * size rather than a value captured when the iterator was created.
         */
        override fun hasNext(): Boolean {
            return index < size
        }

        override fun nextInt(): Int {
            val key = keyAt(index)

            index++

            return key
        }
    }
}

/**
 * Entries from other are put after this array's entries, so the right-hand value wins on a
 * duplicate key: {1=a} + {1=b} gives {1=b}.
 */
operator fun <T> SparseArray<T>.plus(other: SparseArray<T>): SparseArray<T> {
    val result = SparseArray<T>(size + other.size)

    result.putAll(this)
    result.putAll(other)

    return result
}

fun <T> SparseArray<T>.putAll(other: SparseArray<T>) {
    other.forEach { key, value ->
        put(key, value)
    }
}

/**
 * Removes the entry only when the key exists and its value equals value by ==. Otherwise it
 * returns false and leaves the array unchanged.
 */
fun <T> SparseArray<T>.remove(key: Int, value: T): Boolean {
    val index = indexOfKey(key)

    if (index >= 0) {
        val foundValue = valueAt(index)

        if (value == foundValue) {
            removeAt(index)

            return true
        }
    }

    return false
}

operator fun <T> SparseArray<T>.set(key: Int, value: T) {
    put(key, value)
}

fun <T> SparseArray<T>.valueIterator(): Iterator<T> {
    val array = this

    return object : Iterator<T> {
        var index = 0

        override fun hasNext(): Boolean {
            return index < array.size
        }

        override fun next(): T {
            val value = array.valueAt(index)

            index++

            return value
        }
    }
}

/*
 * Helpers for array code: shared empty arrays, binary searches over a sorted prefix, and rounding
 * of sizes used for array growth.
 */
package app.util.collections

@JvmField
val EMPTY_LONGS = LongArray(0)

@JvmField
val EMPTY_INTS = IntArray(0)

@JvmField
val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

/**
 * Searches only indices 0 until size, and those entries must be ascending. It returns a matching
 * index, or lo.inv(), which equals -(insertion point) - 1. Example: [2,5,9] with value 6 moves lo
 * to 2, then hi to 1, and returns -3.
 */
fun binarySearchInts(array: IntArray, size: Int, value: Int): Int {
    var lo = 0
    var hi = size - 1

    while (lo <= hi) {
        // ushr keeps the midpoint correct even when lo + hi overflows Int.
        val mid = (lo + hi) ushr 1
        val midVal = array[mid]

        if (midVal < value) {
            lo = mid + 1
        } else if (midVal > value) {
            hi = mid - 1
        } else {
            return mid // value found
        }
    }
    return lo.inv() // value not present
}

fun binarySearchLongs(array: LongArray, size: Int, value: Long): Int {
    var lo = 0
    var hi = size - 1

    while (lo <= hi) {
        val mid = (lo + hi) ushr 1
        val midVal = array[mid]

        if (midVal < value) {
            lo = mid + 1
        } else if (midVal > value) {
            hi = mid - 1
        } else {
            return mid // value found
        }
    }
    return lo.inv() // value not present
}

fun objectsEqual(a: Any?, b: Any?): Boolean {
    return a == b
}

/**
 * Returns the smallest (1 shl i) - 12, for i from 4, that is at least need. Example: 20 gives 20,
 * and 21 gives 52. The variants below scale need to bytes and then back to elements.
 */
fun idealByteArraySize(need: Int): Int {
    for (i in 4..31) {
        val size = (1 shl i) - 12
        if (need <= size) {
            return size
        }
    }
    return need
}

fun idealObjectArraySize(need: Int): Int {
    return idealByteArraySize(need * 4) / 4
}

fun idealLongArraySize(need: Int): Int {
    return idealByteArraySize(need * 8) / 8
}

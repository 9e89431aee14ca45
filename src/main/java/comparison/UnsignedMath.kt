@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package comparison

/**
 * Returns the greater of two unsigned values.
 */
@WasExperimental(ExperimentalUnsignedTypes::class)
@SinceKotlin("1.5")
public fun maxUnsigned(a: UInt, b: UInt): UInt = if (a >= b) a else b

/**
 * Returns the greater of two unsigned values.
 */
@WasExperimental(ExperimentalUnsignedTypes::class)
@SinceKotlin("1.5")
public fun maxUnsigned(a: ULong, b: ULong): ULong = if (a >= b) a else b

/**
 * Returns the greater of two unsigned values.
 */
@WasExperimental(ExperimentalUnsignedTypes::class)
@SinceKotlin("1.5")
public fun maxUnsigned(a: UShort, b: UShort): UShort = if (a >= b) a else b

/**
 * Returns the greater of two unsigned values.
 */
@WasExperimental(ExperimentalUnsignedTypes::class)
@SinceKotlin("1.5")
public fun maxUnsigned(a: UByte, b: UByte): UByte = if (a >= b) a else b

/**
 * Returns the greatest of the given unsigned values.
 */
@SinceKotlin("1.4")
@ExperimentalUnsignedTypes
public fun maxUnsigned(a: UInt, vararg other: UInt): UInt {
    // The first value is required, so there is never an empty case; with no extra arguments the
    // loop is skipped and a comes back unchanged.
    var max = a
    // The comparison is unsigned: 4294967295u (all bits set) beats 1u, though the same bits read
    // as an Int would be -1.
    for (e in other) max = maxUnsigned(max, e)
    return max
}

/**
 * Returns the greatest of the given unsigned values.
 */
@SinceKotlin("1.4")
@ExperimentalUnsignedTypes
public fun maxUnsigned(a: ULong, vararg other: ULong): ULong {
    // Folds left to right, keeping the running maximum.
    var max = a
    // All bits set is the largest ULong, so it wins against any other argument.
    for (e in other) max = maxUnsigned(max, e)
    return max
}

/**
 * Returns the greatest of three unsigned values.
 */
@kotlin.internal.InlineOnly
@WasExperimental(ExperimentalUnsignedTypes::class)
@SinceKotlin("1.5")
public inline fun maxUnsigned(a: UShort, b: UShort, c: UShort): UShort = maxUnsigned(a, maxUnsigned(b, c))

/**
 * Returns the greatest of three unsigned values.
 */
@kotlin.internal.InlineOnly
@WasExperimental(ExperimentalUnsignedTypes::class)
@SinceKotlin("1.5")
public inline fun maxUnsigned(a: UInt, b: UInt, c: UInt): UInt = maxUnsigned(a, maxUnsigned(b, c))

/**
 * Returns the greatest of the given unsigned values.
 */
@SinceKotlin("1.4")
@ExperimentalUnsignedTypes
public fun maxUnsigned(a: UByte, vararg other: UByte): UByte {
    // With no extra arguments, a is returned as is.
    var max = a
    // 255u outranks 1u here; as a signed Byte the same bits would be -1.
    for (e in other) max = maxUnsigned(max, e)
    return max
}

/**
 * Returns the greatest of three unsigned values.
 */
@kotlin.internal.InlineOnly
@WasExperimental(ExperimentalUnsignedTypes::class)
@SinceKotlin("1.5")
public inline fun maxUnsigned(a: UByte, b: UByte, c: UByte): UByte = maxUnsigned(a, maxUnsigned(b, c))

/**
 * Returns the greatest of three unsigned values.
 */
@kotlin.internal.InlineOnly
@WasExperimental(ExperimentalUnsignedTypes::class)
@SinceKotlin("1.5")
public inline fun maxUnsigned(a: ULong, b: ULong, c: ULong): ULong = maxUnsigned(a, maxUnsigned(b, c))

/**
 * Returns the greatest of the given unsigned values.
 */
@SinceKotlin("1.4")
@ExperimentalUnsignedTypes
public fun maxUnsigned(a: UShort, vararg other: UShort): UShort {
    // A single argument is returned unchanged; otherwise values are folded in order.
    var max = a
    for (e in other) max = maxUnsigned(max, e)
    return max
}

/**
 * Returns the smaller of two unsigned values.
 */
@WasExperimental(ExperimentalUnsignedTypes::class)
@SinceKotlin("1.5")
public fun minUnsigned(a: UInt, b: UInt): UInt = if (a <= b) a else b

/**
 * Returns the smaller of two unsigned values.
 */
@WasExperimental(ExperimentalUnsignedTypes::class)
@SinceKotlin("1.5")
public fun minUnsigned(a: ULong, b: ULong): ULong = if (a <= b) a else b

/**
 * Returns the smaller of two unsigned values.
 */
@WasExperimental(ExperimentalUnsignedTypes::class)
@SinceKotlin("1.5")
public fun minUnsigned(a: UShort, b: UShort): UShort = if (a <= b) a else b

/**
 * Returns the smaller of two unsigned values.
 */
@WasExperimental(ExperimentalUnsignedTypes::class)
@SinceKotlin("1.5")
public fun minUnsigned(a: UByte, b: UByte): UByte = if (a <= b) a else b

/**
 * Returns the smallest of the given unsigned values.
 */
@SinceKotlin("1.4")
@ExperimentalUnsignedTypes
public fun minUnsigned(a: UInt, vararg other: UInt): UInt {
    // The first value is required, so the result is always defined; with no extra arguments a is
    // returned.
    var min = a
    // Ties keep the running minimum; 0u is the lowest value, so once reached nothing replaces it.
    for (e in other) min = minUnsigned(min, e)
    return min
}

/**
 * Returns the smallest of the given unsigned values.
 */
@SinceKotlin("1.4")
@ExperimentalUnsignedTypes
public fun minUnsigned(a: ULong, vararg other: ULong): ULong {
    // Folds left to right, keeping the running minimum.
    var min = a
    // Compared as unsigned, so a value with the top bit set counts as large, never negative.
    for (e in other) min = minUnsigned(min, e)
    return min
}

/**
 * Returns the smallest of three unsigned values.
 */
@kotlin.internal.InlineOnly
@WasExperimental(ExperimentalUnsignedTypes::class)
@SinceKotlin("1.5")
public inline fun minUnsigned(a: UShort, b: UShort, c: UShort): UShort = minUnsigned(a, minUnsigned(b, c))

/**
 * Returns the smallest of three unsigned values.
 */
@kotlin.internal.InlineOnly
@WasExperimental(ExperimentalUnsignedTypes::class)
@SinceKotlin("1.5")
public inline fun minUnsigned(a: UInt, b: UInt, c: UInt): UInt = minUnsigned(a, minUnsigned(b, c))

/**
 * Returns the smallest of the given unsigned values.
 */
@SinceKotlin("1.4")
@ExperimentalUnsignedTypes
public fun minUnsigned(a: UByte, vararg other: UByte): UByte {
    // With no extra arguments, a is returned as is.
    var min = a
    // 1u is smaller than 255u here, unlike their signed Byte readings.
    for (e in other) min = minUnsigned(min, e)
    return min
}

/**
 * Returns the smallest of three unsigned values.
 */
@kotlin.internal.InlineOnly
@WasExperimental(ExperimentalUnsignedTypes::class)
@SinceKotlin("1.5")
public inline fun minUnsigned(a: UByte, b: UByte, c: UByte): UByte = minUnsigned(a, minUnsigned(b, c))

/**
 * Returns the smallest of three unsigned values.
 */
@kotlin.internal.InlineOnly
@WasExperimental(ExperimentalUnsignedTypes::class)
@SinceKotlin("1.5")
public inline fun minUnsigned(a: ULong, b: ULong, c: ULong): ULong = minUnsigned(a, minUnsigned(b, c))

/**
 * Returns the smallest of the given unsigned values.
 */
@SinceKotlin("1.4")
@ExperimentalUnsignedTypes
public fun minUnsigned(a: UShort, vararg other: UShort): UShort {
    // A single argument is returned unchanged; otherwise values are folded in order.
    var min = a
    for (e in other) min = minUnsigned(min, e)
    return min
}

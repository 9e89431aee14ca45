/*
 * Adds Kotlin-style accessors to java.util.Optional: each returns the wrapped value when present,
 * and otherwise a fallback, which is a default, null, nothing added, or an empty sequence, list or
 * set.
 */
package optionals

import java.util.Optional

fun <T> Optional<out T>.getOrDefault(defaultValue: T): T = if (isPresent) get() else defaultValue

/**
 * The lambda runs only when the Optional is empty.
 */
fun <T> Optional<out T>.getOrElse(defaultValue: () -> T): T = if (isPresent) get() else defaultValue()

fun <T> Optional<T>.getOrNull(): T? = orElse(null)

fun <T> Optional<out T>.asSequence(): Sequence<T> = if (isPresent) sequenceOf(get()) else emptySequence()

fun <T, C : MutableCollection<in T>> Optional<T>.toCollection(destination: C): C = destination.also { if (isPresent) it.add(get()) }

fun <T : Any> Optional<out T>.toList(): List<T> = if (isPresent) listOf(get()) else emptyList()

fun <T : Any> Optional<out T>.toSet(): Set<T> = if (isPresent) setOf(get()) else emptySet()

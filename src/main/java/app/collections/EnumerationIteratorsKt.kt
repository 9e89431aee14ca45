/*
 * Adapts a Java Enumeration to a Kotlin Iterator by delegating both calls.
 */
package app.collections

import java.util.Enumeration

fun <T> Enumeration<T>.asIterator(): Iterator<T> {
    return object : Iterator<T> {
        override fun hasNext(): Boolean = hasMoreElements()
        override fun next(): T = nextElement()
    }
}

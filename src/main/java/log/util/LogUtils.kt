/*
 * Logging helpers: a one-letter code for each logging level, a "name:id" label for a thread, and a
 * throwable's printed stack trace captured as a string.
 */
package log.util

import java.io.PrintWriter
import java.io.StringWriter
import app.logging2.Level2 as Level

private const val STACK_TRACE_BUFFER_SIZE = 256

fun Level.toLogLetter(): String =
    when (this) {
        Level.VERBOSE -> "V"
        Level.DEBUG -> "D"
        Level.INFO -> "I"
        Level.WARN -> "W"
        Level.ERROR, Level.ASSERT -> "E"
    }

fun Thread.describeThread(): String {
    return this.let { "${it.name}:${it.id}" }
}

fun Throwable.toStackTraceString(): String {
    // 256 is only the starting capacity; the StringWriter grows to fit longer traces.
    val stringWriter = StringWriter(STACK_TRACE_BUFFER_SIZE)
    val printWriter = PrintWriter(stringWriter, false)

    this.printStackTrace(printWriter)
    printWriter.flush()

    return stringWriter.toString()
}

/*
 * Turns each log call into one line holding a timestamp, the thread name and id, the level letter,
 * the tag and the message. When a throwable is given, its stack trace follows on a new line. ERROR
 * and ASSERT go to stderr and every other level to stdout.
 */
package app.logging4

import app.logging2.Level2
import app.logging2.Logger2
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.StringJoiner
import log.util.toLogLetter
import log.util.toStackTraceString

// Log a message synchronously to the console

open class KotlinStreamLogger(
	val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss''SSS", Locale.ENGLISH),
	val now: () -> Long = { System.currentTimeMillis() }
) : Logger2
{
	 override fun log(priority: Level2, tag: String, message: String, throwable: Throwable?) {
		// DateFormat is not thread-safe, so formatting locks on the shared instance; now can be
		// replaced with a fixed clock.
		val ts = synchronized(dateFormat) { dateFormat.format(now.invoke()) }
		val t = Thread.currentThread()
		val an = "${t.name}:${t.id}"
		val letter = priority.toLogLetter()
		
		// Proper message composition with tag
		val msgParts = StringJoiner(" ")
		msgParts.add("$ts ($an)")
		msgParts.add("[$letter/$tag]:")
		msgParts.add(message)
		
		val message = msgParts.toString()
		val str = when {
			throwable != null -> message + "\n" + throwable.toStackTraceString()
			else -> message
		}
		
		// Errors and assertions go to stderr, everything else to stdout
		when(priority) {
		Level2.ERROR, Level2.ASSERT -> System.err.println(str)
		else -> println(str)
		}
		
	}
}

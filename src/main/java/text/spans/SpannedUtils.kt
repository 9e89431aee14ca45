/*
 * Adds Kotlin helpers for typed span lookup and Spanned conversion.
 */
package text.spans

import android.text.Spanned
import android.text.SpannedString

/**
 * Defaults cover the whole text.
 */
inline fun <reified T : Any> Spanned.spansOf(start: Int = 0, end: Int = this.length): Array<T> =
    this.getSpans(start, end, T::class.java)

fun CharSequence.toSpanned(): Spanned {
    return SpannedString.valueOf(this)
}

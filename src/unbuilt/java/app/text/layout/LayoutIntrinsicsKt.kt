package app.text.layout

import android.text.Layout
import android.text.Spanned
import android.text.TextPaint
import app.text.style.LetterSpacingSpanEm
import app.text.style.LetterSpacingSpanPx
import java.text.BreakIterator
import java.util.PriorityQueue

/**
 * Orders ranges by character count, shortest first, so the queue head is always the shortest range
 * kept.
 */
private fun rangeLengthDifference(a: Pair<Int, Int>, b: Pair<Int, Int>): Int {
    val aLength = a.second!! - a.first!!
    val bLength = b.second!! - b.first!!
    return aLength - bLength
}

// True when the text has a letter spacing span or the paint has letter spacing set.
private fun hasExtraSpacing(lineSpacingExtra: Float, text: CharSequence, paint: TextPaint): Boolean {
    if (lineSpacingExtra != 0f) {
        if ((text is Spanned && (text.hasSpan(LetterSpacingSpanPx::class.java)
                || text.hasSpan(LetterSpacingSpanEm::class.java)))) {
            return true
        }

        return paint.letterSpacing != 0f
    }

    return false
}

/*
 * maxLineWidth()
 * ~~~~~~~~~~~~~~~~~~~~~~~~
 *
 * Basic idea is to compute the longest line widths by the string range length
 * supplied by BreakIterator.
 *
 * Note that we don't cache the result of BreakIterator.
 *
 */
internal fun maxLineWidth(text: CharSequence, paint: TextPaint): Float {
    val boundary = BreakIterator.getLineInstance(paint.textLocale)
    boundary.setText(Analytics(text, 0, text!!.length))

    // Only the ten longest ranges by character count are measured. A new range equal in length to
    // the current shortest does not replace it.
    val MAX_LINE_COUNT = 10
    val lineRanges = PriorityQueue(MAX_LINE_COUNT, Comparator(::rangeLengthDifference))

    // Compute and collect the longest line ranges
    var startOfLine = 0
    // Each range runs between consecutive break opportunities, e.g. "ab cd" gives (0,3) and (3,5).
    // Empty text yields no ranges and a width of 0.
    var endOfLine = boundary.next()
    while (endOfLine != BreakIterator.DONE) {
        if (lineRanges.size < MAX_LINE_COUNT) {
            lineRanges.add(startOfLine to endOfLine)
        } else {
            val shortestRange = lineRanges.peek()
            if (shortestRange != null &&
                (shortestRange.second - shortestRange.first) < (endOfLine - startOfLine)) {
                lineRanges.poll()
                lineRanges.add(startOfLine to endOfLine)
            }
        }

        startOfLine = endOfLine
        endOfLine = boundary.next()
    }

    // Compute the longest line width from the line ranges
    var widest = 0f
    for (lineRange in lineRanges) {
        // Character count only preselects candidates, and the widest measured range wins, so queue
        // iteration order does not matter.
        val desiredWidth = Layout.getDesiredWidth(text,
                lineRange.first, lineRange.second, paint)
        widest = Math.max(widest, desiredWidth)
    }
    return widest
}

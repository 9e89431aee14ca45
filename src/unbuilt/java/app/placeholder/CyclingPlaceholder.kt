/*
 * Supplies one preview string of limit words, repeating EndRoundData.words() in order as often as
 * needed.
 */
package app.placeholder

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

open class CyclingPlaceholder(val limit: Int = 500) : PreviewParameterProvider<String> {
  override val values: Sequence<String>
    get() = sequenceOf(joinCycled(limit))

  fun joinCycled(i: Int): String {
    var counter = 0
    val size = EndRoundData.words().size

    // The modulo wraps the index: with three words and i = 5, indices run 0, 1, 2, 0, 1.
    return generateSequence { EndRoundData.words()[counter++ % size] }.take(i).joinToString(" ")
  }
}

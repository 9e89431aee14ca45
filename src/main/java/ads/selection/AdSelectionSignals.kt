/*
 * Wraps a signals string; toString prefixes it with a label.
 */
package ads.selection

data class AdSelectionSignals(val signals: String) {
    override fun toString(): String {
        return "AdSelectionSignals: $signals"
    }
}

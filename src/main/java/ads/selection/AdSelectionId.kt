/*
 * Wraps an identifier string; toString returns the bare identifier.
 */
package ads.selection

data class AdSelectionId(val identifier: String) {
    override fun toString(): String = identifier
}

/*
 * Pairs an ad's render Uri with metadata; toString labels both.
 */
package ads.selection

import android.net.Uri

data class AdData(val renderUri: Uri, val metadata: String) {
    override fun toString(): String = "AdData: renderUri=$renderUri, metadata='$metadata'"
}

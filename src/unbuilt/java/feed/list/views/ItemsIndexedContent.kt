/*
 * Renders the filter at a given index and marks it selected when that index equals selectedIndex;
 * the index must lie within items.
 */
package feed.list.views

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.feed2.FeedFilter

class ItemsIndexedContent(val items: List<FeedFilter>, val selectedIndex: Int, val onIndex: (Int) -> Unit) {
    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        val item = items[index]
        val selected = index == selectedIndex
        // Keyed on onIndex and index, so the same callback instance survives recomposition until
        // either key changes.
        val action = remember(onIndex, index) { { onIndex(index) } }

        DateUtils2.FeedFilterItem(item, selected, action)
    }
}

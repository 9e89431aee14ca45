package feed.list.views

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/** Asks for the next page ([loadMore]) each time the list is scrolled to its last item. */
@Composable
fun LoadMoreListener(listState: LazyListState, loadMore: () -> Unit) {
    LaunchedEffect(listState) {
        snapshotFlow {
            val layout = listState.layoutInfo
            // True when the last visible item is the list's last, never for an empty list. Only a
            // false-to-true change loads, so resting at the bottom asks once.
            layout.totalItemsCount > 0 && (layout.visibleItemsInfo.lastOrNull()?.index ?: -1) >= layout.totalItemsCount - 1
        }
            .distinctUntilChanged()
            .filter { it }
            .collect { loadMore() }
    }
}

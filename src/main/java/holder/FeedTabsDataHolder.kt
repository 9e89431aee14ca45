package holder

import app.variant.FeedTabKind
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The feed tab on show, shared by the feed screens so one (a new post, say) can switch the list
 * another shows. Starts on, and clears back to, Published.
 */
@Singleton
class FeedTabsDataHolder @Inject constructor() {
    /**
     * Held by a singleton, so the tab survives leaving the feed until clear() runs.
     */
    private val selected = MutableStateFlow(FeedTabKind.PUBLISHED)

    val tabs: StateFlow<FeedTabKind> get() = selected

    /**
     * Choosing the tab already shown doesn't notify collectors again, since StateFlow compares by
     * equality.
     */
    suspend fun select(tab: FeedTabKind) = selected.emit(tab)

    suspend fun clear() = selected.emit(FeedTabKind.PUBLISHED)
}

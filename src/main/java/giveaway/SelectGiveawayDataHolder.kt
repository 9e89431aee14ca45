package giveaway

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The giveaway chosen for the post being written, shared by the giveaway picker (which sets it)
 * and the call-to-action screen (which reads it); null when none is chosen.
 */
@Singleton
class SelectGiveawayDataHolder @Inject constructor() {
    /**
     * Held by a singleton, so the choice outlives the picker screen until it is set back to null.
     */
    private val selectedId = MutableStateFlow<Int?>(null)

    val selected: StateFlow<Int?> get() = selectedId

    /**
     * Emitting never suspends on a MutableStateFlow, and emitting the id already held doesn't
     * notify collectors again.
     */
    suspend fun select(id: Int?) = selectedId.emit(id)
}

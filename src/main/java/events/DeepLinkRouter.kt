package events

import acknowledgement.AcknowledgeState
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Holds the chat deep link that arrived with AppActivity's intent until the app acknowledges it. */
@Singleton
class DeepLinkRouter @Inject constructor() {
    /**
     * A StateFlow keeps only the latest link, so a second route replaces one not yet handled.
     */
    private val state = MutableStateFlow<AcknowledgeState>(AcknowledgeState.None)

    val flow: StateFlow<AcknowledgeState> get() = state

    suspend fun route(channelId: String) {
        state.emit(AcknowledgeState.Acknowledged(channelId))
    }

    /**
     * Clears the held link.
     */
    suspend fun acknowledge() {
        state.emit(AcknowledgeState.None)
    }
}

package app.state2

import com.evsara.shared.common.models.exceptions.ObsoleteVersionException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Singleton
class AppStateHandler @Inject constructor() {
    /**
     * Starts at Initial; StateFlow skips re-emitting an equal value, so repeated calls with the
     * same state do not notify collectors.
     */
    private val state: MutableStateFlow<AppState> = MutableStateFlow(AppState.Initial)

    /**
     * Exposed read-only so only this handler changes the state.
     */
    fun getState(): StateFlow<AppState> = state

    // Returns true when the error was consumed by switching the app state.
    suspend fun handleError(error: Throwable): Boolean {
        // An obsolete version is not passed back to the caller; the app drops to the first state
        // instead.
        if (error is ObsoleteVersionException) {
            state.emit(AppState.First)
            return true
        }
        return false
    }

    suspend fun emitFirstState() {
        state.emit(AppState.First)
    }

    suspend fun emitSecondState() {
        state.emit(AppState.Second)
    }

    suspend fun emitInitialState() {
        state.emit(AppState.Initial)
    }
}

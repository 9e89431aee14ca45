/*
 * Holds the app-wide AppState in one StateFlow that starts at Initial and changes only through the
 * suspend methods here.
 */
package app.state2

import com.evsara.shared.common.models.exceptions.ObsoleteVersionException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Singleton
class AppStateHandler @Inject constructor() {
    private val mutableState: MutableStateFlow<AppState> = MutableStateFlow(AppState.Initial)

    /**
     * Read-only view, so callers can collect but not emit.
     */
    val state: StateFlow<AppState> get() = mutableState

    // Returns true when the error was consumed by switching the app state.
    suspend fun handleError(error: Throwable): Boolean {
        if (error is ObsoleteVersionException) {
            // StateFlow drops a value equal to the current one, so repeated obsolete-version
            // errors do not re-notify collectors.
            mutableState.emit(AppState.First)
            return true
        }
        return false
    }

    suspend fun emitFirstState() {
        mutableState.emit(AppState.First)
    }

    suspend fun emitSecondState() {
        mutableState.emit(AppState.Second)
    }

    suspend fun emitThirdState() {
        mutableState.emit(AppState.Initial)
    }
}

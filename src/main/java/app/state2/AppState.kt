package app.state2

/**
 * The app-wide state AppStateHandler holds: Initial while nothing is pending, First when an update
 * is required (the installed version is obsolete), Second when an update is recommended.
 */
sealed interface AppState {
    data object Initial : AppState
    /**
     * First and Second carry no version, only which kind of update applies.
     */
    data object First : AppState
    data object Second : AppState
}

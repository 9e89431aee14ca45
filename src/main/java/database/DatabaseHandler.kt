package database

/**
 * Empties the local store: the signed-in session's tables on log-out, the whole database when the
 * session can no longer be refreshed.
 */
interface DatabaseHandler {
    /**
     * Clears only the session's tables, on log-out.
     */
    suspend fun clearSessionTables()

    /**
     * Not suspending, unlike clearSessionTables.
     */
    fun clearDatabase()
}

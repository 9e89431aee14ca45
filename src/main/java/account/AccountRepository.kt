package account

import kotlinx.coroutines.flow.Flow

/** The signed-in admin's account: signing in and out, the session state and the user's info. */
interface AccountRepository {
    /** Signs in with the given credentials and stores the session; throws on a refused login. */
    suspend fun login(email: String, password: String)

    /** Emits whether a session is stored, and again on each change. */
    fun sessionIdFlow(): Flow<Boolean>

    /** Clears the session and the stored user info. */
    suspend fun signOut()
}

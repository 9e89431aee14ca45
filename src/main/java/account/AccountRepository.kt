package account

import kotlinx.coroutines.flow.Flow
import userinfo.UserInfo

/** The signed-in admin's account: signing in and out, the session state and the user's info. */
interface AccountRepository {
    /** Signs in with the given credentials and stores the session; throws on a refused login. */
    suspend fun login(email: String, password: String)

    /** Emits whether a session is stored, and again on each change. */
    fun sessionIdFlow(): Flow<Boolean>

    /** Clears the session and the stored user info. */
    suspend fun signOut()

    /** Loads the user's info (from the backend when force, else the stored copy) and emits it to observeUser's collectors. */
    suspend fun load(force: Boolean)

    /** The user's info: the stored copy (fetched when force or when none is stored), then each load's. */
    fun observeUser(force: Boolean): Flow<UserInfo>

    /** The user's info, the stored copy when there is one, else fetched from the backend. */
    suspend fun fetchUserInfo(): UserInfo
}

package account

import kotlinx.coroutines.flow.Flow
import userinfo.UserInfo

/** The signed-in admin's account: signing in and out, the session state and the user's info. */
interface AccountRepository {
    /** Signs in with the given credentials and stores the session; throws on a refused login. */
    suspend fun login(email: String, password: String)

    /** Emits whether a session is stored, and again on each change. */
    fun sessionIdFlow(): Flow<Boolean>

    /** The stored user info, then (when refresh is true) the server's copy. */
    fun observeUser(refresh: Boolean): Flow<UserInfo>

    /** Loads the user info into the local store; force reloads it from the server. */
    suspend fun load(force: Boolean)

    /** The user info, fetched from the server. */
    suspend fun fetchUserInfo(): UserInfo

    /** The user info, from the local store when loadFromCache allows it. */
    suspend fun getUserInfo(loadFromCache: Boolean): UserInfo

    /** Clears the session and the stored user info. */
    suspend fun signOut()
}

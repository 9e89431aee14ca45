package account

import app.account.userinfo.UserInfoResource
import app.auth.AuthService
import app.result2.process
import com.evsara.admin.networkservice.account.dto.LoginRequestDto
import dispatchers.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import session.SessionDataStore
import userinfo.UserInfo

/**
 * The admin account over AuthService (sign-in) and the session store: a stored token means signed
 * in. Signing out also clears the stored user info.
 */
class AccountRepositoryImplementation @Inject constructor(
    private val authService: AuthService,
    private val sessionDataStore: SessionDataStore,
    private val userInfoDao: UserInfoDao,
    private val dispatcherProvider: DispatcherProvider,
    private val userInfoResource: UserInfoResource,
) : AccountRepository {
    /** The last loaded user, replayed to observers that start after the load. */
    private val loadedUser = MutableSharedFlow<UserInfo>(replay = 1)

    override suspend fun login(email: String, password: String): Unit = withContext(dispatcherProvider.io()) {
        val session = authService.login(LoginRequestDto(username = email, password = password)).process()
        sessionDataStore.setToken(checkNotNull(session.authToken) { "The login answer holds no session token" })
    }

    override fun sessionIdFlow(): Flow<Boolean> =
        sessionDataStore.observeToken().map { it != null }.flowOn(dispatcherProvider.io())

    override suspend fun signOut(): Unit = withContext(dispatcherProvider.io()) {
        sessionDataStore.clearSession()
        userInfoDao.deleteAll()
    }

    override suspend fun load(force: Boolean) {
        loadedUser.emit(fetchUser(force))
    }

    override fun observeUser(force: Boolean): Flow<UserInfo> =
        merge(userInfoResource.asFlow(shouldFetch = force).flowOn(dispatcherProvider.io()), loadedUser)

    override suspend fun fetchUserInfo(): UserInfo = fetchUser(force = false)

    private suspend fun fetchUser(force: Boolean): UserInfo =
        withContext(dispatcherProvider.io()) { userInfoResource.asOutput(shouldFetch = force)!! }
}

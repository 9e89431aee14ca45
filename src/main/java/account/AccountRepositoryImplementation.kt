package account

import app.account.userinfo.UserInfoResource
import app.result2.process
import app.storage.dao.CustomerDao
import auth.AuthService
import com.evsara.admin.networkservice.account.dto.LoginRequestDto
import dispatchers.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import session.SessionDataStore
import userinfo.UserInfo

/**
 * The admin account over AuthService (sign-in) and the session store: a stored token means signed
 * in. The user info is loaded through UserInfoResource into the local store.
 */
class AccountRepositoryImplementation @Inject constructor(
    private val authService: AuthService,
    private val sessionDataStore: SessionDataStore,
    private val userInfoResource: UserInfoResource,
    private val userInfoDao: CustomerDao,
    private val dispatcherProvider: DispatcherProvider,
) : AccountRepository {

    override suspend fun login(email: String, password: String) = withContext(dispatcherProvider.io) {
        val session = authService.login(LoginRequestDto(username = email, password = password)).process()
        sessionDataStore.setToken(session.token)
    }

    override fun sessionIdFlow(): Flow<Boolean> =
        sessionDataStore.observeToken().map { it != null }.flowOn(dispatcherProvider.io)

    override fun observeUser(refresh: Boolean): Flow<UserInfo> =
        userInfoResource.asFlow(shouldFetch = refresh).flowOn(dispatcherProvider.io)

    override suspend fun load(force: Boolean) {
        withContext(dispatcherProvider.io) { userInfoResource.asOutput(shouldFetch = force) }
    }

    override suspend fun fetchUserInfo(): UserInfo = getUserInfo(loadFromCache = false)

    override suspend fun getUserInfo(loadFromCache: Boolean): UserInfo = withContext(dispatcherProvider.io) {
        userInfoResource.asOutput(shouldFetch = !loadFromCache) ?: error("Unable to load the user info")
    }

    override suspend fun signOut() = withContext(dispatcherProvider.io) {
        sessionDataStore.clear()
        userInfoDao.deleteAll()
    }
}

/*
 * Exercises AuthService.login over HTTP against a local BackendStandIn server. setUp builds the
 * service from the same provider classes the app's modules expose, and each test calls login and
 * unwraps the NetworkResult with process(). A correct password must yield a token that the backend
 * has recorded in its sessions map. A wrong one must throw ApiException carrying the backend's
 * code, with no session recorded. tearDown stops the server, closes the database and clears the
 * URL property, so every test starts against its own server.
 */
package app.auth

import app.result2.process
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.di.providers.ServiceModule
import app.storage.dao.DatabaseHandlerImplementation
import backend.BackendStandIn
import com.evsara.admin.networkservice.account.dto.LoginRequestDto
import com.evsara.admin.storage.common.db.EvsaraDatabase
import com.evsara.shared.common.models.exceptions.ApiException
import di.NetworkServiceFactory
import di.NetworkServiceModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.SessionDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class AuthServiceLoginTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own server; start() in
     * setUp returns the base URL and shutdown() in tearDown stops it.
     */
    private val backend = BackendStandIn()
    private lateinit var authService: AuthService

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * This database is also made per test instance, so each test starts empty; it only backs the
     * DatabaseHandlerImplementation the factory needs, and tearDown closes it.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, EvsaraDatabase::class.java).build()

    // A signed-out session that stores nothing: the app's own store is one DataStore per process,
    // bound to the first test's files, which SessionDataStoreImplementationTest must open itself.
    private val signedOut = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionDataStore::class.java)) { _, method, _ ->
        if (method.returnType == Flow::class.java) emptyFlow<String>() else null
    } as SessionDataStore

    // The service comes the way the app's Hilt graph builds it: the modules' providers and the
    // network factory, with the base URL setting pointed at the stand-in.
    @Before fun setUp() {
        // The property is set before anything else in setUp, so the service built below is made
        // while it already names this test's server.
        System.setProperty(NetworkServiceModule.BASE_URL_PROPERTY, backend.start())
        val http = ServiceModule()
        val moshi = http.provideMoshi()
        val factory = NetworkServiceFactory(http.provideContextService(context), http.provideMoshiService(moshi),
            http.provideService(), signedOut,
            DatabaseHandlerImplementation(database, database.getUserInfoDao(), database.getFacilityInfoDao(),
                database.getAggregatorInfoDao(), database.getFeedInfoDao(), database.getBrasaVioPaymentDao()), moshi,
            connectivity.NetworkConnectivityHandler(context), app.network.analytics.NetworkAnalyticsReporter(app.analytics.LoggingAnalyticsTracker(),
                app.lifecycle.ProcessLifecycleObserver(), host.HostEntityContextProvider(hostcontext.HostContextDataHolder())))
        authService = NetworkServiceModule().provideAuthService(factory)
    }

    @After fun tearDown() {
        backend.shutdown()
        database.close()
        // Clearing the property stops a later test from building services against a server that
        // has already shut down.
        System.clearProperty(NetworkServiceModule.BASE_URL_PROPERTY)
    }

    @Test fun rightPasswordGivesASessionToken() = runBlocking {
        // On success, process() returns the DTO; on failure it throws, as the second test relies
        // on.
        val session = authService.login(LoginRequestDto("admin@example.org", "fairway-42")).process()
        assertTrue(!session.authToken.isNullOrBlank())
        // A non-blank token is not enough: it must be a key the backend actually stored for the
        // session.
        assertTrue(backend.sessions.containsKey(session.authToken))
    }

    @Test fun wrongPasswordThrowsTheBackendsError() = runBlocking {
        // runCatching keeps the thrown error so its type and code can be checked; if the login
        // wrongly succeeded, error would be null and the next assertion would fail with "null" as
        // its message.
        val error = runCatching { authService.login(LoginRequestDto("admin@example.org", "bogey")).process() }.exceptionOrNull()
        assertTrue("$error", error is ApiException)
        assertEquals(17, (error as ApiException).code)
        // A refused login must leave the backend with no session at all.
        assertTrue(backend.sessions.isEmpty())
    }
}

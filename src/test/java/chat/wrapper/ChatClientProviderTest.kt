/*
 * Drives ChatClientProvider against BackendStandIn. setUp resets the process-wide ChatService,
 * starts a fresh backend, and registers a fixed session key for the seeded admin, which the
 * proxied SessionDataStore hands out as both tokens. It then builds IntegrationService through the
 * app's factory and initializes the provider. connectAsFacility looks up the admin's chat id for a
 * facility and connects with a token fetched from the backend. The tests check that a one-to-one
 * channel is reused, that an unknown GUID has no chat user and fails, and that a facility the
 * admin does not manage leaves no session.
 */
package chat.wrapper

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.chat.GetChatAdminUserIdByTypeUseCase
import app.chat2.ChatUser
import app.di.providers.ServiceModule
import app.result2.process
import app.storage.dao.DatabaseHandlerImplementation
import adminuser.GetAggregatorChatAdminUserIdUseCase
import adminuser.GetCourseChatAdminUserIdUseCase
import backend.BackendStandIn
import com.evsara.admin.storage.common.db.EvsaraDatabase
import com.evsara.shared.common.models.exceptions.ChatException
import com.evsara.shared.networkservice.common.models.dto.chat.ChatTokenRequestDto
import di.NetworkServiceFactory
import di.NetworkServiceModule
import dispatchers.DefaultDispatcherProvider
import host.HostType
import integration.IntegrationService
import io.getstream.chat.android.client.ChatService
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.SessionDataStore

@RunWith(RobolectricTestRunner::class)
class ChatClientProviderTest {
    /**
     * The backend is created in setUp only after ChatService.reset(), so the chat users it
     * registers land in the emptied service.
     */
    private lateinit var backend: BackendStandIn
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val database = Room.inMemoryDatabaseBuilder(context, EvsaraDatabase::class.java).build()
    /**
     * Maps a host id and HostType to the admin's chat user id, with the course and aggregator
     * lookups composed inside.
     */
    private val adminUserIds = GetChatAdminUserIdByTypeUseCase(GetCourseChatAdminUserIdUseCase(), GetAggregatorChatAdminUserIdUseCase())
    private lateinit var integrationService: IntegrationService
    private lateinit var provider: ChatClientProvider

    // Signed in as the seeded admin: the session header carries a session the backend knows.
    private val signedIn = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionDataStore::class.java)) { _, method, _ ->
        when (method.name) {
            "observeRefreshToken", "observeToken" -> flowOf("chat-test-session")
            else -> if (method.returnType == Flow::class.java) emptyFlow<String>() else null
        }
    } as SessionDataStore

    @Before fun setUp() {
        // The chat service is one per process: start each test from an empty one, then let the
        // backend register its customers' chat users.
        ChatService.reset()
        backend = BackendStandIn()
        val baseUrl = backend.start()
        // This key must map to the admin's account before any request goes out, because the
        // proxied session sends it with every call.
        backend.sessions["chat-test-session"] = backend.accounts.getValue("admin@example.org")
        System.setProperty(NetworkServiceModule.BASE_URL_PROPERTY, baseUrl)
        val http = ServiceModule()
        val moshi = http.provideMoshi()
        val factory = NetworkServiceFactory(http.provideContextService(context), http.provideMoshiService(moshi),
            http.provideService(), signedIn,
            DatabaseHandlerImplementation(database, database.getUserInfoDao(), database.getFacilityInfoDao(),
                database.getAggregatorInfoDao(), database.getFeedInfoDao(), database.getBrasaVioPaymentDao()), moshi,
            connectivity.NetworkConnectivityHandler(context), app.network.analytics.NetworkAnalyticsReporter(app.analytics.LoggingAnalyticsTracker(),
                app.lifecycle.ProcessLifecycleObserver(), host.HostEntityContextProvider(hostcontext.HostContextDataHolder())))
        integrationService = NetworkServiceModule().provideIntegrationService(factory)
        provider = ChatClientProvider(context, DefaultDispatcherProvider())
        // initialize must run before connect, which every test reaches through connectAsFacility.
        provider.initialize(apiKey = "pine-hollow-key", pushProviderName = "firebase")
    }

    @After fun tearDown() {
        backend.shutdown()
        database.close()
        System.clearProperty(NetworkServiceModule.BASE_URL_PROPERTY)
    }

    /**
     * The provider calls the lambda when it needs a token. It asks the backend for one, sending
     * HostType.FACILITY.ordinal as the host type, and token!! throws if the reply carries none.
     */
    private suspend fun connectAsFacility(facilityId: Int) {
        val adminId = adminUserIds.getChatAdminUserId(facilityId, HostType.FACILITY)
        provider.connect(ChatUser(adminId, "Pine Hollow Golf Club", "")) {
            integrationService.getChatUserToken(ChatTokenRequestDto(facilityId, HostType.FACILITY.ordinal)).process().token!!
        }
    }

    @Test fun startingAOneToOneChatTwiceFindsTheSameChannel() = runBlocking {
        connectAsFacility(101)
        val customerGuid = "6f1c2a52-5001-4e7a-9d1e-1c0ffee05001"

        // Making the same request twice must return the same channel id, not create a second
        // channel.
        val first = provider.createChannel(listOf(customerGuid, null), isAggregatorAddedAdmin = false)
        val again = provider.createChannel(listOf(customerGuid, null), isAggregatorAddedAdmin = false)

        assertEquals(first, again)
        // Looking up channels by the customer's GUID must find only that one channel.
        assertEquals(listOf(first), provider.findExistingChannels(listOf(customerGuid)))
        assertTrue(provider.getChannelDetails(first).isOneToOne)
        // Another customer gets a channel of their own.
        assertNotEquals(first, provider.createChannel(listOf("6f1c2a52-5002-4e7a-9d1e-1c0ffee05002"), false))
    }

    @Test fun aCustomerWithoutAChatUserIsNotFoundAndCannotJoin() = runBlocking {
        connectAsFacility(101)
        // For an unknown GUID, findUsersByGuid gives an empty list instead of an error, while
        // createChannel with the same GUID throws ChatException.
        assertEquals(emptyList<String>(), provider.findUsersByGuid(listOf("no-such-guid")))
        val error = runCatching { provider.createChannel(listOf("no-such-guid"), false) }.exceptionOrNull()
        assertTrue("$error", error is ChatException)
    }

    @Test fun aTokenForAHostTheAdminDoesNotManageIsRefused() = runBlocking {
        // Facility 999 is one the admin does not manage, so connecting must fail, and
        // getCurrentSession must stay null afterwards.
        val error = runCatching { connectAsFacility(999) }.exceptionOrNull()
        assertTrue("$error", error != null)
        assertEquals(null, provider.getCurrentSession())
    }
}

package com.evsara.admin.presentation.ui.chat.newchannel

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import adminuser.GetAggregatorChatAdminUserIdUseCase
import adminuser.GetCourseChatAdminUserIdUseCase
import app.chat.GetChatAdminUserIdByTypeUseCase
import app.chat2.ChatUser
import app.di.providers.ServiceModule
import app.golf.HostInfo
import app.result2.process
import app.storage.dao.DatabaseHandlerImplementation
import backend.BackendStandIn
import chat.ChatHostFlowDataHolder
import chat.ChatLevel
import chat.model.ChatEvent
import chat.model.GroupItem
import chat.wrapper.ChatClientProvider
import com.evsara.admin.storage.common.db.EvsaraDatabase
import com.evsara.shared.networkservice.common.models.dto.chat.ChatTokenRequestDto
import course.chat.CourseChatViewModel
import customer.repository.CustomerRepository
import di.NetworkServiceFactory
import di.NetworkServiceModule
import dispatchers.DefaultDispatcherProvider
import host.HostType
import inject.ResourceProviderImplementation
import io.getstream.chat.android.client.ChatService
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session.SessionDataStore

@RunWith(RobolectricTestRunner::class)
class NewChannelViewModelTest {
    private lateinit var backend: BackendStandIn
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val database = Room.inMemoryDatabaseBuilder(context, EvsaraDatabase::class.java).build()
    private lateinit var provider: ChatClientProvider
    private lateinit var viewModel: NewChannelViewModel

    /**
     * A SessionDataStore proxy: both token observers emit "chat-test-session", any other method
     * returning Flow gives an empty flow, and the rest return null.
     */
    private val signedIn = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionDataStore::class.java)) { _, method, _ ->
        when (method.name) {
            "observeRefreshToken", "observeToken" -> flowOf("chat-test-session")
            else -> if (method.returnType == Flow::class.java) emptyFlow<String>() else null
        }
    } as SessionDataStore

    @Before fun setUp() = runBlocking {
        ChatService.reset()
        backend = BackendStandIn()
        // start() supplies the base URL, which must be in the system property before
        // NetworkServiceFactory is built below.
        System.setProperty(NetworkServiceModule.BASE_URL_PROPERTY, backend.start())
        // Ties the proxy's token to the admin account, so authenticated calls, including the chat
        // token request, act as that account.
        backend.sessions["chat-test-session"] = backend.accounts.getValue("admin@example.org")
        val http = ServiceModule()
        val moshi = http.provideMoshi()
        val factory = NetworkServiceFactory(http.provideContextService(context), http.provideMoshiService(moshi),
            http.provideService(), signedIn,
            DatabaseHandlerImplementation(database, database.getUserInfoDao(), database.getFacilityInfoDao(),
                database.getAggregatorInfoDao(), database.getFeedInfoDao(), database.getBrasaVioPaymentDao()), moshi,
            connectivity.NetworkConnectivityHandler(context), app.network.analytics.NetworkAnalyticsReporter(app.analytics.LoggingAnalyticsTracker(),
                app.lifecycle.ProcessLifecycleObserver(), host.HostEntityContextProvider(hostcontext.HostContextDataHolder())))
        val integrationService = NetworkServiceModule().provideIntegrationService(factory)
        val adminUserIds = GetChatAdminUserIdByTypeUseCase(GetCourseChatAdminUserIdUseCase(), GetAggregatorChatAdminUserIdUseCase())

        // Signed in to chat as Pine Hollow's chat admin, as the chat inbox leaves it.
        provider = ChatClientProvider(context, DefaultDispatcherProvider())
        provider.initialize(apiKey = "pine-hollow-key", pushProviderName = "firebase")
        // The user id comes from the same use case the view model is given, for host 101 as
        // FACILITY; the lambda fetches the chat token from the backend, and the !! fails setup if
        // the response has no token.
        provider.connect(ChatUser(adminUserIds.getChatAdminUserId(101, HostType.FACILITY), "Pine Hollow Golf Club", "")) {
            integrationService.getChatUserToken(ChatTokenRequestDto(101, HostType.FACILITY.ordinal)).process().token!!
        }
        val holder = ChatHostFlowDataHolder().apply {
            // Facility 101's host info with the last declared ChatLevel and type FACILITY,
            // matching the host the chat client connected for.
            update(HostInfo(101, "Pine Hollow Golf Club", 41.88, -87.63, emptyList(), false, false, emptyList(), emptyList(),
                "America/Chicago", "", "", "", "pine-hollow-key", ChatLevel.values().last(), false, HostType.FACILITY, emptyList()))
        }
        val resources = ResourceProviderImplementation(context)
        viewModel = NewChannelViewModel(CourseChatViewModel(CustomerRepository(NetworkServiceModule().provideCustomerSearchApi(factory))),
            provider, adminUserIds, resources, holder).apply { resourceProvider = resources }
    }

    @After fun tearDown() {
        backend.shutdown()
        database.close()
        System.clearProperty(NetworkServiceModule.BASE_URL_PROPERTY)
    }

    /**
     * Tries up to 500 times, each try idling the main looper, reading, then sleeping 20 ms, so the
     * wait is roughly 10 s plus idle time before it throws. It returns the first non-null read.
     */
    private fun <T> awaitValue(read: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        error("timed out")
    }

    private fun search(query: String): GroupItem.PrivateMessage {
        viewModel.onSearchQueryChange(query)
        // Accepts only a state for this exact query that has customers or is flagged noResults, so
        // states from an earlier query or still empty are skipped.
        return awaitValue {
            (viewModel.getViewState().value as? GroupItem.PrivateMessage)
                ?.takeIf { it.searchQuery == query && (it.customers.isNotEmpty() || it.noResults) }
        }
    }

    private fun openChatWithFirstResult(state: GroupItem.PrivateMessage): ChatEvent.ToMessages {
        viewModel.onCustomerSelect(state.customers.first())
        val event = awaitValue { viewModel.getEvents().value as? ChatEvent.ToMessages }
        // Acknowledging is expected to put events back to Idle; waiting for Idle keeps the next
        // call from reading this same ToMessages again.
        viewModel.acknowledgeEvent()
        awaitValue { viewModel.getEvents().value.takeIf { it == ChatEvent.Idle } }
        return event
    }

    @Test fun aOneToOneChatWithACustomerFoundBySearchIsFoundAgainWhenReopened() {
        val found = search("jamie")
        assertEquals(listOf("Jamie Fairway"), found.customers.map { it.name })

        val first = openChatWithFirstResult(found)
        // Selecting the same customer a second time should resolve to the existing channel rather
        // than a new one.
        val again = openChatWithFirstResult(found)

        assertEquals(101, first.facilityId)
        assertEquals(first.channelId, again.channelId)
        val members = runBlocking { provider.getChannelDetails(first.channelId).members.map { it.id }.toSet() }
        // The channel holds exactly the facility's chat admin and the customer found by the
        // search.
        assertEquals(setOf("facility-101", "6f1c2a52-5001-4e7a-9d1e-1c0ffee05001"), members)
    }

    @Test fun aSearchWithNoMatchShowsNoResults() {
        val state = search("nobody-by-this-name")
        assertTrue(state.noResults)
        assertTrue(state.customers.isEmpty())
    }
}

/*
 * Drives AddChatMemberViewModel end to end against BackendStandIn over HTTP. setUp starts the
 * backend and points NetworkServiceModule at it through a system property. It builds the network
 * stack with a SessionDataStore proxy that always reports one session token, connects a
 * ChatClientProvider as facility 101's chat admin and creates a group channel. Each test searches
 * customers, selects them, presses the button, then checks both the MembersAdded event and the
 * member list the provider reads back. The view model works asynchronously, so every read goes
 * through awaitValue, which advances Robolectric's main looper between polls.
 */
package com.evsara.admin.presentation.ui.chat.addmember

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
import app.channel.ChannelState
import chat.addmember.model.AddChatMemberEvent
import chat.addmember.model.AddChatMemberUiState
import course.chat.CourseChatViewModel
import customer.repository.CustomerRepository
import java.time.Duration
import chat.wrapper.ChatClientProvider
import com.evsara.admin.storage.common.db.EvsaraDatabase
import com.evsara.shared.networkservice.common.models.dto.chat.ChatTokenRequestDto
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
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session.SessionDataStore

@RunWith(RobolectricTestRunner::class)
class AddChatMemberViewModelTest {
    private lateinit var backend: BackendStandIn
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * JUnit builds a new test instance for each test, so each test gets its own in-memory
     * database, which tearDown closes.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, EvsaraDatabase::class.java).build()
    private lateinit var provider: ChatClientProvider
    private lateinit var viewModel: AddChatMemberViewModel
    private lateinit var groupId: String
    private lateinit var channelState: ChannelState
    /**
     * Ids that the assertions expect for the customers named "Jamie Fairway" and "Morgan Birdie"
     * respectively.
     */
    private val jamie = "6f1c2a52-5001-4e7a-9d1e-1c0ffee05001"
    private val morgan = "6f1c2a52-5002-4e7a-9d1e-1c0ffee05002"

    /**
     * Both token observers emit the session key that setUp maps to the admin account in
     * backend.sessions. Any other Flow-returning method emits nothing, and every other method
     * returns null.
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
        // The property is set before any service is built from the factory below, and tearDown
        // clears it again.
        System.setProperty(NetworkServiceModule.BASE_URL_PROPERTY, backend.start())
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

        provider = ChatClientProvider(context, DefaultDispatcherProvider())
        provider.initialize(apiKey = "pine-hollow-key", pushProviderName = "firebase")
        // connect gets a token supplier: it asks the backend for a chat token for host 101,
        // sending HostType.FACILITY as its ordinal. process() unwraps the result, and token!!
        // throws if the backend returns no token.
        provider.connect(ChatUser(adminUserIds.getChatAdminUserId(101, HostType.FACILITY), "Pine Hollow Golf Club", "")) {
            integrationService.getChatUserToken(ChatTokenRequestDto(101, HostType.FACILITY.ordinal)).process().token!!
        }
        // The first test expects this channel to end with facility-101, Jamie and Morgan, so the
        // null entry never shows up among the members.
        groupId = provider.createGroupChannel(listOf("facility-101", null, jamie), "Saturday fourball", false)
        // The holder supplies host 101 as the current host, with the last ChatLevel value.
        val holder = ChatHostFlowDataHolder().apply {
            update(HostInfo(101, "Pine Hollow Golf Club", 41.88, -87.63, emptyList(), false, false, emptyList(), emptyList(),
                "America/Chicago", "", "", "", "pine-hollow-key", ChatLevel.values().last(), false, HostType.FACILITY, emptyList()))
        }
        // The details screen hands the channel and its member ids to the add-member dialog.
        channelState = ChannelState().apply { channelId = groupId; items = listOf("facility-101", jamie) }
        // Customer search goes through CourseChatViewModel and the customer search API.
        // resourceProvider is assigned after construction, before any test calls the view model.
        viewModel = AddChatMemberViewModel(CourseChatViewModel(CustomerRepository(NetworkServiceModule().provideCustomerSearchApi(factory))),
            provider, channelState, holder).apply { resourceProvider = ResourceProviderImplementation(context) }
    }

    @After fun tearDown() {
        backend.shutdown()
        database.close()
        System.clearProperty(NetworkServiceModule.BASE_URL_PROPERTY)
    }

    /**
     * Each of up to 500 rounds advances the main looper by 50 ms of virtual time and sleeps 10 ms
     * of real time so background threads can progress. It returns the first non-null read, so a
     * wait times out after at least 5 s of real sleeping.
     */
    private fun <T> awaitValue(read: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            read()?.let { return it }
            Thread.sleep(10)
        }
        error("timed out")
    }




    /**
     * If the state is not Loaded yet, this cast throws, and the exception leaves awaitValue at
     * once instead of being retried.
     */
    private fun loaded() = (viewModel.getUiState().value as AddChatMemberUiState.Loaded).data

    @Test fun aCustomerFoundBySearchIsAddedToTheGroup() {
        // Jamie is already a member, so the search shows only Morgan.
        viewModel.onSearchQueryChange("i")
        // takeIf maps an empty result list to null, so polling continues until the search has
        // answered.
        val customers = awaitValue { loaded().customers.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Morgan Birdie"), customers.map { it.name })

        viewModel.onCustomerSelect(customers.first())
        // The button only enables once the selection has reached the state; clicking earlier would
        // add nobody.
        awaitValue { loaded().takeIf { it.isButtonEnabled } }
        viewModel.onButtonClick()

        val added = awaitValue { viewModel.getEvents().value as? AddChatMemberEvent.MembersAdded }
        assertEquals(listOf(morgan), added.members.map { it.id })
        // The member order is read back from the chat channel, with existing members first and the
        // added one last.
        val members = runBlocking { provider.getChannelDetails(groupId).members.map { it.id } }
        assertEquals(listOf("facility-101", jamie, morgan), members)
    }

    @Test fun customersSelectedInSeparateSearchesAreAllAdded() {
        // A group with only the club, so Jamie and Morgan can both be added.
        groupId = runBlocking { provider.createGroupChannel(listOf("facility-101"), "Sunday pairs", false) }
        channelState.channelId = groupId
        channelState.items = listOf("facility-101")

        viewModel.onSearchQueryChange("Jamie")
        val jamieResults = awaitValue { loaded().customers.takeIf { it.map { c -> c.name } == listOf("Jamie Fairway") } }
        viewModel.onCustomerSelect(jamieResults.first())
        // Waiting for one selected id before the next search makes sure Jamie's selection was
        // recorded. The later size-2 wait then shows that a new search keeps earlier selections.
        awaitValue { loaded().selectedCustomerIds.takeIf { it.size == 1 } }

        viewModel.onSearchQueryChange("Morgan")
        val morganResults = awaitValue { loaded().customers.takeIf { it.map { c -> c.name } == listOf("Morgan Birdie") } }
        viewModel.onCustomerSelect(morganResults.first())
        awaitValue { loaded().selectedCustomerIds.takeIf { it.size == 2 } }
        viewModel.onButtonClick()

        val added = awaitValue { viewModel.getEvents().value as? AddChatMemberEvent.MembersAdded }
        // The added ids follow selection order: Jamie, then Morgan.
        assertEquals(listOf(jamie, morgan), added.members.map { it.id })
        val members = runBlocking { provider.getChannelDetails(groupId).members.map { it.id } }
        assertEquals(listOf("facility-101", jamie, morgan), members)
    }
}

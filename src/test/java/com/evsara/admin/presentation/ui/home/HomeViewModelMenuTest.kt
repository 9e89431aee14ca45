/*
 * Builds a real HomeViewModel over the app's repositories, backed by an in-memory Room database
 * and a loopback HTTP backend, and checks which menu item kinds it shows for three hosts. setUp
 * starts the server, points NetworkServiceModule's base URL property at it and registers TOKEN as
 * a session for the seeded admin, so requests carrying that token pass the backend's sign-in check
 * without a login call. Each check goes through awaitMenu, which idles the Robolectric main looper
 * and polls the ViewModel's state until a MenuData matches. tearDown stops the server, closes the
 * database and clears the property.
 */
package com.evsara.admin.presentation.ui.home

import account.AccountRepositoryImplementation
import analytics.AnalyticsIdentityHandler
import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.account.userinfo.UserInfoResource
import app.analytics.LoggingAnalyticsTracker
import app.core.DateUtilsImpl
import app.core.MoshiJsonParser
import app.di.providers.ServiceModule
import app.info.HostRepositoryImplementation
import app.navigation.HostViewData
import app.navigation.MenuAction
import app.navigation.MenuItem.Kind
import app.service2.AggregatorInfoCacheDataSource
import app.service2.FacilityInfoCacheDataSource
import app.service2.FeedInfoCacheDataSource
import app.state2.AppStateHandler
import app.storage.dao.DatabaseHandlerImplementation
import backend.BackendStandIn
import chat.ChatHostFlowDataHolder
import com.evsara.admin.storage.common.db.EvsaraDatabase
import di.NetworkServiceFactory
import di.NetworkServiceModule
import dispatchers.DefaultDispatcherProvider
import host.HostType
import hostcontext.HostContextDataHolder
import inject.ResourceProviderImplementation
import integration.repository.IntegrationRepositoryImplementation
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session.SessionDataStore

/** Home's menu per host type, built by HomeViewModel through the app's repositories against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelMenuTest {
    /**
     * Each test instance gets its own server and seed data: two facilities (101, 102), aggregator
     * 201 and feed 301, all owned by the admin account.
     */
    private val backend = BackendStandIn()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Lives only in memory, so the user and host rows cached by the repositories are gone once
     * tearDown closes it.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, EvsaraDatabase::class.java).build()
    /**
     * Assigned in setUp, after the backend and the services it depends on exist.
     */
    private lateinit var viewModel: HomeViewModel

    // The signed-in admin's session: its token on every request, nothing stored.
    private val signedIn = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionDataStore::class.java)) { _, method, _ ->
        when (method.name) {
            "observeToken", "observeRefreshToken" -> flowOf(TOKEN)
            else -> if (method.returnType == Flow::class.java) flowOf(null) else null
        }
    } as SessionDataStore

    /**
     * The base URL property and the session are set before any service or repository is built
     * below.
     */
    @Before fun setUp() {
        System.setProperty(NetworkServiceModule.BASE_URL_PROPERTY, backend.start())
        // The backend looks up the Authorization header, with any "Bearer " prefix stripped, in
        // sessions; mapping TOKEN to the admin makes every call from signedIn count as that
        // account.
        backend.sessions[TOKEN] = backend.accounts.getValue("admin@example.org")
        val http = ServiceModule()
        val moshi = http.provideMoshi()
        // signedIn is passed as the session store, so the factory's requests get TOKEN from its
        // observeToken flow.
        val factory = NetworkServiceFactory(http.provideContextService(context), http.provideMoshiService(moshi),
            http.provideService(), signedIn,
            DatabaseHandlerImplementation(database, database.getUserInfoDao(), database.getFacilityInfoDao(),
                database.getAggregatorInfoDao(), database.getFeedInfoDao(), database.getBrasaVioPaymentDao()), moshi,
            connectivity.NetworkConnectivityHandler(context), app.network.analytics.NetworkAnalyticsReporter(app.analytics.LoggingAnalyticsTracker(),
                app.lifecycle.ProcessLifecycleObserver(), host.HostEntityContextProvider(hostcontext.HostContextDataHolder())))
        val services = NetworkServiceModule()
        val authService = services.provideAuthService(factory)
        val infoApi = services.provideAdminInfoApi(factory)
        val json = MoshiJsonParser(moshi)
        val dispatchers = DefaultDispatcherProvider()
        val tracker = LoggingAnalyticsTracker()
        // User info comes from the backend's GetUserInfo, which lists only the facilities,
        // aggregators and feeds that exist in its maps for the admin's ids.
        val accounts = AccountRepositoryImplementation(authService, signedIn, database.getUserInfoDao(), dispatchers,
                UserInfoResource(authService, database.getUserInfoDao(), json))
        // Host info for facilities, aggregators and feeds is fetched through infoApi by the three
        // cache data sources and stored through the matching DAOs.
        val hosts = HostRepositoryImplementation(database.getFacilityInfoDao(), database.getAggregatorInfoDao(), database.getFeedInfoDao(),
                FacilityInfoCacheDataSource(infoApi, DateUtilsImpl()), AggregatorInfoCacheDataSource(infoApi, DateUtilsImpl()),
                FeedInfoCacheDataSource(infoApi, DateUtilsImpl()), json, signedIn, dispatchers)
        viewModel = HomeViewModel(accounts, hosts,
            IntegrationRepositoryImplementation(services.provideIntegrationService(factory)),
            AnalyticsIdentityHandler(tracker, signedIn),
            HostContextDataHolder(),
            ChatHostFlowDataHolder(),
        ).apply {
            // These are settable properties rather than constructor parameters, so they are
            // assigned right after construction, before the test reads any state.
            resourceProvider = ResourceProviderImplementation(context)
            appStateHandler = AppStateHandler()
            analyticsTracker = tracker
        }
    }

    @After fun tearDown() {
        backend.shutdown()
        database.close()
        // Clearing the property keeps a later test from picking up this test's dead server URL.
        System.clearProperty(NetworkServiceModule.BASE_URL_PROPERTY)
    }

    /**
     * The expected lists fix both the set and the order of menu items for each host.
     */
    @Test fun menuFollowsTheSelectedHostsFeatures() {
        // Pine Hollow (101): BrasaVio and Yards on, chat at ALL with 7 unread.
        val withBrasaVio = awaitMenu { it.selectedHost == "Pine Hollow Golf Club" && chatBadge(it) != null }
        assertEquals(listOf(Kind.GPS, Kind.BRASAVIO, Kind.FEED, Kind.CHAT, Kind.YARDS, Kind.MARKETING_LINKS, Kind.ACCOUNT),
            withBrasaVio.menuItems.map { it.kind })
        // The badge is compared as text: an unread count of 7 shows as "7".
        assertEquals("7", chatBadge(withBrasaVio))

        // Lakeside Links (102): BrasaVio, Yards and chat off.
        viewModel.onHostSelected(HostViewData(102, "Lakeside Links", HostType.FACILITY))
        // Waiting on the host name is enough here, since chat is off for this host and no badge is
        // expected.
        val withoutBrasaVio = awaitMenu { it.selectedHost == "Lakeside Links" }
        assertEquals(listOf(Kind.GPS, Kind.FEED, Kind.MARKETING_LINKS, Kind.ACCOUNT), withoutBrasaVio.menuItems.map { it.kind })

        // The feed-only host: its feed and the account.
        viewModel.onHostSelected(HostViewData(301, "Pine Hollow News", HostType.FEED))
        // For a host of type FEED, only the feed and account items remain.
        val feedOnly = awaitMenu { it.selectedHost == "Pine Hollow News" }
        assertEquals(listOf(Kind.FEED, Kind.ACCOUNT), feedOnly.menuItems.map { it.kind })
    }

    /**
     * Null when the menu has no CHAT item or that item has no content or badge.
     */
    private fun chatBadge(menu: MenuAction.MenuData) = menu.menuItems.firstOrNull { it.kind == Kind.CHAT }?.content?.badge

    /**
     * Tries at most 400 times with a 25 ms sleep each, so it gives up after roughly 10 s plus the
     * time spent idling.
     */
    private fun awaitMenu(predicate: (MenuAction.MenuData) -> Boolean): MenuAction.MenuData {
        repeat(400) {
            // Runs the tasks queued on the main looper, where the ViewModel's state updates are
            // delivered.
            shadowOf(Looper.getMainLooper()).idle()
            val state = viewModel.getState().value
            if (state is MenuAction.MenuData && predicate(state)) return state
            Thread.sleep(25)
        }
        // The failure message carries both the last state and the last UI event, which shows
        // whether an error dialog replaced the menu.
        fail("No such menu; last state: ${viewModel.getState().value}; ${viewModel.uiEvents.value}")
        // JUnit's fail is declared as returning nothing, so Kotlin needs this Nothing-typed call
        // to type-check the MenuData return.
        error("unreachable")
    }

    private companion object {
        const val TOKEN = "home-test-session"
    }
}

package com.evsara.admin.presentation.ui.home

import account.AccountRepository
import analytics.AnalyticsIdentityHandler
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import chat.ChatHostFlowDataHolder
import com.evsara.admin.R
import host.HostType
import dagger.hilt.android.lifecycle.HiltViewModel
import analytics.events.AnalyticsEvent
import chat.ChatLevel
import app.golf.Host
import app.golf.HostInfo
import hostcontext.HostContextDataHolder
import app.info.InfoService
import integration.repository.IntegrationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.plus
import menu.MenuItemContent
import app.navigation.HostViewData
import app.navigation.MenuAction
import app.navigation.MenuItem
import app.navigation.NavAction
import viewmodel.BaseSharedViewModel

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val hostRepository: InfoService,
    private val integrationRepository: IntegrationRepository,
    private val analyticsIdentityHandler: AnalyticsIdentityHandler,
    private val hostContextDataHolder: HostContextDataHolder,
    private val chatHostFlowDataHolder: ChatHostFlowDataHolder
) : BaseSharedViewModel() {

    private val stateFlow = MutableStateFlow<MenuAction>(MenuAction.Reset)
    /**
     * Dismiss is the idle value; navigation events stay in this StateFlow until acknowledgeEvent
     * puts it back.
     */
    private val eventFlow = MutableStateFlow<NavAction>(NavAction.Dismiss)
    private var hostInfo: HostInfo? = null
    private var hosts: List<Host> = emptyList()
    private var menuItems: List<HostViewData> = emptyList()

    init {
        // The account is force-loaded while initData observes it, so fresh data arrives through
        // observeUser. Both start on the main loop's next turn, not at once: Hilt sets the injected
        // fields (resourceProvider, read by the menu below) only after the constructor returns, and
        // the load can complete without suspending.
        runSafely(viewModelScope + Dispatchers.Main) { accountRepository.load(force = true) }
        initData()
    }

    private fun initData() {
        viewModelScope.launch(Dispatchers.Main) {
            accountRepository.observeUser(false)
                .map { user ->
                    hosts = user.hosts
                    menuItems = user.hosts.map { buildHostOption(it) }
                    // Only the first host of each user emission is loaded, so a new user emission
                    // resets the selection to that host even if another one was picked by hand; an
                    // empty host list leaves the current menu as it is.
                    user.hosts.firstOrNull()
                }
                .catch { stateFlow.emit(MenuAction.Reset) }
                .collect { host ->
                    if (host == null) return@collect
                    // Host info is fetched on every user emission, and the holder is updated
                    // before the menu is emitted so the context is already set when the menu
                    // appears.
                    val selectedHostInfo = hostRepository.getHostInfo(host.id, host.type, true)
                    hostInfo = selectedHostInfo
                    hostContextDataHolder.update(selectedHostInfo)
                    stateFlow.emit(MenuAction.MenuData(selectedHostInfo.name, buildMenuItems(selectedHostInfo)))
                    updateChatNotificationCount(selectedHostInfo)
                }
        }
    }

    private fun buildMenuItems(hostInfo: HostInfo): List<MenuItem> =
        when (hostInfo.type) {
            HostType.AGGREGATOR -> buildAggregatorMenu(hostInfo)
            HostType.FEED -> buildFeedOnlyMenu()
            else -> buildDefaultMenu(hostInfo)
        }

    private fun buildFeedOnlyMenu(): List<MenuItem> {
        return listOf(
            MenuItem(
                kind = MenuItem.Kind.FEED,
                priority = 2,
                content = MenuItemContent(
                    iconRes = R.drawable.feed,
                    title = resourceProvider.getString(R.string.Home_Menu_FeedTitle),
                )
            ),
            MenuItem(
                kind = MenuItem.Kind.ACCOUNT,
                priority = 2,
                content = MenuItemContent(
                    iconRes = R.drawable.profile,
                    title = resourceProvider.getString(R.string.Home_Menu_AccountTitle),
                )
            )
        )
    }

    private fun buildDefaultMenu(hostInfo: HostInfo): List<MenuItem> {
        // Chat counts as enabled only at ChatLevel.ALL; the same test decides whether a badge
        // count is fetched.
        val chatEnabled = hostInfo.chatLevel == ChatLevel.ALL
        return listOfNotNull(
            MenuItem(
                kind = MenuItem.Kind.GPS,
                priority = 1,
                content = MenuItemContent(
                    iconRes = R.drawable.map,
                    title = resourceProvider.getString(R.string.Home_Menu_GPSTitle),
                )
            ),
            if (hostInfo.brasaVioEnabled) {
                MenuItem(
                    kind = MenuItem.Kind.BRASAVIO,
                    priority = 1,
                    content = MenuItemContent(
                        iconRes = R.drawable.brasavio,
                        title = resourceProvider.getFormattedString(R.string.Home_Menu_BrasavioTitle, hostInfo.brasaVioName),
                    )
                )
            } else null,
            MenuItem(
                kind = MenuItem.Kind.FEED,
                priority = if (!chatEnabled && hostInfo.brasaVioEnabled) 2 else 1,
                content = MenuItemContent(
                    iconRes = R.drawable.feed,
                    title = resourceProvider.getString(R.string.Home_Menu_FeedTitle),
                )
            ),
            if (chatEnabled) {
                MenuItem(
                    kind = MenuItem.Kind.CHAT,
                    priority = if (!hostInfo.brasaVioEnabled) 2 else 1,
                    content = MenuItemContent(
                        iconRes = R.drawable.chat,
                        title = resourceProvider.getString(R.string.Home_Menu_ChatTitle),
                    )
                )
            } else null,
            if (hostInfo.isYardsEnabled) {
                MenuItem(
                    kind = MenuItem.Kind.YARDS,
                    priority = 2,
                    content = MenuItemContent(
                        iconRes = R.drawable.yards,
                        title = resourceProvider.getString(R.string.Home_Menu_YardsTitle),
                    )
                )
            } else null,
            MenuItem(
                kind = MenuItem.Kind.MARKETING_LINKS,
                priority = 2,
                content = MenuItemContent(
                    iconRes = R.drawable.link,
                    title = resourceProvider.getString(R.string.Home_Menu_MarketingLinksTitle),
                )
            ),
            MenuItem(
                kind = MenuItem.Kind.ACCOUNT,
                priority = 2,
                content = MenuItemContent(
                    iconRes = R.drawable.profile,
                    title = resourceProvider.getString(R.string.Home_Menu_AccountTitle),
                )
            )
        )
    }

    private fun buildAggregatorMenu(hostInfo: HostInfo): List<MenuItem> {
        val chatEnabled = hostInfo.chatLevel == ChatLevel.ALL
        return listOfNotNull(
            MenuItem(
                kind = MenuItem.Kind.FEED,
                priority = 2,
                content = MenuItemContent(
                    iconRes = R.drawable.feed,
                    title = resourceProvider.getString(R.string.Home_Menu_FeedTitle),
                )
            ),
            MenuItem(
                kind = MenuItem.Kind.ACCOUNT,
                priority = 2,
                content = MenuItemContent(
                    iconRes = R.drawable.profile,
                    title = resourceProvider.getString(R.string.Home_Menu_AccountTitle),
                )
            ),
            if (chatEnabled) {
                MenuItem(
                    kind = MenuItem.Kind.CHAT,
                    priority = 2,
                    content = MenuItemContent(
                        iconRes = R.drawable.chat,
                        title = resourceProvider.getString(R.string.Home_Menu_ChatTitle),
                    )
                )
            } else null
        )
    }

    private fun updateChatNotificationCount(hostInfo: HostInfo) {
        // Hosts without full chat have no CHAT item, so no count is requested for them.
        if (hostInfo.chatLevel != ChatLevel.ALL) return
        runSafely {
            val count = integrationRepository.getChatCount(hostInfo.id, hostInfo.type)
            // The count request suspends, so the state is reread afterwards rather than captured
            // before the call; if no menu has been emitted yet (still Reset), the badge update is
            // dropped instead of building a menu from nothing.
            val state = stateFlow.value as? MenuAction.MenuData ?: return@runSafely
            // Only the CHAT item is rewritten, so a menu without chat passes through unchanged.
            // For example, a count of 150 shows "99", 7 shows "7", and 0 or less clears the badge.
            stateFlow.emit(state.copy(menuItems = state.menuItems.map { item ->
                if (item.kind == MenuItem.Kind.CHAT) {
                    // Badge is capped at 99 and hidden when there is nothing unread
                    val badge = if (count > 0) minOf(count, 99).toString() else null
                    item.copy(content = item.content.copy(badge = badge))
                } else item
            }))
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // The property is copied into a local so the null check and the call both use the same
        // value.
        val currentHostInfo = hostInfo
        if (currentHostInfo != null) {
            updateChatNotificationCount(currentHostInfo)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Identify the user in the analytics handler
        viewModelScope.launch {
            analyticsIdentityHandler.identify()
        }
    }

    private fun buildHostOption(it: Host): HostViewData {
        val typeTitle = when (it.type) {
            HostType.AGGREGATOR -> resourceProvider.getString(R.string.Home_AggTitle)
            HostType.FEED -> resourceProvider.getString(R.string.Home_FeedTitle)
            // The when has no else branch, so adding a HostType value makes this fail to compile
            // until a title is given for it.
            HostType.FACILITY -> resourceProvider.getString(R.string.Home_CourseTitle)
        }
        return HostViewData(
            id = it.id,
            name = "${it.name} • $typeTitle",
            type = it.type
        )
    }

    fun getState(): StateFlow<MenuAction> {
        return stateFlow
    }

    fun getEvents(): StateFlow<NavAction> {
        return eventFlow
    }

    fun onMenuItemClick(menuItem: MenuItem) {
        // Clicks before any host has loaded are ignored.
        val currentHostInfo = hostInfo ?: return
        val hostId = currentHostInfo.id
        viewModelScope.launch {
            if (menuItem.kind == MenuItem.Kind.CHAT) {
                // The chat holder is updated before the navigation event, so the chat screen reads
                // the host that was clicked.
                chatHostFlowDataHolder.update(currentHostInfo)
            }
            eventFlow.emit(NavAction.Navigate(menuItem.kind, hostId))
        }
    }


    fun onHostSelectorClick() {
        viewModelScope.launch {
            eventFlow.emit(NavAction.SelectHost(menuItems))
        }
    }

    fun onHostSelected(data: HostViewData) {
        // Switching hosts is ignored until a menu has been emitted and a host loaded; the new
        // state is a copy of this snapshot, taken before the coroutine starts.
        val state = stateFlow.value as? MenuAction.MenuData ?: return
        val currentHostInfo = hostInfo ?: return

        //Track user selects a host only if a different host is selected
        if (data.id != currentHostInfo.id) {
            trackEvent(
                AnalyticsEvent.Home.HostSwitched(
                    fromHostName = currentHostInfo.name,
                    fromHostId = currentHostInfo.id,
                    toHostName = data.name,
                    toHostId = data.id
                )
            )
        }

        runSafely(showLoading = true) {
            // The match uses both id and type, so two hosts sharing an id but differing in type
            // stay distinct; an id that is no longer in the user's host list does nothing.
            val selectedHost = hosts.firstOrNull {
                it.id == data.id && it.type == data.type
            } ?: return@runSafely

            val selectedHostInfo = hostRepository.getHostInfo(hostId = data.id, selectedHost.type, true)
            hostInfo = selectedHostInfo
            //Update host context data holder
            hostContextDataHolder.update(selectedHostInfo)
            //Reset event flow
            acknowledgeEvent()
            acknowledgeGeneralEvent()
            // Only a facility has facility info: asking for an aggregator's or feed's id fails and
            // would drop the new menu.
            if (selectedHostInfo.type == HostType.FACILITY) hostRepository.getFacilityInfo(selectedHostInfo.id)
            // The menu is rebuilt only after the host context holder has the new host, so any
            // screen opened from it sees matching context.
            stateFlow.emit(state.copy(
                selectedHost = selectedHostInfo.name,
                menuItems = buildMenuItems(selectedHostInfo)
            ))
            // The badge request runs after the new menu is emitted, because it patches whatever
            // MenuData is current at that point.
            updateChatNotificationCount(selectedHostInfo)
        }
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            eventFlow.emit(NavAction.Dismiss)
        }
    }
}

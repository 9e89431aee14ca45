/*
 * Drives a three-item menu screen for one facility. Fixed items built from string resources are
 * published through one StateFlow, and each tap becomes a one-off event in a second StateFlow plus
 * an analytics event. When the view model is created, it also fetches course info and driving
 * ranges with a forced refresh inside runSafely, with loading shown. The screen observes
 * menuEvents, acts on any non-none event, then calls acknowledgeEvent to reset it.
 */
package com.evsara.admin.presentation.ui.gps.menu

import analytics.events.AnalyticsEvent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.Stable
import app.info.InfoService
import app.round.remote.RoundApi
import com.evsara.admin.R
import menu.MenuItemContent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import galvivio.MenuEvent
import galvivio.MenuItem
import galvivio.MenuItem.MenuItemType
import galvivio.MenuItemsState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import inject.ResourceProvider
import viewmodel.BaseSharedViewModel
import viewmodel.requireSavedValue

@Stable
@HiltViewModel
class GalviVioViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val hostRepository: InfoService,
    private val gpsRepository: RoundApi,
    private val internalResourceProvider: ResourceProvider
) : BaseSharedViewModel() {

    /**
     * The saved value must parse as an integer, because toInt throws NumberFormatException
     * otherwise, so a non-numeric argument makes construction fail.
     */
    private val facilityId = savedStateHandle.requireSavedValue<String>("facilityId").toInt()

    /**
     * Initialized inline because init runs after property initializers; buildMenuItems needs
     * internalResourceProvider, which is already set as a constructor property.
     */
    private val mutableMenuItems = MutableStateFlow(MenuItemsState(buildMenuItems()))
    val menuItems: StateFlow<MenuItemsState> get() = mutableMenuItems

    /**
     * Holds the latest one-off event. StateFlow skips a value equal to the current one, so
     * resetting to MenuEventNone through acknowledgeEvent lets an equal event be delivered again.
     */
    private val mutableMenuEvent = MutableStateFlow<MenuEvent>(MenuEvent.MenuEventNone)
    val menuEvents: StateFlow<MenuEvent> get() = mutableMenuEvent

    init {
        initData()
    }

    // Tracks the menu screen view
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // This runs on every start of the owner, so coming back to the screen logs the view again.
        trackEvent(AnalyticsEvent.Gps.MenuViewed)
    }

    private fun initData() {
        runSafely(showLoading = true) {
            // Re-emits the same fixed list that was built at construction. The two fetches below
            // run in order, so if the first throws, the second is skipped, and neither result is
            // kept here.
            mutableMenuItems.emit(MenuItemsState(buildMenuItems()))
            hostRepository.getCourseInfo(facilityId, forceRefresh = true)
            gpsRepository.getDrivingRanges(facilityId, forceRefresh = true)
        }
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            mutableMenuEvent.emit(MenuEvent.MenuEventNone)
        }
    }

    private fun buildMenuItems(): List<MenuItem> {
        return listOf(
            MenuItem(
                MenuItemType.TEE_BOXES,
                MenuItemContent(
                    iconRes = R.drawable.golf_tee,
                    title = internalResourceProvider.getString(R.string.GalviVio_SetTeeBox_Title)
                )
            ),
            MenuItem(
                MenuItemType.GREENS,
                MenuItemContent(
                    iconRes = R.drawable.golf_course,
                    title = internalResourceProvider.getString(R.string.GalviVio_SetGreens_Title)
                )
            ),
            MenuItem(
                MenuItemType.DRIVING_RANGE,
                MenuItemContent(
                    iconRes = R.drawable.flag,
                    title = internalResourceProvider.getString(R.string.GalviVio_SetSolriNo_Title)
                )
            )
        )
    }

    fun onMenuItemClick(item: MenuItem) {
        viewModelScope.launch {
            // For example, tapping GREENS gives ItemSelectedEvent(item, facilityId) paired with
            // SET_GREENS, while DRIVING_RANGE gives SetSolriNoEvent carrying only facilityId. The
            // when is an expression over the enum, so a new type needs a new branch.
            val (event, analyticsType) = when (item.type) {
                MenuItemType.TEE_BOXES -> MenuEvent.ItemSelectedEvent(item, facilityId) to AnalyticsEvent.Gps.MenuAction.Type.SET_TEE_BOX
                MenuItemType.GREENS -> MenuEvent.ItemSelectedEvent(item, facilityId) to AnalyticsEvent.Gps.MenuAction.Type.SET_GREENS
                MenuItemType.DRIVING_RANGE -> MenuEvent.SetSolriNoEvent(facilityId) to AnalyticsEvent.Gps.MenuAction.Type.SET_DRIVING_RANGES
            }
            mutableMenuEvent.emit(event)
            trackEvent(AnalyticsEvent.Gps.MenuAction(analyticsType))
        }
    }
}

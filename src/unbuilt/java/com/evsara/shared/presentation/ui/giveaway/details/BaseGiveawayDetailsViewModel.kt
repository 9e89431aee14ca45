/*
 * Loads one giveaway by the id a subclass supplies, turns it into a single Content UI state, and
 * records analytics for the view. The data is fetched in initData, which runs each time the
 * observed lifecycle owner starts and fills the lateinit giveaway that the click handlers read
 * later. UI state and one-off events are exposed as two separate StateFlows, and an event stays
 * set until the UI resets it to None through acknowledgeEvent. Subclasses decide which giveaway id
 * is loaded and which analytics status is reported.
 */
package com.evsara.shared.presentation.ui.giveaway.details

import analytics.AnalyticsEvent
import analytics.AnalyticsProperties
import analyticsdata.AnalyticsDataHolder
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import countdown.CountdownInfo
import dates.DateUtils
import entities.Giveaway
import giveawaydetails.GiveawayDetailsEvent
import giveawaydetails.GiveawayDetailsUiState
import giveawaydetails.GiveawayWinnerItem
import giveawaydetails.WinnersState
import host.HostInfo
import hostcontext.HostEntityContextProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import repository.GiveawayRepository
import resources.R
import rows.DetailRow
import usecase.FormatCostAmountUseCase

/**
 * Subclasses supply getGiveawayId and getStatus, and initData reads both, so they must return
 * usable values before the first onStart.
 */
abstract class BaseGiveawayDetailsViewModel(
    protected val giveawayRepository: GiveawayRepository,
    protected val hostEntityContextProvider: HostEntityContextProvider,
    protected val formatCostAmountUseCase: FormatCostAmountUseCase,
    protected val analyticsDataHolder: AnalyticsDataHolder,
    protected val dateUtils: DateUtils,
) : BaseSharedViewModel() {

    /**
     * Assigned only inside initData, so onTermsClick needs a completed load before it can read
     * termsUrl.
     */
    protected lateinit var giveaway: Giveaway

    private val _uiState = MutableStateFlow<GiveawayDetailsUiState>(GiveawayDetailsUiState.Loading)
    val uiState: StateFlow<GiveawayDetailsUiState> = _uiState

    /**
     * A StateFlow keeps only its latest value and skips an emission equal to the current one. An
     * event the UI has not yet acknowledged can therefore be replaced by the next one, and an
     * equal event is not delivered again until acknowledgeEvent resets the flow to None.
     */
    private val _events = MutableStateFlow<GiveawayDetailsEvent>(GiveawayDetailsEvent.None)
    val events: StateFlow<GiveawayDetailsEvent> = _events

    fun acknowledgeEvent() {
        viewModelScope.launch {
            _events.emit(GiveawayDetailsEvent.None)
        }
    }

    abstract fun getStatus(): AnalyticsProperties.GiveawayProperties.GiveawayStatusUi

    abstract fun getGiveawayId(): Int

    fun onEnterClick() {
        viewModelScope.launch {
            _events.emit(GiveawayDetailsEvent.EnterClick(getGiveawayId()))
        }
    }

    fun onTermsClick() {
        viewModelScope.launch {
            _events.emit(GiveawayDetailsEvent.TermsClick(giveaway.termsUrl))
        }
    }

    /**
     * The load runs on every start, so returning to the screen fetches the giveaway again and
     * sends the Viewed analytics event again.
     */
    override fun onStart(owner: LifecycleOwner) {
        super<BaseSharedViewModel>.onStart(owner)
        initData()
    }

    private fun initData() {
        runSafely {
            giveaway = giveawayRepository.getGiveaway(getGiveawayId())

            // Both the start and end dates are rendered in this host time zone with the same
            // pattern, so the two lines in the dates row read consistently.
            val timezoneId = hostEntityContextProvider.getTimeZone()

            val startText = resourceProvider.format(
                R.string.giveaway_starts_at,
                dateUtils.formatDateTime(
                    giveaway.startDate,
                    timezoneId,
                    "MMM dd, yyyy 'at' h:mm a z"
                )
            )

            val endText = resourceProvider.format(
                R.string.giveaway_ends_at,
                dateUtils.formatDateTime(
                    giveaway.endDate,
                    timezoneId,
                    "MMM dd, yyyy 'at' h:mm a z"
                )
            )

            val title = giveaway.title
            val subtitle = giveaway.subtitle

            val countdownText = resourceProvider.format(
                R.string.giveaway_remaining,
                dateUtils.formatTime(giveaway.secondsLeft).uppercase()
            )
            // Flagged when at most one day is left
            val countdownSeverity = giveaway.secondsLeft <= 86_400
            val countdown = if (giveaway.active) {
                CountdownInfo(
                    text = countdownText,
                    severity = countdownSeverity,
                )
            } else null

            val host = HostInfo(
                name = giveaway.host.name,
                role = giveaway.host.role,
            )

            val entriesCount = giveaway.entriesCount.toString()

            val rows = listOf(
                DetailRow(
                    label = resourceProvider.getString(R.string.host),
                    text = giveaway.hostName,
                ),
                DetailRow(
                    label = resourceProvider.getString(R.string.cost),
                    text = formatCostAmountUseCase(giveaway.cost),
                ),
                DetailRow(
                    label = resourceProvider.getString(R.string.dates),
                    text = "$startText\n$endText",
                ),
            )

            val hasTerms = giveaway.termsUrl.isNotBlank()

            // The order of these checks matters. An active giveaway hides its winners even when
            // the list is non-empty. An ended giveaway either shows its winners, with places
            // rendered like "1.", or reports Empty when there are none.
            val winners: WinnersState = when {
                giveaway.active -> WinnersState.Hidden
                giveaway.winners.isNotEmpty() -> WinnersState.Shown(
                    items = giveaway.winners.map { GiveawayWinnerItem(name = it.name, place = "${it.place}.", isMe = it.isMe) }
                )
                else -> WinnersState.Empty
            }

            _uiState.emit(
                GiveawayDetailsUiState.Content(
                    title = title,
                    subtitle = subtitle,
                    countdown = countdown,
                    host = host,
                    entriesCount = entriesCount,
                    isEntering = false,
                    rows = rows,
                    hasTerms = hasTerms,
                    winners = winners,
                )
            )

            // The shared holder receives the status and the giveaway params here, after the
            // Content state has been emitted.
            analyticsDataHolder.status = getStatus()
            analyticsDataHolder.setGiveawayParams(
                AnalyticsProperties.GiveawayProperties.build(giveaway.id, giveaway.title, giveaway.host.name)
            )

            val source = analyticsDataHolder.source
            val status = getStatus()
            // isWon is checked first, so a won giveaway is reported as I_WON whether or not it is
            // still active or has winners. ACTIVE in turn takes priority over WITH_WINNERS.
            val giveawayState = when {
                giveaway.isWon -> AnalyticsProperties.GiveawayProperties.GiveawayState.I_WON
                giveaway.active -> AnalyticsProperties.GiveawayProperties.GiveawayState.ACTIVE
                giveaway.winners.isNotEmpty() -> AnalyticsProperties.GiveawayProperties.GiveawayState.WITH_WINNERS
                else -> AnalyticsProperties.GiveawayProperties.GiveawayState.ENDED
            }
            trackEvent(AnalyticsEvent.Giveaway.Viewed(source, status, giveawayState, giveaway.entriesCount))
        }
    }
}

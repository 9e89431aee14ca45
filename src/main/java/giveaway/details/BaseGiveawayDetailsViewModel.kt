/*
 * Loads one giveaway, using the id a subclass supplies, and turns it into a single screen state
 * for the details screen, then records a details-loaded analytics event. Each lifecycle start
 * calls initData, which fetches the giveaway, formats its dates in the host time zone, builds
 * label/value rows and picks a draw state before emitting to uiState. User actions are published
 * on events, and acknowledgeEvent sets it back to Idle. The giveaway field is filled by initData
 * and later read by onTermsClick.
 */
package giveaway.details

import analytics.events.CardProperties
import analytics.events.AnalyticsEvent2.Events.DetailsLoaded
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.checkout.pricing.OrderPropertiesHolder
import app.core.TimeFormatter
import app.giveaway2.GiveawayTimeLeftViewData as GiveawayTimeLeft
import app.giveaway3.Giveaway
import app.ui.facility.FacilityNameViewData
import app.usecase.utils.CurrencyFormatter
import cost.CostEntry
import giveaway.repository.GiveawayRepository
import giveaway.state.DrawState
import giveaway.state.EntryState
import giveaway.state.ScreenState
import giveaway.state.GiveawayWinnerViewData as WinnerViewData
import host.HostEntityContextProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import localization.ResourceIds.DimenIds
import viewmodel.BaseSharedViewModel

abstract class BaseGiveawayDetailsViewModel(
        private val giveawayRepository: GiveawayRepository,
        private val hostEntityContextProvider: HostEntityContextProvider,
        private val formatCostAmountUseCase: CurrencyFormatter,
        private val analyticsDataHolder: OrderPropertiesHolder,
        private val dateUtils: TimeFormatter
) : BaseSharedViewModel() {

    /**
     * Starts as Loading and is replaced by the Data state that initData builds.
     */
    private val uiState = MutableStateFlow<ScreenState>(ScreenState.Loading)
    /**
     * A StateFlow keeps its last value and skips a value equal to the current one, so resetting to
     * Idle lets the same action be delivered again.
     */
    private val events = MutableStateFlow<EntryState>(EntryState.Idle)

    /**
     * Assigned inside initData; onTermsClick reads its terms from here.
     */
    private lateinit var giveaway: Giveaway

    /**
     * Subclasses supply the id used for the fetch and the Entries action, plus the access point
     * passed to analytics.
     */
    abstract fun getGiveawayId(): Int
    abstract fun getHostContext(): CardProperties.Giveaway.DetailsAccessPoint

    fun getUiState(): StateFlow<ScreenState> = uiState
    fun getEvents(): StateFlow<EntryState> = events
    fun acknowledgeEvent() {
        viewModelScope.launch { events.emit(EntryState.Idle) }
    }

    /**
     * Runs on every start, so returning to the screen refetches the giveaway and tracks
     * DetailsLoaded again.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        initData()
    }

    fun onEnterClick() {
        // Carries only the id, so whoever consumes the action must resolve the giveaway from it.
        viewModelScope.launch { events.emit(EntryState.Entries(getGiveawayId())) }
    }

    fun onTermsClick() {
        viewModelScope.launch { events.emit(EntryState.Terms(giveaway.terms)) }
    }

    private fun initData() {
        runSafely {
            giveaway = giveawayRepository.fetchGiveaway(getGiveawayId())

            val zone = hostEntityContextProvider.fetchTimeZone()
            // Start and end dates use the same fixed pattern and host time zone, and each is
            // wrapped in its own localized label format.
            val startDate = resourceProvider.getFormattedString(
                DimenIds.startDateFormat,
                dateUtils.formatZonedDateTime(giveaway.startDate, zone, "MMM dd, yyyy 'at' h:mm a z")
            )
            val endDate = resourceProvider.getFormattedString(
                DimenIds.endDateFormat,
                dateUtils.formatZonedDateTime(giveaway.endDate, zone, "MMM dd, yyyy 'at' h:mm a z")
            )

            val title = giveaway.title
            val image = giveaway.image
            // The flag marks the final day, e.g. secondsLeft 3600 gives true, while 90000 gives
            // false.
            val timeLeft = GiveawayTimeLeft(
                value = resourceProvider.getFormattedString(
                    DimenIds.timeLeftFormat,
                    dateUtils.formatTimeOnly(giveaway.secondsLeft).uppercase()
                ),
                // at most one day (in seconds) left
                giveaway.secondsLeft <= 86_400L
            )
            // Untimed giveaways get no countdown payload.
            val timeLeftPayload = if (giveaway.timed) timeLeft else null
            val facilityInfo = FacilityNameViewData(giveaway.hostedBy.name, giveaway.hostedBy.image)
            val numEntries = giveaway.entryCount.toString()
            // The dates row stacks the labelled start and end dates on two lines.
            val dataEntries = listOf(
                CostEntry(resourceProvider.getString(DimenIds.descriptionLabel), giveaway.description),
                CostEntry(
                    resourceProvider.getString(DimenIds.valueLabel),
                    formatCostAmountUseCase.formatSignedDollars(giveaway.productValue)
                ),
                CostEntry(resourceProvider.getString(DimenIds.datesLabel), "$startDate\n$endDate")
            )
            val hasTerms = giveaway.terms.isNotBlank()
            // Order matters: a timed giveaway is Live even when it lists winners, and an untimed
            // one with no winners is Ended.
            val drawState = when {
                giveaway.timed -> DrawState.Live
                // Each winner name gets a trailing period.
                giveaway.winners.isNotEmpty() -> DrawState.Winners(giveaway.winners.map {
                    WinnerViewData(
                        it.image,
                        "${it.name}.",
                        it.isCurrentUser
                    )
                })
                else -> DrawState.Ended
            }

            val contentState =
                ScreenState.Data(
                    title,
                    image,
                    timeLeftPayload,
                    facilityInfo,
                    numEntries,
                    false,
                    properties = dataEntries,
                    hasTerms = hasTerms,
                    state = drawState
                )

            uiState.emit(contentState)

            // analytics
            analyticsDataHolder.selection = getHostContext()
            // The selection and properties are set first because trackEvent below reads
            // analyticsDataHolder.properties.
            analyticsDataHolder.updateProperties(
                CardProperties.create(
                    giveaway.id,
                    giveaway.title,
                    giveaway.hostedBy.name
                )
            )
            trackEvent(
                DetailsLoaded(
                    analyticsDataHolder.properties,
                    getHostContext(),
                    when {
                        // isWinner is checked first, so a user who won is reported as I_WON before
                        // the timed or winners cases are considered.
                        giveaway.isWinner -> CardProperties.Status.I_WON
                        giveaway.timed -> CardProperties.Status.ACTIVE
                        giveaway.winners.isNotEmpty() -> CardProperties.Status.WITH_WINNERS
                        else -> CardProperties.Status.ENDED
                    },
                    giveaway.entryCount
                )
            )

        }
    }

}

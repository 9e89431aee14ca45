/*
 * Runs a spin-the-wheel screen: it loads the slot list and the user's prize info, publishes screen
 * state through spinState, and sends UI events through spinEvents. Control flows from onResume
 * into initData and initDataSync, which build a Ready state and start a per-second countdown. A
 * Hidden-status click goes to the store. An Active-status click emits the slot indices, and the UI
 * then reports back through onSpinResultGenerated (claiming the prize) and onSpinCompleted
 * (showing the result and reloading). The fields info and config are lateinit and are set only by
 * initDataSync, so most handlers depend on a load having finished first.
 */
package app.spin.wheel

import ads.provider.AdClientProvider
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import analytics.events.AnalyticsEvent
import viewmodel.BaseSharedViewModel
import app.config.SpinConfig
import app.core.NumberFormatter
import app.core.TimeFormatter
import app.logging.AppLogger
import app.notifications.NotificationsSettingsService
import app.profile.ProfileSource
import app.providers.ResourceProvider
import app.reminders.SyncSource
import app.reminders.model.ReminderRequest
import app.resources.ResourceIds
import app.shop.ShopLabels
import app.spin.state.SpinData
import app.spin.state.SpinEvent
import app.spin.state.SpinState
import app.spin.state.SpinStatus
import app.texts.AnnotatedTextViewData
import app.texts.MultiAnnotatedTextViewData
import app.yards.repository.YardsRepository
import app.yards4.YardEventType
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import yards.YardsInfo

/**
 * Subclasses supply the ad placement id and may override the three empty hooks, which run after
 * store navigation is requested, after a reminder toggle, and after a prize claim.
 */
abstract class BaseYardsSpinViewModel(
    private val remoteConfigRepository: ProfileSource,
    private val yardsRepository: YardsRepository,
    private val remindersRepository: SyncSource,
    private val notificationsSettingsService: NotificationsSettingsService,
    private val adClientProvider: AdClientProvider,
    private val dateUtils: TimeFormatter,
    private val formatUtils: NumberFormatter,
    private val internalResourceProvider: ResourceProvider,
) : BaseSharedViewModel() {

    /**
     * Latest prize info, replaced by both initDataSync and invalidateStatus; reading it before the
     * first load throws UninitializedPropertyAccessException.
     */
    private lateinit var info: YardsInfo

    /**
     * A spin number is an index into config.slots, so each handler checks it with getOrNull.
     */
    private lateinit var config: SpinConfig

    private val spinState = MutableStateFlow<SpinState>(SpinState.Idle)

    /**
     * A StateFlow drops a value equal to its current one, so events are reset to Acknowledged to
     * let the same event be delivered again.
     */
    private val spinEvents = MutableStateFlow<SpinEvent>(SpinEvent.Acknowledged)

    /**
     * Handle of the countdown ticker, cancelled before each restart so that only one ticker
     * updates the status at a time.
     */
    private var observeJob: Job? = null

    /**
     * Cancelling this job when a new load starts keeps a slower, older load from emitting after a
     * newer one.
     */
    private var initJob: Job? = null


    abstract suspend fun fetchAdPlacement(): String


    open fun onSpinStateRefreshed() {}

    open fun onReminderToggled(
        reminderEnabled: Boolean,
    ) {}


    open fun onSpinLogged(
        spinNumber: Int,
        description: String,
    ) {}

    private fun enableReminder() {
        launchSafely {

            // The trigger is the moment the cooldown ends; for example, now 1_000_000 plus
            // remainingTime 60_000 gives 1_060_000.
            val time: Long = dateUtils.timeNow() + info.remainingTime
            val request = ReminderRequest(
                trigger = ReminderRequest.Trigger.At(time),
                title = resourceProvider.getString(ResourceIds.DimenIds.spinReminderTitle),
                body = resourceProvider.getString(ResourceIds.DimenIds.spinReminderBody),
            )
            remindersRepository.insert(request)
        }
    }

    private fun disableReminder() {
        launchSafely {
            remindersRepository.flush(
            )
        }
    }

    private fun isCooldownFinished(): Boolean {
        return info.remainingTime <= 0L
    }

    /**
     * Only an exact zero counts as out of spins.
     */
    private fun hasNoSpinsLeft(): Boolean {
        return info.spinsLeft == 0
    }

    private fun buildStatus(
        watchAd: Boolean = false,
    ): MultiAnnotatedTextViewData {
        // The branch order sets precedence: ad watched, then no spins, then cooldown, then ready;
        // spinsLeft 0 with 5000 remaining shows the no-spins text.
        return when {
            watchAd -> MultiAnnotatedTextViewData(
                primary = internalResourceProvider.getString(ResourceIds.DimenIds.spinStatusAdWatched),
            )

            hasNoSpinsLeft() -> MultiAnnotatedTextViewData(
                primary = internalResourceProvider.getString(ResourceIds.DimenIds.spinStatusNoSpins),
            )

            !isCooldownFinished() -> buildRemainingTimeStatus()

            else -> MultiAnnotatedTextViewData(
                primary = internalResourceProvider.getString(ResourceIds.DimenIds.spinStatusReady),
            )
        }
    }

    /**
     * The countdown passes timeMs on each tick; without it the stored remainingTime is used, and
     * both the formatted time and the spins-left sentence are bolded.
     */
    private fun buildRemainingTimeStatus(
        timeMs: Long? = null,
    ): MultiAnnotatedTextViewData {
        val remainingSpins = info.spinsLeft.toString()
        val remainingCooldown = dateUtils.formatElapsed(timeMs ?: info.remainingTime, true)
        val primary = internalResourceProvider.getFormattedString(ResourceIds.DimenIds.spinStatusCooldown, remainingCooldown, remainingSpins)
        val secondary = internalResourceProvider.getFormattedString(ResourceIds.DimenIds.spinStatusSpinsLeft, remainingSpins)
        return MultiAnnotatedTextViewData(
            primary = primary,
            bolds = listOf(
                remainingCooldown,
                secondary,
            )
        )
    }

    private fun isSpinBlocked(): Boolean {
        return hasNoSpinsLeft() || !isCooldownFinished()
    }

    private suspend fun isNotificationsEnabled(): Boolean {
        // The repository is asked about a stored reminder only when system notifications are on.
        return if (!notificationsSettingsService.isEnabled()) false
        else remindersRepository.isReminderSet()
    }

    private suspend fun shouldNotify(): Boolean? {
        val enabled = isNotificationsEnabled()
        // Null tells the state to hide the reminder option once the cooldown is over or no spins
        // remain.
        return if (isCooldownFinished() || hasNoSpinsLeft()) null else enabled
    }

    private fun buildSpinStatus(): SpinStatus {
        // During the cooldown the spin control is Hidden, and a click on it opens the store;
        // otherwise it is Active, with active false when there are no slots or no spins.
        return if (!isCooldownFinished()) SpinStatus.Hidden else {
            val isActive = config.slots.isNotEmpty() && !hasNoSpinsLeft()
            SpinStatus.Active(isActive)
        }
    }

    private fun buildSpinLabel(
        spinSlot: SpinConfig.SpinSlot,
    ): String {
        // The when covers both slot types, so a new type added to SlotType must get a label here.
        return when (spinSlot.type) {
            SpinConfig.SpinSlot.SlotType.YARDS -> "Yds " + formatUtils.formatCount(spinSlot.amount, true)

            SpinConfig.SpinSlot.SlotType.NONE -> internalResourceProvider.getString(ResourceIds.DimenIds.spinSlotNone)
        }
    }

    private fun buildBonusLabel(): String? {
        val watchAdCount = info.watchAdCount

        val bonusLabel = formatUtils.formatCount(watchAdCount.toDouble(), true)

        // No bonus label is shown for a count of zero or below, even though the count is formatted
        // first.
        return if (watchAdCount <= 0) null else bonusLabel
    }

    override fun onStart(
        owner: LifecycleOwner,
    ) {
        super.onStart(owner)

        // Clearing the last event on start keeps an event from an earlier visit from being
        // replayed.
        adClientProvider.released = true

        acknowledgeEvent()
    }

    override fun onResume(
        owner: LifecycleOwner,
    ) {
        super.onResume(owner)

        // Every resume counts as a first load, so the screen-loaded analytics event fires on each
        // resume.
        initData(firstLoad = true)
    }

    fun initData(
        firstLoad: Boolean = false,
        reminderEnabled: Boolean = false,
        watchAd: Boolean = false,
    ) {
        initJob?.cancel()
        initJob = launchSafely {
            initDataSync(
                isFirstInit = firstLoad,
                setReminder = reminderEnabled,
                userWatchedAnAd = watchAd
            )
        }
    }

    private suspend fun initDataSync(
        isFirstInit: Boolean = false,
        setReminder: Boolean = false,
        userWatchedAnAd: Boolean = false,
    ) {
        // Config and info must be loaded before any of the status helpers below read them.
        config = remoteConfigRepository.fetch()
        info = yardsRepository.fetchPrize(YardEventType.SPIN_AND_WIN.id)
        // enableReminder runs in its own coroutine and uses the info fetched just above.
        if (setReminder) enableReminder()
        val slots = config.slots.map { spinSlot ->
            buildSpinLabel(spinSlot)
        }
        // A previous spin result survives the reload only if the current state is Ready.
        val lastResult = (spinState.value as? SpinState.Ready)?.spinData?.lastResult
        val spinData = SpinData(
            slots = slots,
            lastResult = lastResult
        )
        val status = buildStatus(userWatchedAnAd)
        val shouldNotify = shouldNotify()
        val newState = SpinState.Ready(
            spinData = spinData,
            status = status,
            shouldNotify = shouldNotify,
            spinStatus = buildSpinStatus(),
            itemLabel = ShopLabels.label(),
            itemEnabled = info.remindersEnabled,
            isBlocked = hasNoSpinsLeft(),
            bonusLabel = buildBonusLabel(),
        )
        spinState.emit(newState)
        // An existing ticker is always stopped; a new one starts only while spins remain.
        observeJob?.cancel()
        if (!hasNoSpinsLeft()) observeCountdown(
            startAt = info.remainingTime,
        )
        if (isFirstInit) trackEvent(
            AnalyticsEvent.Yards.SpinWheelScreenLoaded(
                itemCount = info.spinsLeft - 1,
                reminderEnabled = info.remindersEnabled,
                watchAdVisible = info.watchAdCount > 0,
                rewardAmount = info.watchAdCount,
            )
        )
    }

    fun onSpinResultGenerated(
        spinNumber: Int,
    ) {
        // Invalid spin numbers are ignored without any state change.
        val reward = config.slots.getOrNull(spinNumber) ?: return
        // On failure the status is refreshed and the data reloaded.
        launchSafely(launchContext(), {
            spinEvents.emit(SpinEvent.StatusInvalidated)
            initData()
            false
        }) {
            // toInt truncates, so a slot amount of 12.7 is claimed and logged as 12.
            val amount = reward.amount.toInt()
            // Taken from info before invalidateStatus refetches it; with spinsLeft 3 this is 2,
            // and a claim result of 4 spins left gives extraSpins 2.
            val spinsLeftToday = info.spinsLeft - 1
            val extraSpins: Int?
            if (reward.type != SpinConfig.SpinSlot.SlotType.YARDS) {
                extraSpins = null
            } else {
                // Refetching before the claim lets a spin that is no longer allowed stop here
                // instead of reaching claimPrize.
                invalidateStatus()
                if (isSpinBlocked()) {
                    AppLogger.log("Spinning is unavailable")
                    return@launchSafely
                }
                val result = yardsRepository.claimPrize(amount)
                extraSpins = result.spinsLeft - spinsLeftToday
                onSpinLogged(amount, result.description)
            }
            trackEvent(
                AnalyticsEvent.Yards.SpinWheelSpinResult(
                    amount,
                    spinsLeftToday,
                    extraSpins,
                    info.remindersEnabled,
                    info.watchAdCount > 0,
                    info.watchAdCount,
                )
            )
        }
    }

    private suspend fun invalidateStatus() {
        info = yardsRepository.fetchPrize(YardEventType.SPIN_AND_WIN.id)
        // State and events change only when spinning has become blocked; otherwise the fresh info
        // is kept silently.
        if (!isSpinBlocked()) return
        val currentReadyState = spinState.value as? SpinState.Ready
        if (currentReadyState != null) {
            val notificationsEnabled = shouldNotify()
            val status = buildStatus(false)
            spinState.emit(
                currentReadyState.copy(
                    shouldNotify = notificationsEnabled,
                    status = status,
                    spinStatus = buildSpinStatus()
                )
            )
        }
        spinEvents.emit(SpinEvent.StatusInvalidated)
    }

    private fun observeCountdown(
        startAt: Long,
    ) {
        observeJob?.cancel()
        observeJob = viewModelScope.launch {
            var remainingMillis = startAt
            // The countdown starts from info.remainingTime in milliseconds and steps down by one
            // second each second, stopping at zero; a start of zero or less never
            // launches the loop.
            if (remainingMillis <= 0) return@launch
            while (true) {
                delay(1000L)
                // From a start of 2500 the ticks show 1500, 500 and then 0.
                remainingMillis = (remainingMillis - 1000L).coerceAtLeast(0L)
                val currentState = spinState.value as? SpinState.Ready
                if (currentState != null) {
                    spinState.emit(
                        currentState.copy(
                            status = buildRemainingTimeStatus(timeMs = remainingMillis)
                        )
                    )
                }
                if (remainingMillis == 0L) {
                    // firstLoad is false so that a reload caused by the countdown does not repeat
                    // the screen-loaded event.
                    initData(firstLoad = false)
                }
                if (remainingMillis <= 0) break
            }
        }
    }

    /**
     * Returns spinEvents to its neutral value once the UI has handled an event.
     */
    fun acknowledgeEvent() {
        viewModelScope.launch {
            spinEvents.emit(SpinEvent.Acknowledged)
        }
    }

    fun onAdRewardEarned() {
        launchSafely {
            // The balance is read before the reload and is used only for analytics.
            val balance = yardsRepository.getBalance()
            acknowledgeEvent()
            // watchAd true makes buildStatus show the ad-watched text over every other status.
            initData(watchAd = true)
            trackEvent(
                AnalyticsEvent.Yards.SpinWheelWatchedAdSuccessfully(
                    hasRemainder = balance > 0,
                    remainder = balance,
                )
            )
        }
    }

    fun onButtonClick() {
        val currentReadyState = spinState.value as? SpinState.Ready ?: return
        viewModelScope.launch {
            // Any Active status starts a spin, whatever its flag; the new state nulls spinStatus,
            // so further clicks fall to the empty branch until a reload.
            when (currentReadyState.spinStatus) {
                is SpinStatus.Active -> {
                    spinState.emit(
                        currentReadyState.copy(
                            spinData = currentReadyState.spinData.copy(lastResult = null),
                            status = MultiAnnotatedTextViewData(
                                primary = resourceProvider.getString(ResourceIds.DimenIds.spinStatusSpinning),
                            ),
                            shouldNotify = null,
                            spinStatus = null,
                        )
                    )
                    // The event carries every slot's index in config order, not a chosen result.
                    val spinResult = config.slots.map {
                        it.index
                    }
                    spinEvents.emit(SpinEvent.SpinSlotsResult(spinResult))
                }

                is SpinStatus.Hidden -> onNavigateToYardsStore()

                else -> {}
            }
        }
    }

    fun onSpinCompleted(
        spinNumber: Int,
    ) {
        // The state is captured before the launch, and the result is written onto that snapshot.
        val currentReadyState = spinState.value as? SpinState.Ready ?: return
        val reward = config.slots.getOrNull(spinNumber) ?: return
        launchSafely {
            val resultLabel = when (reward.type) {
                SpinConfig.SpinSlot.SlotType.YARDS -> resourceProvider.getFormattedString(
                    ResourceIds.DimenIds.spinResultYards,
                    formatUtils.formatCount(reward.amount, true)
                )

                SpinConfig.SpinSlot.SlotType.NONE -> resourceProvider.getString(ResourceIds.DimenIds.spinSlotNone)
            }
            spinState.emit(
                currentReadyState.copy(
                    spinData = currentReadyState.spinData.copy(
                        lastResult = SpinData.LastResult(spinNumber, resultLabel, reward.amount > 0.0)
                    )
                )
            )
            // Passing the current reminder setting reschedules the reminder for the new cooldown
            // after the reload.
            initDataSync(setReminder = isNotificationsEnabled())
            if (info.remindersEnabled) {
                val bonusLabel = buildBonusLabel()
                val completed = hasNoSpinsLeft()
                // Four messages are possible, chosen by whether a bonus label exists and whether
                // the spins are used up; the bonus versions highlight the hint.
                val viewData = if (bonusLabel == null) {
                    val message = if (completed) resourceProvider.getString(ResourceIds.DimenIds.spinMessageDone)
                    else resourceProvider.getString(ResourceIds.DimenIds.spinMessageNext)
                    AnnotatedTextViewData(
                        text = message,
                    )
                } else {
                    val hint = resourceProvider.getFormattedString(ResourceIds.DimenIds.spinMessageBonusHint, bonusLabel)
                    val message = if (completed) resourceProvider.getFormattedString(ResourceIds.DimenIds.spinMessageDoneWithBonus, hint)
                    else resourceProvider.getFormattedString(ResourceIds.DimenIds.spinMessageNextWithBonus, hint)
                    AnnotatedTextViewData(
                        text = message,
                        highlight = hint
                    )
                }
                spinEvents.emit(SpinEvent.ShowMessage(viewData))
            } else {
                acknowledgeEvent()
            }
        }
    }

    fun onAdLoading() {
        viewModelScope.launch {
            spinEvents.emit(SpinEvent.AdLoading)
        }
    }

    fun onAdError() {
        viewModelScope.launch {
            spinEvents.emit(SpinEvent.AdError)
        }
    }

    fun onNavigateToYardsStore() {
        viewModelScope.launch {
            onSpinStateRefreshed()
            spinEvents.emit(SpinEvent.NavigateToYardsStore)
        }
    }

    fun onNotifyCheckChanged(
        reminderEnabled: Boolean,
    ) {
        val currentState = spinState.value as? SpinState.Ready ?: return
        viewModelScope.launch {
            // With system notifications off, the state is left unchanged and only ReminderToggled
            // is emitted.
            if (!notificationsSettingsService.isEnabled()) {
                spinEvents.emit(SpinEvent.ReminderToggled)
            } else {
                spinState.emit(
                    currentState.copy(
                        shouldNotify = reminderEnabled
                    )
                )
                if (reminderEnabled) enableReminder()
                else disableReminder()
                onReminderToggled(reminderEnabled)
            }
        }
    }

    fun onWatchAdClicked() {
        viewModelScope.launch {
            // The placement id is awaited before the event, and the analytics call runs only after
            // it returns.
            spinEvents.emit(SpinEvent.WatchAd(placementId = fetchAdPlacement()))
            val watchAdLabel = info.watchAdCount
            trackEvent(
                AnalyticsEvent.Yards.SpinWheelWatchAdBtn(
                    promo = watchAdLabel > 0,
                    rewardAmount = watchAdLabel,
                )
            )
        }
    }

    /**
     * Exposed as a read-only StateFlow so that only this class emits states.
     */
    fun getSpinState(): StateFlow<SpinState> {
        return spinState
    }

    fun getSpinEvents(): StateFlow<SpinEvent> {
        return spinEvents
    }

    fun getAdClientProvider(): AdClientProvider {
        return adClientProvider
    }
}

/*
 * Drives a spin-the-wheel screen. It loads the spin config and the player's spin info, turns them
 * into a SpinState for the view, and reports one-off actions through a separate SpinEvent flow.
 * initData rebuilds the full Loaded state; it runs when O is called, when a countdown reaches zero
 * and after a spin completes. While a countdown runs, a one-second ticker rewrites only the info
 * message. Subclasses react through the open no-op callbacks.
 */
package com.evsara.shared.presentation.ui.yards.spin

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import config.SpinConfig
import config.SpinConfig.Prize.Type
import games.SpinAndWin
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging.Logger
import message.InfoMessage
import model.ButtonState
import model.SpinEvent
import model.SpinResult
import model.SpinState
import notifications.NotificationsSettingsService
import providers.ResourceProvider
import reminder.ReminderRequest
import reminders.RemindersRepository
import remoteconfig.RemoteConfigRepository
import resources.SharedResources.Strings
import spininfo.SpinInfo
import utils.DateUtils
import utils.FormatUtils
import yards.YardsRepository

open class BaseYardsSpinViewModel(
    private val remoteConfigRepository: RemoteConfigRepository,
    private val yardsRepository: YardsRepository,
    private val remindersRepository: RemindersRepository,
    private val notificationsSettingsService: NotificationsSettingsService,
    private val dateUtils: DateUtils,
    private val formatUtils: FormatUtils,
    private val internalResourceProvider: ResourceProvider,
) : BaseSharedViewModel() {

    /**
     * Both are assigned only inside initData, so any member that reads them before the first load
     * finishes throws UninitializedPropertyAccessException.
     */
    private lateinit var config: SpinConfig
    private lateinit var info: SpinInfo
    /**
     * The job is kept so a new load cancels an unfinished one and older results cannot overwrite
     * newer ones.
     */
    private var initDataJob: Job? = null
    private var countdownJob: Job? = null

    private val spinState = MutableStateFlow<SpinState>(SpinState.Idle)
    /**
     * A StateFlow holds its last value and does not re-emit an equal one, so acknowledgeEvent
     * resets this to None before the same event can be delivered again.
     */
    private val eventFlow = MutableStateFlow<SpinEvent>(SpinEvent.None)

    override fun O(owner: LifecycleOwner) {
        super.O(owner)
        initData()
    }

    /**
     * When withReminder is true, the reminder is scheduled from the freshly loaded timeLeft, so it
     * fires when the next spin unlocks.
     */
    private fun initData(withReminder: Boolean = false) {
        initDataJob?.cancel()
        initDataJob = createScope {
            config = remoteConfigRepository.get()
            info = yardsRepository.getInfo(SpinAndWin.SPIN_AND_WIN.alias)

            if (withReminder) enableReminder()

            val prizes = config.prizes.map { value ->
                formatPrizeLabel(value)
            }

            // Keep the last spin result of an already loaded state
            val current = (spinState.value as? SpinState.Loaded)?.data
            spinState.emit(
                SpinState.Loaded(
                    data = SpinResult(labels = prizes, spin = current?.spin),
                    infoMessage = buildInfoMessage(),
                    notify = shouldNotify(),
                    buttonState = resolveButtonState(),
                )
            )

            // Any running countdown is stopped first, so after a reload only one ticker updates
            // the message.
            countdownJob?.cancel()
            // With timeLeft of zero or less, the ticker's loop never runs, so calling it is
            // harmless.
            if (!hasNoSpinsLeft()) observeCountdown(info.timeLeft)
        }
    }

    fun getSpinState(): StateFlow<SpinState> = spinState

    fun getEventFlow(): StateFlow<SpinEvent> = eventFlow

    /**
     * Example: timeLeft 30 gives Disabled; timeLeft 0 with attempts 0 gives Enabled(false);
     * timeLeft 0, attempts 2 and a non-empty prize list give Enabled(true).
     */
    private fun resolveButtonState(): ButtonState = when {
        !isCountdownFinished() -> ButtonState.Disabled
        config.prizes.isEmpty() || hasNoSpinsLeft() ->
            ButtonState.Enabled(enabled = false)
        else -> ButtonState.Enabled(enabled = true)
    }

    /**
     * No spins left takes priority over the countdown, so a player with zero attempts sees that
     * message even while time remains.
     */
    private fun buildInfoMessage(): InfoMessage = when {
        hasNoSpinsLeft() ->
            InfoMessage(message = internalResourceProvider.getString(Strings.noSpinsLeft))
        !isCountdownFinished() -> {
            val time = dateUtils.format(info.timeLeft, withSeconds = true)
            InfoMessage(
                message = internalResourceProvider.format(Strings.nextSpinCountdown, (time),info.attempts.toString()),
                time = time
            )
        }
        else ->
            InfoMessage(message = internalResourceProvider.getString(Strings.spinAvailable))
    }

    private fun disableReminder() {
        createScope {
            remindersRepository.disable()
        }
    }

    private fun enableReminder() {
        createScope {
            val now = dateUtils.now()
            // The trigger is now plus the remaining seconds of the loaded info.
            remindersRepository.schedule(
                request = ReminderRequest(
                    trigger = ReminderRequest.Trigger.AtTime(now + info.timeLeft),
                    title = resourceProvider.getString(Strings.reminderTitle),
                    message = resourceProvider.getString(Strings.reminderMessage)
                )
            )
        }
    }

    /**
     * Reloads the spin info, but the state and the Updated event are pushed only when spinning is
     * blocked; otherwise it returns without touching the UI.
     */
    private suspend fun invalidateStatus() {
        info = yardsRepository.getInfo(SpinAndWin.SPIN_AND_WIN.alias)
        if (!isSpinBlockedNow()) return
        val current = spinState.value as? SpinState.Loaded
        if (current != null) {
            spinState.emit(
                current.copy(
                    infoMessage = buildInfoMessage(),
                    notify = shouldNotify(),
                    buttonState = resolveButtonState(),
                )
            )
        }
        eventFlow.emit(SpinEvent.Updated)
    }

    private suspend fun isNotificationEnabled(): Boolean = when {
        // The reminders repository is consulted only when notifications are enabled in the system
        // settings.
        notificationsSettingsService.isEnabled() -> remindersRepository.isEnabled()
        else -> false
    }

    // Null once the countdown has finished, so no reminder option is shown
    private suspend fun shouldNotify(): Boolean? {
        val enabled = isNotificationEnabled()
        return if (isCountdownFinished()) null else enabled
    }

    private fun isCountdownFinished(): Boolean =
        info.timeLeft <= 0L

    private fun isSpinBlockedNow(): Boolean =
        hasNoSpinsLeft() || !isCountdownFinished()

    private fun hasNoSpinsLeft(): Boolean =
        info.attempts == 0

    fun onNotifyCheckChanged(checked: Boolean) {
        // The state is captured before launching, so the copy is based on that snapshot.
        val current = spinState.value as? SpinState.Loaded ?: return
        viewModelScope.launch {
            when {
                // Without notification permission, the checkbox value is not stored and the view
                // is asked to request it instead.
                !notificationsSettingsService.isEnabled() ->
                    eventFlow.emit(SpinEvent.RequestPermission)
                else -> {
                    spinState.emit(current.copy(notify = checked))
                    if (checked) enableReminder() else disableReminder()
                    onCheckChangedApplied(checked)
                }
            }
        }
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            eventFlow.emit(SpinEvent.None)
        }
    }

    open fun onCheckChangedApplied(checked: Boolean) {
    }

    /**
     * Counts down from the given seconds once per second and rewrites only the info message; other
     * fields of the Loaded state are kept.
     */
    private fun observeCountdown(seconds: Long) {
        countdownJob?.cancel()
        countdownJob = viewModelScope.launch {
            var remainingSeconds = seconds
            while (remainingSeconds > 0L) {
                delay(1000L)
                remainingSeconds--
                val current = spinState.value as? SpinState.Loaded
                if (current != null) {
                    val time = dateUtils.format(remainingSeconds, withSeconds = true)
                    spinState.emit(
                        current.copy(
                            infoMessage = InfoMessage(
                                message = internalResourceProvider.format(Strings.nextSpinCountdown, (time),info.attempts.toString()),
                                time = time
                            )
                        )
                    )
                }
                // Reaching zero triggers a full reload, which recomputes the button and the
                // message.
                if (remainingSeconds == 0L) initData()
            }
        }
    }

    fun onButtonClick() {
        val current = spinState.value as? SpinState.Loaded ?: return
        viewModelScope.launch {
            // Enabled(false) also matches here, so this branch still starts a spin; a null button
            // state (while spinning) does nothing.
            when (current.buttonState) {
                is ButtonState.Enabled -> {
                    // While spinning, the old result, the reminder option and the button are
                    // hidden.
                    spinState.emit(
                        current.copy(
                            data = current.data.copy(
                                spin = null
                            ),
                            infoMessage = InfoMessage(
                                message = resourceProvider.getString(Strings.spinning)
                            ),
                            notify = null,
                            buttonState = null,
                        )
                    )
                    // The view receives every prize index from the config, in config order.
                    eventFlow.emit(SpinEvent.Prizes(config.prizes.map { that ->
                        that.index
                    }))
                }

                is ButtonState.Disabled -> {
                    onPostButtonClick()
                    eventFlow.emit(SpinEvent.Disabled)
                }

                else -> {
                }
            }
        }
    }

    open fun onPostButtonClick() {
    }

    fun onSpinCompleted(index: Int) {
        val current = spinState.value as? SpinState.Loaded ?: return
        // An index outside the prize list is ignored, and so is a call made before the state is
        // Loaded.
        val value = config.prizes.getOrNull(index) ?: return
        createScope {
            spinState.emit(
                current.copy(
                    data = current.data.copy(
                        spin = SpinResult.Spin(
                            index = index,
                            description = when (value.type) {
                                Type.YARDS ->
                                    resourceProvider.format(
                                        Strings.yardsWon,
                                        formatUtils.format(value.amount, true),
                                    )

                                Type.NONE ->
                                    resourceProvider.getString(Strings.noPrize)
                            },
                            receiveNotification = value.amount > 0.0
                        )
                    )
                )
            )
            // Reloading with the current notification setting reschedules the reminder for the new
            // countdown.
            initData(isNotificationEnabled())
            acknowledgeEvent()
        }
    }

    fun onSpinResultGenerated(index: Int) {
        val prize = config.prizes.getOrNull(index) ?: return
        // The second lambda, when invoked, emits Updated, reloads the data and returns false.
        createScope(dispatcher, {
            eventFlow.emit(SpinEvent.Updated)
            initData()
            false
        }) {
            // The amount is truncated toward zero, so 12.7 becomes 12.
            val amount = prize.amount.toInt()
            val spinsLeftToday = info.attempts - 1
            // Non-yard prizes skip the repository and report no daily spin count.
            if (prize.type != Type.YARDS) {
                onSpinResultApplied(amount, spinsLeftToday, null)
                return@createScope
            }
            invalidateStatus()
            // Yards are credited only when the reloaded info shows spins remain and the countdown
            // has finished.
            if (isSpinBlockedNow()) {
                Logger.log("Spinning is unavailable")
                return@createScope
            }
            val result = yardsRepository.addYards(amount)
            onPrizeDescriptionReady(amount, result.description)
            // spinsLeftToday comes from the info read before the spin; with 3 attempts it is 2,
            // and a returned spinCount of 5 gives a todaySpinCount of 3.
            onSpinResultApplied(amount, spinsLeftToday, result.spinCount - spinsLeftToday)
        }
    }

    open fun onSpinResultApplied(
        amount: Int,
        spinsLeft: Int,
        todaySpinCount: Int?,
    ) {
    }

    private fun formatPrizeLabel(
        value: SpinConfig.Prize,
    ): String =
        when (value.type) {
            // Yard prizes use a fixed label prefix with the formatted amount; other prizes use the
            // localized no-prize string.
            Type.YARDS -> "Yds ${formatUtils.format(value.amount, true)}"
            Type.NONE -> internalResourceProvider.getString(
                Strings.noPrize
            )
        }

    open fun onPrizeDescriptionReady(
        amount: Int,
        description: String,
    ) {
    }
}

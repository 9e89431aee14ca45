/*
 * Drives a score-entry screen for a round. It keeps an EnterScoreViewState in a state flow,
 * updates it as the user picks a hole count or types a score, and sends dialog states on a
 * separate events flow. observeRound must run before the nine-hole option is picked, because
 * onHolesChange reads round, which only that flow sets. Confirming publishes the score and hole
 * count to the RoundEventBus and then signals Confirm. Deleting removes the round by the
 * subclass's getRoundId, runs the onScoringReset hook and reports success.
 */
package enterscore

import androidx.lifecycle.viewModelScope
import alerts.AlertUi
import dialog.DialogState
import localization.ResourceIds
import dropdown.DropDownItem
import app.round.EndRoundViewData
import app.round.RoundEventBus
import app.discard.DiscardDialogState
import app.discard.EnterScoreViewState
import constants.CompletedHolesOption
import fielddata.ActionUrl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import providers.GetCompletedHolesOptionsUseCase
import providers.HoleCountValidationUseCase
import app.round2.Round
import scoring.repository.ScoringRepository
import viewmodel.BaseSharedViewModel

abstract class BaseEnterScoreViewModel(
    private val scoringRepository: ScoringRepository,
    private val validateDecimalNumberUseCase: HoleCountValidationUseCase,
    private val getCompletedHolesOptionsUseCase: GetCompletedHolesOptionsUseCase,
    private val endRoundDataHolder: RoundEventBus,
) : BaseSharedViewModel() {

    private val stateFlow =
        MutableStateFlow(buildInitialState())
    /**
     * Assigned only inside observeRound's onEach; reading it before the first emission throws
     * UninitializedPropertyAccessException.
     */
    lateinit var round: Round
    /**
     * Being a StateFlow, an emission equal to the current value is dropped, so a second Confirm
     * reaches collectors only if acknowledgeEvent has reset this to Dismiss in between.
     */
    private val eventFlow = MutableStateFlow<DiscardDialogState>(DiscardDialogState.Dismiss)
    private var scoreInput: ActionUrl? = null
    private var currentHoleNumber: Int? = null
    private val completedHolesOptions = getCompletedHolesOptionsUseCase.getOptions()


    val uiState: StateFlow<EnterScoreViewState>
        get() = stateFlow

    val events: StateFlow<DiscardDialogState>
        get() = eventFlow


    fun acknowledgeEvent() {
        viewModelScope.launch {
            eventFlow.emit(DiscardDialogState.Dismiss)
        }
    }

    abstract fun getRoundId(): Int

    /**
     * Runs while stateFlow is initialized. Each option becomes a DropDownItem labelled with its
     * toString, the first is selected, and the score starts empty with the button disabled.
     */
    fun buildInitialState(): EnterScoreViewState {
        // Fetch options from the use case and map them to DropDownItem objects.
        val options: List<DropDownItem> =
            getCompletedHolesOptionsUseCase.getOptions().map { DropDownItem(it, it.toString()) }
        return EnterScoreViewState(
            0,
            selectedScore = ActionUrl(""),
            holeCountItems = options,
            selectedHoleCountPosition = 0,
            isButtonEnabled = false
        )
    }

    /**
     * The score text is parsed with toInt, so it must hold an integer string. The hole count sent
     * is the id of the item at the selected position.
     */
    fun onEnterScoreClick() {
        viewModelScope.launch {
            with(stateFlow.value) {
                endRoundDataHolder.emit(
                    EndRoundViewData(
                        selectedScore.value.toInt(),
                        holeCountItems[selectedHoleCountPosition].id
                    )
                )

                // Emitted only after the bus emit has returned, so Confirm follows publication of
                // the data.
                eventFlow.emit(DiscardDialogState.Confirm)
            }
        }
    }

    fun onHolesChange(item: DropDownItem) {
        viewModelScope.launch {
            currentHoleNumber = item.id
            // Choosing the nine-hole count prefills the score with the round's total. Any other
            // count clears the score and disables the button; the nine-hole count leaves
            // isButtonEnabled unchanged.
            val isNineHoles = item.id == CompletedHolesOption.NINE_HOLES.value
            val scoreUpdated = if (isNineHoles) {
                ActionUrl(round.totalScore.toString())
            } else ActionUrl("")

            stateFlow.emit(
                stateFlow.value.copy(
                    selectedScore = scoreUpdated,
                    isButtonEnabled = isNineHoles && stateFlow.value.isButtonEnabled,
                    selectedHoleCountPosition = stateFlow.value.holeCountItems.indexOf(item)
                )
            )
        }
    }

    /**
     * No-op hook that deleteRound calls after the repository deletion returns.
     */
    open fun onScoringReset() {}

    /**
     * A score whose validation returns null enables the button. Any error disables it, and the
     * typed text is kept together with the error for display.
     */
    fun onScoreChange(score: String) {
        viewModelScope.launch {
            val validationError = validateDecimalNumberUseCase.validateHoleCount(score)

            val inputState =
                ActionUrl(value = score, error = validationError)

            scoreInput = inputState

            stateFlow.emit(
                stateFlow.value.copy(
                    selectedScore = inputState,
                    isButtonEnabled = validationError == null
                )
            )
        }
    }

    /**
     * Asks the screen to show a discard confirmation, passing false.
     */
    fun onEndClick() {
        viewModelScope.launch {
            eventFlow.emit(
                DiscardDialogState.DiscardConfirmation(
                    false
                )
            )
        }
    }

    fun deleteRound() {
        // ProfileRefreshEvent goes out before deletion; the success alert is shown only after
        // deletion and onScoringReset both return.
        runSafely(showLoading = true) {
            uiEventFlow.emit(DialogState.ProfileRefreshEvent)
            scoringRepository.deleteRound(getRoundId())
            onScoringReset()
            uiEventFlow.emit(DialogState.Success(AlertUi(resourceProvider.getString(ResourceIds.DimenIds.roundDeletedTitle), resourceProvider.getString(ResourceIds.DimenIds.roundDeletedMessage))))
        }
    }

    /**
     * Each round from the repository replaces round and sets selectedScore to its total as text,
     * keeping the other fields. An error goes to handleError and ends collection.
     */
    fun observeRound() {
        viewModelScope.launch {
            scoringRepository.observeRound(getRoundId())
                .onEach {
                    round = it
                }
                .map { observed ->
                    val inputState = ActionUrl(observed.totalScore.toString())
                    scoreInput = inputState
                    stateFlow.value.copy(selectedScore = inputState)
                }
                .catch { error ->
                    handleError(error)
                }
                .collect { stateFlow.emit(it) }
        }
    }
}

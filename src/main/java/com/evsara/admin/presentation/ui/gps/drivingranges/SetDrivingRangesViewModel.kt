/*
 * Backs a screen that lists the flags of one driving range at a facility and drives the dialogs
 * for adding, editing and deleting them. On creation it starts observing the repository's courses,
 * picks the range whose id matches the saved id, caches it in a replayed flow and maps it to the
 * list state exposed as pages. Dialog handlers read the current dialogStateFlow value and emit a
 * new state, so the edit and delete actions only act while the matching dialog is showing. Editing
 * a flag hands location data to a shared holder before switching to the location-setting dialog.
 */
package com.evsara.admin.presentation.ui.gps.drivingranges

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import analytics.events.AnalyticsEvent as AnalyticsEvents
import app.solrino.SolriNo
import app.round.remote.RoundApi
import app.transition.formatHexColor
import alerts.AlertUi
import app.ui.models.DialogState
import app.ui.models.EditFlagViewData
import app.ui.models.ListState
import app.ui.models.toListState
import com.evsara.admin.R
import dialog.DialogState.Success as UiEventAlert
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import provider.LocationData
import provider.SetSolriNoLocationDataHolder
import viewmodel.BaseSharedViewModel
import viewmodel.requireSavedValue

@HiltViewModel
class SetDrivingRangesViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val gpsRepository: RoundApi,
    private val setSolriNoLocationDataHolder: SetSolriNoLocationDataHolder
) : BaseSharedViewModel(), DefaultLifecycleObserver {

    /**
     * Both ids arrive as strings in saved state and are parsed with toInt, so a non-numeric value
     * throws during construction.
     */
    private val facilityId = savedStateHandle.requireSavedValue<String>("facilityId").toInt()
    private val id = savedStateHandle.requireSavedValue<String>("id").toInt()

    /**
     * Stays Empty until observeDrivingRanges finds a range with the matching id.
     */
    private val listState = MutableStateFlow<ListState>(ListState.Empty)
    private val dialogStateFlow = MutableStateFlow<DialogState>(DialogState.Idle)

    // Latest driving range, replayed to late collectors
    private val solriNoFlow = MutableSharedFlow<SolriNo>(replay = 1)

    init {
        requestDrivingRanges()
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            dialogStateFlow.emit(DialogState.Idle)
        }
    }

    fun deleteFlag(flagId: Int) {
        // Deletion proceeds only while a ConfirmDelete dialog is current, and the flagId argument,
        // not the dialog's own id, is sent to the repository.
        val dialog = dialogStateFlow.value as? DialogState.ConfirmDelete ?: return
        runSafely {
            // The dialog shows as loading first; if the delete call throws, the Idle state and the
            // success alert after it are not emitted.
            dialogStateFlow.emit(dialog.copy(isLoading = true))
            gpsRepository.deleteSolriNoFlag(facilityId, flagId)
            dialogStateFlow.emit(DialogState.Idle)
            uiEventFlow.emit(
                UiEventAlert(
                    alert = AlertUi(
                        title = resourceProvider.getString(R.string.General_Success_Title),
                        message = resourceProvider.getString(R.string.SetSolriNo_DeleteSuccess)
                    )
                )
            )
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super<BaseSharedViewModel>.onStart(owner)
        owner.lifecycleScope.launch {
            solriNoFlow.take(1)
                .collect { }
        }
    }

    val pages: StateFlow<ListState>
        get() = listState

    fun requestDrivingRanges() {
        runSafely {
            // Each call launches a new collector on getCourses, in addition to any earlier ones,
            // and then forces a refresh of the facility's ranges.
            observeDrivingRanges()
            gpsRepository.getDrivingRanges(
                facilityId = facilityId,
                forceRefresh = true
            )
        }
    }

    val dialogState: StateFlow<DialogState>
        get() = dialogStateFlow

    private fun observeDrivingRanges() {
        viewModelScope.launch {
            // Emissions without a range whose id equals the saved id are dropped by filterNotNull,
            // so listState keeps its previous value; catch passes upstream errors to handleError
            // and ends this collection.
            gpsRepository.getCourses()
                .map { ranges -> ranges.firstOrNull { range -> range.id == id } }
                .filterNotNull()
                .onEach { solriNo -> solriNoFlow.emit(solriNo) }
                .map { solriNo -> solriNo.toListState() }
                .catch { handleError(it) }
                .collect { ranges -> listState.value = ranges }
        }
    }

    fun onFlagEdited(data: EditFlagViewData) {
        // The color is stored as a hex string, or as an empty string when none was chosen; gpsId
        // is null for a flag started from onNewFlagClick.
        setSolriNoLocationDataHolder.set(
            LocationData(
                name = data.name,
                color = data.color?.let { formatHexColor(it) } ?: "",
                gpsId = data.id
            )
        )
        viewModelScope.launch {
            dialogStateFlow.emit(DialogState.ToSetLocation(facilityId, id))
        }
    }

    fun onFlagNameChange(name: String) {
        val dialog = dialogStateFlow.value as? DialogState.EditFlag ?: return
        // Name and color changes rebuild the edit data and recompute isButtonEnabled, and do
        // nothing unless an EditFlag dialog is current. For example, name "Pin" with no color yet
        // leaves the button disabled.
        val data = dialog.data.copy(name = name)
        viewModelScope.launch {
            dialogStateFlow.emit(dialog.copy(data = data.copy(isButtonEnabled = data.isFlagValid())))
        }
    }

    fun onFlagColorChange(color: Long) {
        val dialog = dialogStateFlow.value as? DialogState.EditFlag ?: return
        val data = dialog.data.copy(color = color)
        viewModelScope.launch {
            dialogStateFlow.emit(dialog.copy(data = data.copy(isButtonEnabled = data.isFlagValid())))
        }
    }

    fun onNewFlagClick() {
        viewModelScope.launch {
            dialogStateFlow.emit(DialogState.EditFlag(EditFlagViewData(
                id = null,
                name = "",
                color = null,
                isButtonEnabled = false
            )))
        }
    }

    fun onEditFlagClick(flagId: Int) {
        val flags = listState.value
        // If the list is not Data or holds no item with this id, no dialog opens and no event is
        // tracked.
        val flag = (flags as? ListState.Data)
            ?.items
            ?.firstOrNull { lineItem -> lineItem.id == flagId } ?: return
        viewModelScope.launch {
            dialogStateFlow.emit(DialogState.EditFlag(EditFlagViewData(
                id = flag.id,
                name = flag.name,
                color = flag.color,
                isButtonEnabled = true
            )))
        }
        // Coordinates come from the last replayed range; when nothing is cached or no gps entry
        // matches, lat and lng fall back to 0.0.
        val gpsLocation = solriNoFlow.replayCache
            .firstOrNull()
            ?.gps
            ?.find { it.id == flagId }
        trackEvent(
            AnalyticsEvents.SolriNo.Clicked(
                AnalyticsEvents.SolriNo.properties(
                    id = flagId,
                    name = flag.name,
                    description = flag.color?.let { formatHexColor(it) } ?: "",
                    lat = gpsLocation?.coordinates?.latitude ?: 0.0,
                    lng = gpsLocation?.coordinates?.longitude ?: 0.0
                )
            )
        )
    }

    fun onDeleteFlagClick(flagId: Int) {
        viewModelScope.launch {
            dialogStateFlow.emit(DialogState.ConfirmDelete(
                id = flagId,
                isLoading = false
            ))
        }
    }

    /**
     * A name of only spaces is blank, so it is invalid even with a color set; a name "A" with any
     * non-null color is valid.
     */
    private fun EditFlagViewData.isFlagValid() = !name.isBlank() && color != null
}

/*
 * Drives a screen for editing the GPS locations of a course's holes. The screen works in one of
 * two modes, read from the saved navigation arguments: greens (fixed location types, a pin, custom
 * spots and photos) or tee boxes. On creation requestHoles loads the course name and starts
 * observeHoles, which combines the repository's hole stream with selectedHoleId, caches the holes
 * and the current hole, and publishes a SpotsScreenState to uiState. User handlers do not edit the
 * screen state directly: they put a SpotAction on pendingAction for the UI to act on, and
 * acknowledgeEvent clears it. Location edits reach the next screen through
 * setGreenLocationDataHolder, which is filled before the matching navigation action is emitted.
 */
package com.evsara.admin.presentation.ui.gps.greens

import analytics.events.AnalyticsEvent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.evsara.admin.R
import app.course.model.HoleDeleteRequest
import app.course.model.HoleDetails
import app.course.model.UpdateHoleRequest
import app.core.TimeFormatter
import dagger.hilt.android.lifecycle.HiltViewModel
import alerts.AlertUi
import dialog.DialogState
import com.google.android.gms.maps.model.LatLng as Coordinates
import geo.isValid
import app.round.remote.RoundApi
import greensource.GreenLocationSource as SetGreenLocationData
import greensource.GreenLocationDataHolder as SetGreenLocationDataHolder
import app.info.InfoService
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.plus
import locationtypes.LocationType
import locationtypes.PinPlacement
import app.callback.GpsRoutes.Graph.Greens as SetLocations
import dropdown.DropDownItem
import gps.pinplacement.PinPlacementViewData
import golf.model.HoleNavigationViewData
import golf.model.MapMarker
import golf.model.NameState
import golf.model.SpotAction
import golf.model.SpotNameViewData
import golf.model.SpotsScreenState
import viewmodel.BaseSharedViewModel
import viewmodel.requireSavedValue

@HiltViewModel
class SetGreensLocationsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val gpsRepository: RoundApi,
    private val hostRepository: InfoService,
    private val dateUtils: TimeFormatter,
    private val setGreenLocationDataHolder: SetGreenLocationDataHolder,
) : BaseSharedViewModel() {

    /**
     * Current hole, assigned only inside observeHoles' map step; every click handler that reads it
     * needs at least one hole emission to have happened first, or the lateinit access throws.
     */
    private lateinit var hole: HoleDetails

    /**
     * The saved "type" argument is a number string used as an index into Type.entries, so "1"
     * selects entries[1]; a non-numeric string or an out-of-range index throws while the view
     * model is being built.
     */
    private val courseType = savedStateHandle.requireSavedValue<String>("type")
        .toInt().let { value -> SetLocations.Type.entries[value] }
    /**
     * Saved as a string and parsed here; a non-numeric value throws NumberFormatException at
     * construction.
     */
    private val facilityId = savedStateHandle.requireSavedValue<String>("facilityId")
        .toInt()
    private val courseId = savedStateHandle.requireSavedValue<String>("id")
        .toInt()

    /**
     * Groups the full hole list with the hole being shown, so the item builders get both from one
     * argument.
     */
    data class Payload(
        val holes: List<HoleDetails>,
        val selectedHole: HoleDetails,
    )

    /**
     * Starts empty and is replaced with Content on each hole emission, or reset to Empty.Default
     * when the hole stream fails.
     */
    private val uiState: MutableStateFlow<SpotsScreenState> = MutableStateFlow(SpotsScreenState.Empty.Default)
    /**
     * Holds the one pending dialog or navigation request; handlers such as deleteSpot,
     * onSpotNameChange and savePinPlacement only act when this has the matching subtype, and
     * acknowledgeEvent resets it to Dismissed.Default.
     */
    private val pendingAction: MutableStateFlow<SpotAction> = MutableStateFlow(SpotAction.Dismissed.Default)
    /**
     * Holds a hole number that is matched against HoleDetails.number. Starting at 0 means that,
     * unless a hole is numbered 0, the first hole in the list is shown.
     */
    private val selectedHoleId = MutableStateFlow(0)
    /**
     * Written by both observeHoles and requestHoles; whichever writes last is the list that the
     * next and previous navigation uses.
     */
    private var holes: List<HoleDetails> = emptyList()
    /**
     * Stays blank until initCourseName finds the course; onStart retries the lookup while it is
     * blank.
     */
    private var courseName = ""

    // Location category reported with analytics events for the current screen type
    private val analyticsLocationType by lazy {
        when (courseType) {
            SetLocations.Type.GREENS -> AnalyticsEvent.ManageGps.LocationCategory.GREENS
            SetLocations.Type.TEE_BOXES -> AnalyticsEvent.ManageGps.LocationCategory.TEE_BOX
        }
    }

    init {
        requestHoles()
    }

    /**
     * Acts only while a delete confirmation is pending. A marker without an id returns without
     * dismissing the dialog; a failed request dismisses it through errorHandled.
     */
    fun deleteSpot() {
        val confirmation = pendingAction.value as? SpotAction.ConfirmDelete ?: return
        runSafely(
            errorHandled = {
                acknowledgeEvent()
                false
            }
        ) {
            val spotId = confirmation.data.id ?: return@runSafely
            gpsRepository.deleteHoleLocation(HoleDeleteRequest(facilityId, courseId, spotId))
            acknowledgeEvent()
        }
    }

    /**
     * Exposed read-only so that only this class changes the pending action.
     */
    fun getPendingAction(): StateFlow<SpotAction> {
        return pendingAction
    }

    fun getUiState(): StateFlow<SpotsScreenState> {
        return uiState
    }

    /**
     * Named when the coordinates are present and valid; null or invalid coordinates give NotSet.
     */
    private fun buildCoordinatesLabel(coordinates: Coordinates?): NameState {
        return if (coordinates?.isValid() == true) {
            NameState.Named(resourceProvider.getString(R.string.ManageGps_SetHoles_CoordinatesSetLabel))
        } else {
            NameState.NotSet(resourceProvider.getString(R.string.ManageGps_SetHoles_NoCoordinatesLabel))
        }
    }

    /**
     * Builds the greens list in a fixed order: every location type except the tee box, sorted by
     * sortOrder, then the custom OTHER spots, then a single photo row last.
     */
    private fun buildHoleItems(payload: Payload): List<MapMarker> {
        val greens = LocationType.entries.filter { it != LocationType.TEE_BOX_LOCATION }
            .sortedBy { it.sortOrder }
            .map { type ->
                val location = payload.selectedHole.greensLocations.firstOrNull { it.type == type }
                // The pin row alone shows when it was set and whether a pin placement exists;
                // isTextSet reads the hole field, which observeHoles assigns to
                // payload.selectedHole before calling this builder.
                if (type == LocationType.PIN_LOCATION) {
                    MapMarker.Pin(
                        id = location?.id,
                        title = type.label,
                        status = buildLocationStatus(
                            location?.coordinates,
                            location?.updatedAt,
                            payload.selectedHole
                        ),
                        isTextSet = hole.pinPlacement != null
                    )
                } else {
                    MapMarker.Green(
                        id = location?.id,
                        title = type.label,
                        status = buildCoordinatesLabel(location?.coordinates),
                        type = type
                    )
                }
            }
        // Custom spots carry their own names, so each one becomes its own row instead of a row per
        // type.
        val spots = payload.selectedHole.greensLocations.filter { it.type == LocationType.OTHER }.map {
            MapMarker.Spot(
                id = it.id,
                title = it.name,
                status = buildCoordinatesLabel(it.coordinates),
            )
        }

        val photosTitle = resourceProvider.getString(R.string.ManageGps_SetHoles_PhotosTitle)
        // The photo row is marked set as soon as the hole has any picture, and it previews the
        // first picture URL, which is null when there are none.
        val photosStatus = if (hole.pictures.isEmpty()) {
            NameState.NotSet(resourceProvider.getString(R.string.ManageGps_SetHoles_PhotoNotSetStatus))
        } else {
            NameState.Named(resourceProvider.getString(R.string.ManageGps_SetHoles_PhotoSetStatus))
        }
        val photoUrl = hole.pictures.firstOrNull()
        val photoItem = MapMarker.Photo(
            title = photosTitle,
            status = photosStatus,
            photoUrl = photoUrl
        )

        // Concatenation keeps the order built above: type rows, spots, photo.
        return greens + spots + photoItem
    }

    private fun buildLocationStatus(
        coordinates: Coordinates?,
        locationUpdatedAt: Long?,
        hole: HoleDetails
    ): NameState {
        // Falls back to the hole's own update time, but only when a pin placement exists; with
        // neither time, the status is NotSet.
        val updatedAt = locationUpdatedAt ?: if (hole.pinPlacement != null) hole.updatedAt else null
        if (updatedAt != null) {
            val updatedAtDate = updatedAt
            val isToday = dateUtils.isToday(updatedAtDate)
            // A known time still gives NotSet when the coordinates are missing or invalid.
            if (coordinates?.isValid() == true) {
                // A pin set today reads as set today; one set earlier is marked Outdated with its
                // date, for example a time three days back becomes the "MMM dd" text of that day.
                return if (isToday) {
                    val text = resourceProvider.getFormattedString(
                        R.string.ManageGps_SetHoles_PinCoordinatesSetLabel,
                        resourceProvider.getString(R.string.ManageGps_SetHoles_TodayLabel)
                    )
                    NameState.Named(text)
                } else {
                    val textReplacements = dateUtils.formatSystemZonedDateTime(updatedAtDate, "MMM dd")
                    val text = resourceProvider.getFormattedString(
                        R.string.ManageGps_SetHoles_PinCoordinatesSetOnLabel,
                        textReplacements
                    )

                    NameState.Outdated(text)
                }
            }
        }
        return NameState.NotSet(resourceProvider.getString(R.string.ManageGps_SetHoles_NoCoordinatesLabel))
    }

    private fun buildOtherItems(payload: Payload): List<MapMarker> {
        // Tee box rows use teeBoxId as their id; onSetLocationClick later looks the tee box up by
        // that same field.
        return payload.selectedHole.teeBoxLocation.map {
            MapMarker.TeeBox(
                id = it.teeBoxId,
                title = it.name,
                status = if (it.coordinates.isValid()) {
                    NameState.Named(resourceProvider.getString(R.string.ManageGps_SetHoles_CoordinatesSetLabel))
                } else {
                    NameState.NotSet(resourceProvider.getString(R.string.ManageGps_SetHoles_NoCoordinatesLabel))
                },
            )
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

        // The course name is loaded before the screen-viewed event, so the event carries the name
        // when the lookup succeeds.
        runSafely {
            if (courseName.isBlank()) {
                initCourseName()
            }
            val screenType = when (courseType) {
                SetLocations.Type.GREENS -> AnalyticsEvent.ManageGps.ValbeMexViewed(courseName)
                SetLocations.Type.TEE_BOXES -> AnalyticsEvent.ManageGps.TeeBoxesScreenViewed(courseName)
            }
            trackEvent(screenType)
        }
    }

    private suspend fun initCourseName() {
        val facility = hostRepository.getFacilityInfo(facilityId)
        // An unknown courseId leaves the name blank.
        courseName = facility.courses.firstOrNull { it.id == courseId }?.name ?: ""
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun observeHoles() {
        // Collection runs for the life of viewModelScope. Empty hole lists are dropped, so the
        // cache and the screen keep the last non-empty list.
        viewModelScope.launch {
            gpsRepository.observeHoles(facilityId, courseId)
                .filter { it.isNotEmpty() }
                .onEach { holes = it }
                .flatMapLatest { selectedHoleId }
                .map { holeNumber ->
                    val selectedHole = holes.firstOrNull { it.number == holeNumber } ?: holes.first()
                    // Assigned before building the items because buildHoleItems reads this field.
                    hole = selectedHole
                    val payload = Payload(holes, selectedHole)
                    val items = when (courseType) {
                        SetLocations.Type.GREENS -> buildHoleItems(payload)
                        SetLocations.Type.TEE_BOXES -> buildOtherItems(payload)
                    }
                    // The screen's title names the kind of locations; the hole bar marks the holes
                    // that have any location of that kind set.
                    SpotsScreenState.Content(
                        title = resourceProvider.getString(
                            if (courseType == SetLocations.Type.GREENS) R.string.GalviVio_SetGreens_Title else R.string.GalviVio_SetTeeBox_Title
                        ),
                        navigation = HoleNavigationViewData(
                            isPreviousEnabled = holes.size > 1,
                            isNextEnabled = holes.size > 1,
                            holeNumber = selectedHole.number,
                            selectedHoleNumber = selectedHole.number,
                            holes = holes.map {
                                // A greens hole counts as done once it has any green location. A
                                // tee-box hole counts as done only when every tee box has valid
                                // coordinates, which is also true when it has no tee boxes.
                                HoleNavigationViewData.Hole(
                                    id = it.id,
                                    number = it.number,
                                    isCompleted = if (courseType == SetLocations.Type.GREENS) it.greensLocations.isNotEmpty()
                                    else it.teeBoxLocation.all { teeBox -> teeBox.coordinates.isValid() },
                                    isSelected = it.number == selectedHole.number,
                                )
                            },
                        ),
                        courseName = courseName,
                        spots = items,
                        supportsNewSpot = courseType == SetLocations.Type.GREENS,
                    )
                }
                .catch { uiState.value = SpotsScreenState.Empty.Default }
                .collect {
                    // Each rebuilt state replaces the previous one; StateFlow drops a value equal
                    // to the current one.
                    uiState.value = it
                }
        }
    }

    fun onDeleteSpotClick(data: MapMarker) {
        viewModelScope.launch {
            // Only custom spots and the pin can be deleted, each with its own confirmation text;
            // other markers do nothing.
            val messageRes = when (data) {
                is MapMarker.Spot -> R.string.ManageGps_SetHoles_DeleteConfirmationDescription
                is MapMarker.Pin -> R.string.ManageGps_SetHoles_DeletePinConfirmationDescription
                else -> return@launch
            }
            pendingAction.emit(
                SpotAction.ConfirmDelete(
                    text = resourceProvider.getString(messageRes),
                    data = data,
                    isLoading = false,
                )
            )
        }
    }

    fun onEditSpotClick(spotId: Int) {
        // Searches only the current hole's green locations; an unknown id returns before any
        // action or analytics.
        val spot = hole.greensLocations.firstOrNull { it.id == spotId } ?: return
        viewModelScope.launch {
            pendingAction.emit(
                SpotAction.AddOrEditSpot(
                    id = spot.id,
                    data = SpotNameViewData(
                        name = spot.name,
                        isButtonEnabled = true,
                    )
                )
            )
        }
        // Missing coordinates are reported as 0.0 for latitude and longitude.
        trackEvent(
            AnalyticsEvent.ManageGps.SpotClicked(
                AnalyticsEvent.ManageGps.spotParams(
                    spotId,
                    spot.name,
                    spot.coordinates?.latitude ?: 0.0,
                    spot.coordinates?.longitude ?: 0.0,
                )
            )
        )
    }

    /**
     * Reselecting the hole already shown does nothing. Otherwise the analytics event is sent
     * before selectedHoleId changes, so it reads the hole being left.
     */
    fun onHoleClick(hole: HoleNavigationViewData.Hole) {
        viewModelScope.launch {
            if (this@SetGreensLocationsViewModel.hole.number == hole.number) {
                return@launch
            }
            selectHole(holeNumber = hole.number)
            selectedHoleId.emit(hole.number)
        }
    }

    fun onNewSpotClick() {
        viewModelScope.launch {
            pendingAction.emit(
                SpotAction.AddOrEditSpot(
                    id = null,
                    data = SpotNameViewData(name = "", isButtonEnabled = false),
                )
            )
        }
    }

    fun onNextHoleClick() {
        viewModelScope.launch {
            // The hole is looked up by number, so it is still found after the holes cache is
            // replaced by a list whose data differs. A hole missing from the list gives -1, which
            // moves to index 0.
            val index = holes.indexOfFirst { it.number == hole.number }
            // On the last hole a confirmation is shown first; a second click wraps to the first hole
            val nextHoleIndex = if (index == holes.size - 1) {
                // With 18 holes, the first click on hole index 17 shows the warning and stays; a
                // click while that warning is pending dismisses it and moves to index 0.
                if (pendingAction.value !is SpotAction.SetNewSpot) {
                    pendingAction.emit(
                        SpotAction.SetNewSpot(showWarning = true)
                    )
                    return@launch
                }
                acknowledgeEvent()
                0
            } else {
                index + 1
            }
            val hole = holes[nextHoleIndex]
            selectHole(holeNumber = hole.number)
            selectedHoleId.emit(hole.number)
        }
    }

    fun onPhotoClick() {
        viewModelScope.launch {
            // Navigation request carrying the ids the photo editor needs for the current hole.
            pendingAction.emit(
                SpotAction.EditPhotos(
                    facilityId = facilityId,
                    courseId = courseId,
                    holeId = hole.id,
                )
            )
        }
    }

    fun onPreviousHoleClick() {
        viewModelScope.launch {
            // Looked up by number, like onNextHoleClick, because the cached hole objects can be
            // replaced.
            val index = holes.indexOfFirst { it.number == hole.number }
            // Steps back one hole and wraps from the first hole to the last: with 18 holes, index
            // 0 gives 17 and index 5 gives 4. If the current hole is no longer in the list,
            // indexOfFirst returns -1 and the last hole is selected.
            val previousHoleIndex = (if (index <= 0) holes.size else index) - 1
            val hole = holes[previousHoleIndex]
            selectHole(holeNumber = hole.number)
            selectedHoleId.emit(hole.number)
        }
    }

    fun onItemClick(property: MapMarker) {
        // A spot without an id is ignored; photos open the photo editor, and every other marker
        // goes to the map location editor.
        if (property is MapMarker.Spot) {
            property.id?.let { onEditSpotClick(it) }
        } else if (property is MapMarker.Photo) {
            onPhotoClick()
        } else {
            onSetLocationClick(property)
        }
    }

    fun onSetLocationClick(marker: MapMarker) {
        viewModelScope.launch {
            // Green and pin rows become a GreenLocation, whose id is null while the location has
            // not been created. Tee boxes become a TeeBox taken from the current hole; spots,
            // photos and unknown tee boxes stop here.
            val holeLocation = when (marker) {
                is MapMarker.Green -> {
                    SetGreenLocationData.GreenLocation(
                        id = marker.id,
                        type = marker.type,
                        name = marker.title,
                    )
                }

                is MapMarker.Pin -> {
                    SetGreenLocationData.GreenLocation(
                        id = marker.id,
                        type = LocationType.PIN_LOCATION,
                        name = marker.title,
                    )
                }

                is MapMarker.TeeBox -> {
                    val teeBox = hole.teeBoxLocation.firstOrNull { it.teeBoxId == marker.id }
                    if (teeBox == null) {
                        return@launch
                    } else {
                        SetGreenLocationData.TeeBox(
                            id = teeBox.id,
                            teeBoxId = teeBox.teeBoxId,
                        )
                    }
                }

                else -> {
                    return@launch
                }
            }

            // The holder is filled before the navigation action, so the map screen finds the
            // location when it opens.
            setGreenLocationDataHolder.set(holeLocation)

            pendingAction.emit(
                SpotAction.SetMapLocation(
                    facilityId = facilityId,
                    courseId = courseId,
                    holeId = hole.id,
                )
            )
        }
    }

    /**
     * The dropdown lists every PinPlacement entry.
     */
    fun onSetPinPlacementClick() {
        viewModelScope.launch {
            val options = PinPlacement.entries.map {
                DropDownItem(it.id, it.label)
            }
            // The preselected position comes from PinPlacement.all: no placement selects 0, while
            // a placement absent from that list gives -1.
            val currentTypeSelected = hole.pinPlacement?.let {
                PinPlacement.all.indexOf(it)
            } ?: 0
            pendingAction.emit(
                SpotAction.SetPinPlacement(
                    data = PinPlacementViewData(
                        isLoading = false,
                        items = options,
                        selectedItemPosition = currentTypeSelected,
                    )
                )
            )
        }
    }

    fun onSpotNameChange(name: String) {
        // Ignored unless a name dialog is open; each keystroke replaces the dialog state, and a
        // blank name such as "  " disables the button.
        val spotsScreenState = pendingAction.value as? SpotAction.AddOrEditSpot ?: return
        viewModelScope.launch {
            pendingAction.emit(
                spotsScreenState.copy(
                    data = spotsScreenState.data.copy(
                        name = name,
                        isButtonEnabled = name.isNotBlank(),
                    )
                )
            )
        }
    }

    /**
     * Emitting Dismissed.Default is how every dialog or navigation request is marked as handled.
     */
    fun acknowledgeEvent() {
        viewModelScope.launch {
            pendingAction.emit(SpotAction.Dismissed.Default)
        }
    }

    /**
     * spotId is null for a new spot and the existing id when editing; it is passed with the typed
     * name through the holder before the location screen is requested.
     */
    fun onSpotNameSet(spotId: Int?) {
        val spotsScreenState = pendingAction.value as? SpotAction.AddOrEditSpot ?: return
        viewModelScope.launch {
            setGreenLocationDataHolder.set(
                SetGreenLocationData.Custom(
                    name = spotsScreenState.data.name,
                    gpsId = spotId,
                )
            )

            pendingAction.emit(
                SpotAction.SetNewSpotLocation(
                    facilityId = facilityId,
                    courseId = courseId,
                    holeId = hole.id,
                )
            )
        }
    }

    fun requestHoles() {
        // Started on the main loop's next turn, not at once: Hilt sets the injected fields
        // (resourceProvider, read by the hole rows) only after the constructor returns, and the
        // cached reads can complete without suspending.
        runSafely(viewModelScope + Dispatchers.Main) {
            initCourseName()
            // Collection is started in viewModelScope and not awaited, so getHoleDetails runs
            // right away, concurrently with the first hole emission.
            observeHoles()
            // Fetched once, separately from the observed stream.
            val drivingRanges = gpsRepository.getHoleDetails(
                facilityId = facilityId,
                courseId = courseId,
            )
            // This overwrites the holes cache with the fetched holes, replacing any list
            // observeHoles has already cached. Until observeHoles emits again, onNextHoleClick and
            // onPreviousHoleClick move through this list.
            holes = drivingRanges
        }
    }

    /**
     * pinIndex is sent to the server unchanged as the hole's pinPlacement value.
     */
    fun savePinPlacement(pinIndex: Int) {
        val spotsScreenState = pendingAction.value as? SpotAction.SetPinPlacement ?: return
        runSafely {
            // The dialog first switches to loading, so it shows progress while the update request
            // runs.
            pendingAction.emit(
                spotsScreenState.copy(
                    data = spotsScreenState.data.copy(
                        isLoading = true,
                    )
                )
            )
            gpsRepository.updateHole(
                UpdateHoleRequest(
                    facilityId = facilityId,
                    courseId = courseId,
                    holeId = hole.id,
                    pinPlacement = pinIndex,
                )
            )
            // The target reflects the screen mode, while the reported location type is always the
            // pin.
            val target = when (courseType) {
                SetLocations.Type.GREENS -> AnalyticsEvent.ManageGps.LocationUpdated.Target.GREEN
                SetLocations.Type.TEE_BOXES -> AnalyticsEvent.ManageGps.LocationUpdated.Target.TEE_BOX
            }
            trackEvent(
                AnalyticsEvent.ManageGps.LocationUpdated(
                    analyticsLocationType,
                    target,
                    LocationType.PIN_LOCATION.label,
                    AnalyticsEvent.ManageGps.LocationUpdated.InputMethod.TEXT,
                    courseName = courseName,
                )
            )
            // The dialog is dismissed before the success alert is emitted on the shared UI event
            // flow.
            pendingAction.emit(SpotAction.Dismissed.Default)
            uiEventFlow.emit(
                DialogState.Success(
                    AlertUi(
                        title = resourceProvider.getString(R.string.General_Success_Title),
                        message = resourceProvider.getString(R.string.ManageGps_SetHoles_PinPlacementSaveSuccess),
                    )
                )
            )
        }
    }

    /**
     * Sends only the hole-change analytics event, from the current hole's number to holeNumber;
     * callers change the shown hole separately by emitting to selectedHoleId.
     */
    fun selectHole(holeNumber: Int) {
        trackEvent(
            AnalyticsEvent.ManageGps.HoleChanged(
                courseName,
                analyticsLocationType,
                hole.number,
                holeNumber,
            )
        )
    }

}

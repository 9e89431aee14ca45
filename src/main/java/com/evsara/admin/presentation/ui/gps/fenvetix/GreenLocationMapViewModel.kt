/*
 * Drives a map screen where the GPS point of a green, a tee box or a custom spot on one hole is
 * placed and saved. initData loads the hole and facility, turns the source stored in the
 * GreenLocationDataHolder into a Payload, and publishes a Content view state centred on that point
 * or on the facility. Camera callbacks then rebuild the tee box dropdown with yard distances from
 * the map centre. onMyLocationClick, onSaveClick and acknowledgeEvent push one-off events through
 * separate flows. hole and payload are lateinit and set only by initData, so the other methods
 * rely on it having run first.
 */
package com.evsara.admin.presentation.ui.gps.fenvetix

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.evsara.admin.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.course.model.GreenLocation
import app.course.model.HoleDetails
import app.course.model.SaveHoleLocationRequest
import app.course.model.TeeBoxLocation
import app.course.model.TeeBoxUpdate
import greensource.GreenLocationDataHolder
import greensource.GreenLocationSource
import app.info.InfoService
import location.LocationUpdatesService
import app.round.remote.RoundApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.plus
import greenmapstate.GreenLocationEvent
import greenmapstate.GreenLocationViewState
import viewmodel.BaseSharedViewModel
import viewmodel.requireSavedValue
import dropdown.DropDownItem
import com.google.android.gms.maps.model.LatLng as Coordinates
import geo.isValid
import common.DistanceUnit
import locationtypes.LocationType as GreenPosition
import app.di2.DistanceConverter as ComputeGpsDistanceUseCase
import dialog.DialogState
import alerts.AlertUi
import analytics.events.AnalyticsEvent.ManageGps

@HiltViewModel
class GreenLocationMapViewModel @Inject constructor(
  savedStateHandle: SavedStateHandle,
  private val gpsRepository: RoundApi,
  private val hostRepository: InfoService,
  private val locationUpdatesService: LocationUpdatesService,
  private val computeGPSDistanceUseCase: ComputeGpsDistanceUseCase,
  private val setGreenLocationDataHolder: GreenLocationDataHolder
) : BaseSharedViewModel() {

  /**
   * Navigation arguments arrive as strings and are parsed here; toInt throws NumberFormatException
   * on a non-numeric value, during construction.
   */
  private val facilityId = savedStateHandle.requireSavedValue<String>("facilityId").toInt()
  private val courseId = savedStateHandle.requireSavedValue<String>("courseId").toInt()
  private val holeId = savedStateHandle.requireSavedValue<String>("holeId").toInt()

  /**
   * Assigned only in initData. buildTeeBoxItems reads it, and the camera callbacks may call it
   * because they return unless the state is Content, which is emitted only after hole is set.
   */
  private lateinit var hole: HoleDetails
  /**
   * Also set only in initData, but onSaveClick reads it without checking the view state, so a save
   * must come after initData has built the payload.
   */
  private lateinit var payload: Payload

  /**
   * Starts as Loading and becomes Content once initData finishes; each method that changes it
   * copies the current Content and does nothing while it is still Loading.
   */
  private val viewState = MutableStateFlow<GreenLocationViewState>(GreenLocationViewState.Loading)
  /**
   * A StateFlow drops an emission equal to its current value, so two MoveCamera events to the same
   * point in a row would reach the view once unless the value is reset between them.
   */
  private val events = MutableStateFlow<GreenLocationEvent>(GreenLocationEvent.Acknowledge)
  /**
   * Cleared only for a tee box source and never set back, which disables the camera callbacks and
   * empties the tee box list for the whole screen.
   */
  private var isCameraMoveAllowed = true

  init {
    initData()
  }

  // Started on the main loop's next turn, not at once: Hilt sets the injected fields (resourceProvider,
  // read below) only after the constructor returns, and the cached reads can complete without suspending.
  private fun initData() = runSafely(viewModelScope + Dispatchers.Main) {
    hole = gpsRepository.getHoleById(facilityId = facilityId, holeId = holeId)
      ?: error("Couldn't find $holeId hole")

    val hostInfo = hostRepository.getFacilityInfo(facilityId)
    val hostGPSData = Coordinates(hostInfo.latitude, hostInfo.longitude)

    // A green is looked up by id and falls back to the source's own name and type with no
    // coordinates. A tee box must exist on the hole, and a custom spot starts at the facility.
    payload = when (val source = setGreenLocationDataHolder.get()) {
      is GreenLocationSource.GreenLocation -> {
        // The null check keeps a source without an id from matching any green, so its coordinates
        // stay null.
        val green = hole.greensLocations.find { source.id != null && it.id == source.id }
        Payload(
          gpsId = green?.id,
          name = green?.let { getGreenLocationName(it) } ?: source.name,
          gpsType = green?.type ?: source.type,
          coordinates = green?.coordinates
        )
      }

      is GreenLocationSource.TeeBox -> {
        //disable camera from moving
        isCameraMoveAllowed = false
        // error throws IllegalStateException, so initData ends here before payload is set or any
        // Content is emitted.
        val teeBox = hole.teeBoxLocation.find { it.teeBoxId == source.teeBoxId }
          ?: error("Couldn't find hole tee box gps data with id: ${source.teeBoxId}")
        Payload(
          gpsId = teeBox.id,
          name = teeBox.name,
          gpsType = GreenPosition.TEE_BOX_LOCATION,
          coordinates = teeBox.coordinates
        )
      }

      is GreenLocationSource.Custom -> Payload(
        gpsId = -1,
        name = source.name,
        gpsType = GreenPosition.OTHER,
        coordinates = hostGPSData
      )
    }

    // Missing coordinates, or ones failing isValid, fall back to the facility's position, e.g. a
    // green with no saved point opens centred on the facility.
    val mapLocationCoordinates = payload.coordinates?.takeIf { it.isValid() } ?: hostGPSData
    val mapLocation = mapLocationCoordinates
    val payloadName = payload.name
    val holeNumber = hole.number
    // The title joins payload name and hole number, e.g. "Back • Hole 7". Tee box items stay empty
    // when the camera is locked, so a tee box source shows no distance list.
    viewState.emit(
      GreenLocationViewState.Content(
        title = "$payloadName • Hole $holeNumber",
        position = mapLocation,
        selectedIndex = 0,
        teeBoxItems = if (isCameraMoveAllowed) buildTeeBoxItems(mapLocationCoordinates) else emptyList(),
        cameraMoveAllowed = isCameraMoveAllowed
      )
    )
  }

  val view: StateFlow<GreenLocationViewState> get() = viewState
  val eventsFlow: StateFlow<GreenLocationEvent> get() = events

  @Suppress("MagicNumber")
  private fun formatTeeBoxDistance(
    teeBoxLocation: TeeBoxLocation,
    mapLocationCoordinates: Coordinates
  ): String {
    // Distance is measured from the current map centre, not from the saved point, so each camera
    // move changes the numbers.
    val distance = computeGPSDistanceUseCase.distanceIn(
      from = mapLocationCoordinates,
      to = teeBoxLocation.coordinates,
      unit = DistanceUnit.YARDS
    )
    // Value and lowercased unit label are joined with no space, e.g. 152 and a label "YD" give
    // "152yd", which fills the first placeholder of Map_TeeBoxDistance.
    val unit = DistanceUnit.YARDS.label.lowercase()
    return resourceProvider.getFormattedString(
      R.string.Map_TeeBoxDistance,
      "$distance$unit",
      resourceProvider.getFormattedString(R.string.Map_TeeBoxName, teeBoxLocation.name)
    )
  }

  /**
   * One item per tee box on the hole, in hole order, keyed by the tee box id, with the formatted
   * name and the distance line from mapLocationCoordinates.
   */
  private fun buildTeeBoxItems(mapLocationCoordinates: Coordinates): List<DropDownItem> = hole.teeBoxLocation.map { teeBox ->
    DropDownItem(
      teeBox.id,
      resourceProvider.getFormattedString(R.string.Map_TeeBoxName, teeBox.name),
      formatTeeBoxDistance(teeBox, mapLocationCoordinates),
    )
  }

  /**
   * An empty name falls back to the type's label, so an unnamed green shows its type instead of a
   * blank title.
   */
  private fun getGreenLocationName(greenLocation: GreenLocation): String =
    greenLocation.name.ifEmpty { greenLocation.type.label }

  /**
   * Rebuilds the distances around the new centre and sets cameraMoveAllowed back to true after
   * onCameraMoveStarted cleared it. position is left unchanged; the point saved is the one passed
   * to onSaveClick.
   */
  fun onCameraMoveCompleted(latLng: LatLng) {
    if (!isCameraMoveAllowed) {
      return
    }

    val currentViewState = viewState.value as? GreenLocationViewState.Content ?: return

    viewModelScope.launch {
      val mapLocationCoordinates = latLng
      val newViewState = currentViewState.copy(
        teeBoxItems = buildTeeBoxItems(
          mapLocationCoordinates = mapLocationCoordinates
        ),
        cameraMoveAllowed = true
      )

      viewState.emit(newViewState)
    }
  }

  /**
   * Clears cameraMoveAllowed until onCameraMoveCompleted; with a locked camera neither callback
   * touches the state.
   */
  fun onCameraMoveStarted() {
    if (!isCameraMoveAllowed) {
      return
    }

    val currentViewState = viewState.value as? GreenLocationViewState.Content ?: return

    viewModelScope.launch {
      viewState.emit(
        currentViewState.copy(cameraMoveAllowed = false)
      )
    }
  }

  fun onMyLocationClick() {
    viewModelScope.launch {
      val currentViewState = viewState.value as? GreenLocationViewState.Content ?: return@launch

      val userLocation = locationUpdatesService.getLastLocation()

      // A null last location raises LocationUnavailable and leaves the view state alone.
      if (userLocation == null) {
        events.emit(GreenLocationEvent.LocationUnavailable)
        return@launch
      }

      val newLocationLatLng = LatLng(userLocation.latitude, userLocation.longitude)
      // The event tells the view to move the camera, and position is updated too so later copies
      // of the state keep the user's spot.
      events.emit(GreenLocationEvent.MoveCamera(newLocationLatLng))
      this@GreenLocationMapViewModel.viewState.emit(
        currentViewState.copy(position = newLocationLatLng)
      )
    }
  }

  /**
   * The source is read again from the holder, not from payload. Each branch saves, then tracks
   * analytics, and the success dialog is emitted only after the branch returns, so a throwing save
   * call skips it.
   */
  fun onSaveClick(position: LatLng) = runSafely {
    // Emitted before any save call is made.
    uiEventFlow.emit(DialogState.ProfileRefreshEvent)
    // Labels every analytics event below; for a tee box source it is the TEE_BOX_LOCATION label.
    val gpsType = payload.gpsType
    val gpsTypeName = gpsType.label
    when (val source = setGreenLocationDataHolder.get()) {
      is GreenLocationSource.GreenLocation -> {
        // name is null here; gpsId is the source's id, null when the source had none.
        val request = SaveHoleLocationRequest(
          facilityId = facilityId,
          courseId = courseId,
          holeId = holeId,
          gpsType = gpsType,
          latitude = position.latitude,
          longitude = position.longitude,
          name = null,
          gpsId = source.id
        )
        gpsRepository.saveHoleLocation(request)

        trackEvent(
          ManageGps.LocationUpdated(
            locationCategory = ManageGps.LocationCategory.GREENS,
            target = ManageGps.LocationUpdated.Target.GREEN,
            label = gpsTypeName,
            inputMethod = ManageGps.LocationUpdated.InputMethod.COORDINATES,
            lat = position.latitude,
            lng = position.longitude
          )
        )
      }

      is GreenLocationSource.TeeBox -> {
        // Tee box updates use their own request keyed by source.id, without the hole id or type.
        val request = TeeBoxUpdate(
          id = source.id,
          latitude = position.latitude,
          longitude = position.longitude,
          facilityId = facilityId,
          courseId = courseId
        )
        gpsRepository.saveTeeBoxLocation(request)

        trackEvent(
          ManageGps.LocationUpdated(
            locationCategory = ManageGps.LocationCategory.TEE_BOX,
            target = ManageGps.LocationUpdated.Target.TEE_BOX,
            label = gpsTypeName,
            inputMethod = ManageGps.LocationUpdated.InputMethod.COORDINATES,
            lat = position.latitude,
            lng = position.longitude
          )
        )
      }

      is GreenLocationSource.Custom -> {
        val request = SaveHoleLocationRequest(
          facilityId = facilityId,
          courseId = courseId,
          holeId = holeId,
          gpsType = gpsType,
          latitude = position.latitude,
          longitude = position.longitude,
          name = source.name,
          gpsId = source.gpsId
        )
        // The result is kept only for the new spot's id in the analytics event below.
        val result = gpsRepository.saveHoleLocation(request)

        trackEvent(
          ManageGps.LocationUpdated(
            locationCategory = ManageGps.LocationCategory.GREENS,
            target = ManageGps.LocationUpdated.Target.GREEN,
            label = gpsTypeName,
            inputMethod = ManageGps.LocationUpdated.InputMethod.COORDINATES,
            lat = position.latitude,
            lng = position.longitude
          )
        )

        // only a custom location without an existing gps id is reported as saved
        if (source.gpsId == null) {
          // A null result or id reports -1 as the spot id.
          val analyticsEvent = ManageGps.spotParams(
            id = result?.id ?: -1,
            name = source.name,
            lat = position.latitude,
            lng = position.longitude
          )
          trackEvent(ManageGps.SpotCreated(analyticsEvent))
        }
      }
    }

    // The message names payload.name, as built by initData, whatever was sent in the request.
    uiEventFlow.emit(
      DialogState.Success(
        alert = AlertUi(
          title = resourceProvider.getString(R.string.General_Success_Title),
          message = resourceProvider.getFormattedString(R.string.Map_SaveSuccess, payload.name)
        )
      )
    )
  }

  fun onTeeBoxItemSelected(item: DropDownItem) {
    val currentViewState = viewState.value as? GreenLocationViewState.Content ?: return

    viewModelScope.launch {
      // indexOf gives -1 when no item equals the selected one, and that -1 is stored as
      // selectedIndex.
      val selectedIndex = currentViewState.teeBoxItems.indexOf(item)
      viewState.emit(currentViewState.copy(selectedIndex = selectedIndex))
    }
  }

  /**
   * Called after the view handles an event; returning to the idle value lets the next identical
   * event count as a change.
   */
  fun acknowledgeEvent() {
    viewModelScope.launch {
      events.emit(GreenLocationEvent.Acknowledge)
    }
  }

  /**
   * Built once by initData: name feeds the title and success message, gpsType the save request and
   * analytics label, coordinates the start position.
   */
  private data class Payload(
    val gpsId: Int?,
    val name: String,
    val gpsType: GreenPosition,
    val coordinates: Coordinates?
  )
}

/*
 * ViewModel for a map screen where the user sets the position of one driving range belonging to a
 * facility. On creation it loads the facility's driving ranges and facility info, picks a starting
 * map position and publishes a Loaded view state. After that, UI taps either move the view to the
 * device's last known location or save a chosen position. viewState holds the map contents, while
 * eventFlow carries one-off events that the UI resets through acknowledgeEvent. Name, color and
 * GPS id are read from the shared data holder each time they are needed.
 */
package com.evsara.admin.presentation.ui.gps.zalvatec

import alerts.AlertUi
import analytics.events.AnalyticsEvent as AnalyticsEvents
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.evsara.admin.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dialog.DialogState
import app.solrino.SolriNo
import app.solrino.SaveSolriNoRequest
import drivingrangestate.SolriNoEvent
import drivingrangestate.SolriNoViewState
import com.google.android.gms.maps.model.LatLng as Coordinates
import geo.isValid
import app.round.remote.RoundApi
import app.info.InfoService
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import location.LocationUpdatesService
import provider.SetSolriNoLocationDataHolder
import viewmodel.BaseSharedViewModel
import viewmodel.requireSavedValue

@HiltViewModel
internal class SolriNoLocationMapViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val gpsRepository: RoundApi,
    private val hostRepository: InfoService,
    private val locationUpdatesService: LocationUpdatesService,
    private val setSolriNoLocationDataHolder: SetSolriNoLocationDataHolder
) : BaseSharedViewModel() {

    private val viewState = MutableStateFlow<SolriNoViewState>(SolriNoViewState.Initial)
    /**
     * Because this is a StateFlow, equal values are conflated. Resetting to Acknowledged between
     * events lets a repeated event, such as a second LocationUnavailable, reach collectors again.
     */
    private val eventFlow = MutableStateFlow<SolriNoEvent>(SolriNoEvent.Acknowledged)
    fun getViewState(): StateFlow<SolriNoViewState> = viewState
    fun getEventFlow(): StateFlow<SolriNoEvent> = eventFlow

    /**
     * Both ids arrive as strings and are parsed here, so a non-numeric value makes toInt throw
     * while the ViewModel is being constructed.
     */
    private val facilityId: Int = savedStateHandle.requireSavedValue<String>("facilityId").toInt()
    private val solriNoId: Int = savedStateHandle.requireSavedValue<String>("id").toInt()
    private lateinit var solriNo: SolriNo

    init {
        initData()
    }

    private fun initData() {
        runSafely {
            val ranges = gpsRepository.getDrivingRanges(facilityId)
            // If solriNoId is not among the facility's ranges, error throws IllegalStateException
            // and no Loaded state is emitted.
            solriNo = ranges.firstOrNull { it.id == solriNoId }
                ?: error("Couldn't find $solriNoId driving range")
            val hostInfo = hostRepository.getFacilityInfo(facilityId = facilityId)
            // The facility's own coordinates are the fallback starting position.
            var coordinates = Coordinates(hostInfo.latitude, hostInfo.longitude)
            // A selected GPS point with valid coordinates takes precedence over the facility location
            setSolriNoLocationDataHolder.getData().gpsId?.let {
                // For example, if the holder has gpsId 7 but this range has no GPS entry with id
                // 7, or that entry's coordinates fail isValid, the map starts at the facility
                // location.
                val gps = solriNo.gps.firstOrNull { gps -> gps.id == it }
                val gpsCoordinates = gps?.coordinates
                if (gpsCoordinates?.isValid() == true) {
                    coordinates = gpsCoordinates
                }
            }
            viewState.emit(
                SolriNoViewState.Loaded(
                    title = setSolriNoLocationDataHolder.getData().name,
                    location = coordinates
                )
            )
        }
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            eventFlow.emit(SolriNoEvent.Acknowledged)
        }
    }

    fun onMyLocationClick() {
        viewModelScope.launch {
            // Taps are ignored until loading has produced a Loaded state, so a title is always
            // available to copy.
            val currentViewState = (viewState.value as? SolriNoViewState.Loaded ?: return@launch)
            val location = locationUpdatesService.getLastLocation()
            if (location == null) {
                eventFlow.emit(SolriNoEvent.LocationUnavailable)
            } else {
                val newLocation = LatLng(location.latitude, location.longitude)
                // The event lets the UI react once to the new position, while the copied state
                // keeps the title and records the location for later renders.
                eventFlow.emit(SolriNoEvent.LocationFound(newLocation))
                viewState.emit(currentViewState.copy(location = newLocation))
            }
        }
    }

    fun onSaveClick(position: LatLng) {
        runSafely {
            uiEventFlow.emit(DialogState.ProfileRefreshEvent)
            val data = setSolriNoLocationDataHolder.getData()
            // The saved position comes from the caller's argument, not from viewState, so the
            // latest map position is stored even if it was never written to the state. The
            // response may be null and is handled with safe calls below.
            val response = gpsRepository.saveSolriNo(
                SaveSolriNoRequest(
                    id = solriNoId,
                    facilityId = facilityId,
                    gpsId = data.gpsId,
                    name = data.name,
                    color = data.color,
                    latitude = position.latitude,
                    longitude = position.longitude
                )
            )
            trackEvent(
                AnalyticsEvents.SolriNo.Flag(
                    flagCategory = AnalyticsEvents.SolriNo.Category.DRIVING_RANGE,
                    action = AnalyticsEvents.SolriNo.Flag.Action.FLAG,
                    label = setSolriNoLocationDataHolder.getData().name,
                    field = AnalyticsEvents.SolriNo.Flag.Field.COORDINATES,
                    lat = position.latitude,
                    lng = position.longitude
                )
            )
            val savedData = setSolriNoLocationDataHolder.getData()
            // Created is tracked only when the holder has no gpsId. Its id falls back to -1 when
            // the response or its id is null, and the color is sent as the description.
            if (savedData.gpsId == null) {
                val created = AnalyticsEvents.SolriNo.properties(
                    id = response?.id ?: -1,
                    name = savedData.name,
                    description = savedData.color,
                    lat = position.latitude,
                    lng = position.longitude,
                )
                trackEvent(AnalyticsEvents.SolriNo.Created(created))
            }
            // The success dialog puts the holder's current name into the formatted save message.
            uiEventFlow.emit(
                DialogState.Success(
                    alert = AlertUi(
                        title = resourceProvider.getString(R.string.General_Success_Title),
                        message = resourceProvider.getFormattedString(
                            R.string.Map_SaveSuccess,
                            setSolriNoLocationDataHolder.getData().name
                        )
                    )
                )
            )
        }
    }
}

/*
 * Backs a screen that edits the photo list of one hole in a course. It loads the hole from the
 * repository, then exposes two flows: stateFlow holds the title and an ordered list of image keys,
 * and eventsFlow holds a single pending event that the UI reacts to. User actions lead to camera,
 * gallery and cropper events. Cropped bitmaps enter the list as local keys, are uploaded, and are
 * then replaced by remote keys that carry the returned URL. Saving sends the current order of
 * remote pictures back through updateHole.
 */
package com.evsara.admin.presentation.ui.gps.setphotos

import android.graphics.Bitmap
import alerts.AlertUi
import analytics.events.ErrorEvent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.course.model.AddHolePictureRequest
import app.course.model.HoleDetails
import app.course.model.RemoveHolePictureRequest
import app.course.model.UpdateHoleRequest
import app.round.remote.RoundApi
import app.image.key.ImageKey
import app.image.key.ImageKey.Local as LocalImageKey
import app.image.key.ImageKey.Remote as RemoteImageKey
import app.picturecrop.CroppedPicture
import com.evsara.admin.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import dialog.DialogState
import holephotos.SetHolePhotosEvent
import holephotos.SetHolePhotosState
import app.bitmap.BitmapUtils
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.plus
import logging.AppLogger
import viewmodel.BaseSharedViewModel
import viewmodel.requireSavedValue

@HiltViewModel
class SetHolePhotosViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val gpsRepository: RoundApi,
    private val bitmapUtils: BitmapUtils
) : BaseSharedViewModel() {

    /**
     * Upper bound on the list size, checked only in onAddPictureClick before the add options are
     * offered.
     */
    val maxPictures = 10

    /**
     * The route arguments arrive as strings, and toInt throws NumberFormatException if one is not
     * numeric.
     */
    private val facilityId: Int = savedStateHandle.requireSavedValue<String>("facilityId").toInt()
    private val courseId: Int = savedStateHandle.requireSavedValue<String>("courseId").toInt()
    private val holeId: Int = savedStateHandle.requireSavedValue<String>("holeId").toInt()

    /**
     * Assigned by initData once the repository returns the hole.
     */
    private lateinit var hole: HoleDetails

    private val state = MutableStateFlow(SetHolePhotosState())
    /**
     * Events are held in a StateFlow, so an equal value emitted twice is conflated. The UI has to
     * call acknowledgeEvent to reset to Idle before the same event can be delivered again.
     */
    private val events = MutableStateFlow<SetHolePhotosEvent>(SetHolePhotosEvent.Idle)

    val eventsFlow: StateFlow<SetHolePhotosEvent>
        get() = events
    val stateFlow: StateFlow<SetHolePhotosState>
        get() = state

    /**
     * Holds the last cropped bitmap for each picture key, so onEditPictureClick can reopen the
     * cropper on the local bitmap rather than the remote key.
     */
    private var bitmaps: Map<Int, Bitmap> = mutableMapOf()

    init {
        initData()
    }

    private fun initData() {
        // Started on the main loop's next turn, not at once: Hilt sets the injected fields
        // (resourceProvider, read below) only after the constructor returns, and the cached hole
        // read can complete without suspending and reach them first.
        runSafely(viewModelScope + Dispatchers.Main) {
            hole = gpsRepository.getHoleById(facilityId, holeId) ?: error("The hole must be initialized")
            state.emit(
                SetHolePhotosState(
                    title = "${resourceProvider.getString(R.string.ManageGps_SetHoles_Title)} • ${
                        resourceProvider.getFormattedString(
                            R.string.ManageGps_SetHoles_HoleNumberTitle,
                            hole.number
                        )
                    }",
                    pictures = hole.pictures.mapIndexed { index, url -> RemoteImageKey(index + 1, url) }
                )
            )
        }
    }

    /**
     * Replaces the entry whose key matches with a remote key for the uploaded URL. If that key was
     * deleted while the upload ran, the list is left unchanged.
     */
    private suspend fun updatePictureUrl(key: Int, url: String) {
        state.emit(
            state.value.copy(
                pictures = state.value.pictures.map {
                    if (it.key == key) {
                        RemoteImageKey(key, url)
                    } else {
                        it
                    }
                }
            )
        )
    }

    /**
     * Resets the pending event to Idle once the UI has handled it.
     */
    fun acknowledgeEvent() {
        viewModelScope.launch { events.emit(SetHolePhotosEvent.Idle) }
    }

    fun onAddPictureClick() {
        viewModelScope.launch {
            if (state.value.pictures.size == maxPictures) {
                events.emit(SetHolePhotosEvent.MaxPicturesReached)
            } else {
                events.emit(SetHolePhotosEvent.ShowAddPictureOptions)
            }
        }
    }

    fun onCameraClick() {
        viewModelScope.launch { events.emit(SetHolePhotosEvent.OpenCamera) }
    }

    fun onGalleryClick() {
        viewModelScope.launch { events.emit(SetHolePhotosEvent.OpenGallery) }
    }

    /**
     * Removes the item first, then inserts it at the target position. For example, [A, B, C] with
     * from = 0 and to = 2 becomes [B, C, A].
     */
    fun onMovePicture(from: Int, to: Int) {
        viewModelScope.launch {
            state.emit(
                state.value.copy(
                    pictures = state.value.pictures.toMutableList().apply { add(to, removeAt(from)) }
                )
            )
        }
    }

    private fun removePicture(pictureUrl: String) {
        runSafely {
            gpsRepository.removePicture(RemoveHolePictureRequest(facilityId, holeId, pictureUrl))
        }
    }


    /**
     * Clears the pending event before reporting, so the picker event is not handled a second time.
     */
    fun onPictureSelectionError() {
        acknowledgeEvent()
        viewModelScope.launch { handleError(Throwable("Picture selection error")) }
    }

    fun onPicturesSelected(pictures: List<Bitmap>) {
        // New keys continue after the highest key in the list, so existing keys 1, 2 and 5 make the
        // next selection start at key 6. This keeps new keys distinct from the ones already in the
        // list, so onPictureCropped appends them instead of replacing an entry.
        val startIndex = (state.value.pictures.maxOfOrNull { it.key } ?: 0) + 1
        val pictureKeys = pictures.mapIndexed { index, bitmap -> LocalImageKey(index + startIndex, bitmap) }
        viewModelScope.launch { events.emit(SetHolePhotosEvent.OpenCropper(pictureKeys)) }
    }

    fun onPictureOptionsClick(index: Int) {
        viewModelScope.launch { events.emit(SetHolePhotosEvent.ShowPictureOptions(index)) }
    }

    /**
     * The argument is a picture key, not a list position. A bitmap cropped earlier for that key
     * takes priority over the list entry.
     */
    fun onEditPictureClick(index: Int) {
        viewModelScope.launch {
            (bitmaps[index]?.let { LocalImageKey(index, it) } ?: state.value.pictures.firstOrNull { it.key == index })
                ?.let { events.emit(SetHolePhotosEvent.OpenCropper(listOf(it))) }
        }
    }

    /**
     * Merges the cropped pictures into the list by key. Emits the new state and PicturesChanged,
     * uploads every local key still in the list, and finally resets the event to Idle.
     */
    fun onPictureCropped(pictures: List<CroppedPicture>) {
        runSafely {
            var pictureKeys = state.value.pictures.toMutableList()
            pictures.forEach { croppedPicture ->
                if (pictureKeys.none { it.key == croppedPicture.key.key }) {
                    pictureKeys.add(croppedPicture.key)
                } else {
                    // Rebuilds the list so a re-cropped picture keeps its position.
                    pictureKeys = pictureKeys.map {
                        if (it.key == croppedPicture.key.key) croppedPicture.key else it
                    }.toMutableList()
                }
                bitmaps = bitmaps.toMutableMap().apply { put(croppedPicture.key.key, croppedPicture.bitmap) }
            }
            state.emit(state.value.copy(pictures = pictureKeys))
            events.emit(SetHolePhotosEvent.PicturesChanged)
            uploadLocalPictures(pictureKeys)
            acknowledgeEvent()
        }
    }

    /**
     * Only remote pictures have a URL to remove on the server. A local picture is just dropped
     * from the state.
     */
    fun onDeletePictureClick(index: Int) {
        runSafely {
            val picture = state.value.pictures.firstOrNull { it.key == index }
            val pictureUrl = (picture as? RemoteImageKey)?.url
            if (null != pictureUrl) {
                events.emit(SetHolePhotosEvent.PicturesChanged)
                removePicture(pictureUrl)
                acknowledgeEvent()
            }
            state.emit(
                state.value
                    .copy(pictures = state.value.pictures.filterNot { it.key == index })
            )
        }
    }

    fun onSaveClick() {
        runSafely {
            // True when some position no longer holds the key it started with. For example,
            // deleting key 2 from [1, 2, 3] leaves [1, 3], and position 2 then holds key 3. New
            // pictures appended after key n keep this false.
            val isAnyPicturedRemoved = state.value.pictures.withIndex().any { (index, image) -> image.key != index + 1 }
            if (isAnyPicturedRemoved) {
                // show loading while the pictures are being updated
                uiEventFlow.emit(DialogState.ProfileRefreshEvent)
                // Only remote pictures are sent, renumbered from 1 in their current list order.
                val updatedPictures = state.value.pictures.filterIsInstance<RemoteImageKey>()
                    .mapIndexed { index, remoteImageKey -> UpdateHoleRequest.Picture(remoteImageKey.url, index + 1) }
                gpsRepository.updateHole(
                    UpdateHoleRequest(facilityId = facilityId, courseId = courseId, holeId = holeId, pictures = updatedPictures)
                )
            }
            // The success alert is shown whether or not an update was sent.
            uiEventFlow.emit(
                DialogState.Success(
                    AlertUi(
                        title = resourceProvider.getString(R.string.General_Success_Title),
                        message = resourceProvider.getString(R.string.ManageGps_SetPhotos_Success),
                    )
                )
            )
        }
    }

    /**
     * Starts one async upload per local key and waits for all of them with awaitAll. Each failure
     * is caught per picture, so the other uploads continue. A failed picture is logged, reported
     * as UploadFailed and tracked as an error event, and it keeps its local key.
     */
    private suspend fun uploadLocalPictures(pictures: List<ImageKey>) {
        runSafely {
            pictures.filterIsInstance<LocalImageKey>()
                .map { localImage ->
                    async {
                        runCatching {
                            updatePictureUrl(
                                localImage.key,
                                gpsRepository.addHolePicture(AddHolePictureRequest(facilityId, holeId, bitmapUtils.toBytes(localImage.bitmap), localImage.key))
                            )
                        }.onFailure {
                            AppLogger.e(it)
                            events.emit(SetHolePhotosEvent.UploadFailed)
                            val alert = it.toAlertUI()
                            trackEvent(
                                ErrorEvent(alert.message, revenue = it.message, source = ErrorEvent.Source.LOCAL)
                            )
                        }
                    }
                }.awaitAll()
        }
    }

    /**
     * Runs the removal of the previous URL, if there is one, alongside the upload of the new
     * bitmap. The key's entry is then switched to the returned URL.
     */
    private suspend fun uploadPicture(picture: Bitmap, key: Int, existingPictureUrl: String?) {
        runSafely {
            listOf(
                async {
                    existingPictureUrl?.let { removePicture(it) }
                },
                async {
                    updatePictureUrl(
                        key,
                        gpsRepository.addHolePicture(AddHolePictureRequest(facilityId, holeId, bitmapUtils.toBytes(picture), key))
                    )
                }
            ).awaitAll()
        }
    }

}

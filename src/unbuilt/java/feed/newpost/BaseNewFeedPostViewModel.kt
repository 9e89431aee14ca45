/*
 * Backs a screen that creates a new feed post or edits an existing one: it holds the description,
 * the ordered picture list and the comments toggle in a UiState flow, and it sends one-shot screen
 * events through a separate UiEvent flow. A non-null feedItemId means edit mode. In that mode
 * initData fills the state from the already loaded feed pages, picture changes are sent to the
 * repository right away, and onPostClick calls updatePost. With no feed item, pictures stay local
 * until createPost creates the item and then uploads them. Both the create and update paths share
 * the postInProgress gate, and both refresh DefaultFeedPagedResource afterwards so the feed shows
 * the result.
 */
package feed.newpost

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import app.action.ActionUrl
import alerts.AlertUi
import app.bitmap.BitmapUtils
import app.dialog.DialogState
import app.image.key.ImageKey
import app.picturecrop.CroppedPicture
import app.resource.ResourceIds
import app.resource.ResourceProvider
import feed.AddFeedItemRequest
import feed.AddPictureToFeedItemRequest
import feed.AllowReactionsRequest
import feed.FeedItem
import feed.RemovePictureFromFeedItemRequest
import feed.UpdateFeedItemRequest
import feed.newpost.data.NewFeedPostCallbacks
import feed.newpost.data.NewFeedPostDataHolder
import feed.newpost.state.UiEvent
import feed.newpost.state.UiState
import feed.resource.DefaultFeedPagedResource
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import repository.feed.FeedRepository
import viewmodel.BaseSharedViewModel

/**
 * Subclasses supply feedItemId and can override the empty open hooks, which run after the matching
 * user actions.
 */
abstract class BaseNewFeedPostViewModel(
    private val feedPagedResource: DefaultFeedPagedResource,
    private val feedRepository: FeedRepository,
    private val internalResourceProvider: ResourceProvider,
    private val bitmapUtils: BitmapUtils,
    private val newFeedPostDataHolder: NewFeedPostDataHolder,
) : BaseSharedViewModel(), NewFeedPostCallbacks {

    /**
     * Returned by getMaxPictures and checked in onAddPictureClick before the picture chooser is
     * opened.
     */
    private val maxPictures = 10
    /**
     * Set by initData or after a successful update; onPostClick updates when this is non-null and
     * creates otherwise.
     */
    private var feedPost: FeedItem? = null
    private val uiState: MutableStateFlow<UiState> = MutableStateFlow(stateValue())
    /**
     * Blocks repeat create or update calls while a request runs or after an update has finished.
     */
    private var postInProgress: Boolean = false
    /**
     * Carries one-shot screen events; acknowledgeEvent puts it back to Idle once the screen has
     * handled one.
     */
    private val eventFlow: MutableStateFlow<UiEvent> = MutableStateFlow(UiEvent.Idle)
    /**
     * Cropped bitmaps keyed by picture key, filled by onPicturesCropped and read by
     * onEditPictureClick.
     */
    private var bitmaps: Map<Int, Bitmap> = mutableMapOf()

    /**
     * The title and subtitle strings come from the edit set when feedItemId is present and from
     * the new-post set otherwise; the description starts empty, with no pictures and comments
     * allowed.
     */
    fun stateValue(): UiState {
        return UiState(
            title = internalResourceProvider.getString(if (hasFeedItemIdValue()) ResourceIds.editPostTitle else ResourceIds.newPostTitle),
            subtitle = internalResourceProvider.getString(if (hasFeedItemIdValue()) ResourceIds.editPostSubtitle else ResourceIds.newPostSubtitle),
            description = ActionUrl(""),
            pictures = emptyList(),
            isNewPost = !hasFeedItemIdValue(),
            allowComments = true
        )
    }
    val eventFlowValue: StateFlow<UiEvent> get() = eventFlow
    val uploadState: StateFlow<UiState> get() = uiState
    abstract val feedItemId: Int?
    fun getFeedItem(): FeedItem? {
        return feedPost
    }

    private fun hasFeedItemIdValue(): Boolean {
        return feedItemId != null
    }

    fun setFeedItem(value: FeedItem?) {
        feedPost = value
    }

    /**
     * Emits a dialog event, creates the item from the trimmed description, applies the comments
     * setting, then uploads local pictures under the new id.
     */
    private fun createPost() {
        // Once a create has started or an update has finished, `postInProgress` is true and any
        // further create or update call returns here without doing anything.
        if (postInProgress) {
            return
        }
        postInProgress = true
        runSafely(coroutineScope) {
            try {
            uiEventFlow.emit(DialogState.ProfileRefreshEvent)
            var post = feedRepository.createFeedItem(
                AddFeedItemRequest(
                    uiState.value.description.text.trim(),
                    null,
                )
            )
            // The selected type is never null, so passing null always sends the allow-reactions
            // request for a new post.
            post = setAllowReactionsType(post, null)
            uploadLocalPictures(post.id, uiState.value.pictures)
            with(feedPagedResource) {
                // Resets and reloads the paged feed so the new post appears in it.
                reset(currentPage)
                load()
            }

            onPostRefresh()

            // Any failed picture upload leaves UploadError in eventFlow, and in that case the
            // success acknowledgement is skipped so the error event stays visible.
            if (eventFlowValue.value !is UiEvent.UploadError) {
                delay(500)
                acknowledgeUploadPhotoCompletion()
            }
            newFeedPostDataHolder.clear()
            } catch (e: Throwable) {
                // Clears the gate so the user can try again, then rethrows so runSafely receives
                // the failure.
                postInProgress = false
                throw e
            }
        }
    }

    /**
     * Needs the loaded feed item for its id and throws if none is set.
     */
    private suspend fun removePicture(url: String) {
        runSafely(coroutineScope) {
            val feedPost = getFeedItem() ?: throw IllegalStateException("Feed post not available. Can't remove the picture")
            feedRepository.removePicture(RemovePictureFromFeedItemRequest(feedPost.id, listOf(url)))
        }
    }

    /**
     * Sends an update only when the text or the picture order changed, then applies the comments
     * setting against the item's current reaction type.
     */
    private fun updatePost() {
        if (postInProgress) return
        val post = feedPost ?: return
        runSafely(coroutineScope) {
            uiEventFlow.emit(DialogState.ProfileRefreshEvent)
            // Becomes null when the trimmed text equals the stored body, so an unchanged body is
            // not sent.
            val body = uiState.value.description.text.trim()
                .takeIf { post.body.text != it }
            // true when any picture is no longer at its original position
            val positions = uiState.value.pictures
                .withIndex()
                .any { it.value.key != it.index + 1 }
            var updatedPost = post
            if (body != null || positions) {
                // Only remote pictures are sent, and they are renumbered 1-based in their current
                // list order.
                val allPictures = uiState.value.pictures.filterIsInstance<ImageKey.RemoteImageKey>()
                val request = UpdateFeedItemRequest(
                    feedItemId = post.id,
                    body = body,
                    pictures = allPictures.mapIndexed { index, key -> UpdateFeedItemRequest.Picture(key.url, index + 1) }
                )
                updatedPost = feedRepository.updateFeedItem(request)
            }

            // Passing the item's current type means the repository is called only when the toggle
            // differs from it.
            updatedPost = setAllowReactionsType(updatedPost, updatedPost.allowReactionType)
            setFeedItem(updatedPost)
            feedPagedResource.replaceItem(updatedPost)

            onPostUpdated()

            // Set only after success, so once an update has finished later post clicks do nothing.
            postInProgress = true
            delay(500)
            uiEventFlow.emit(
                DialogState.Alert(
                    alertUI = AlertUi(
                        title = resourceProvider.getString(ResourceIds.done),
                        text = resourceProvider.getString(ResourceIds.postUpdated),
                        kind = AlertUi.Kind.Error,
                    )
                )
            )
        }
    }

    /**
     * Starts one async upload for each local picture and waits for all of them. A failure is
     * handled per picture: it reports the error and emits UploadError while the other uploads keep
     * going.
     */
    private suspend fun uploadLocalPictures(feedItemId: Int, pictures: List<ImageKey>) {
        // Positions are 1-based and counted among all pictures. For example, with two local
        // pictures after one remote one, the local ones get positions 2 and 3.
        pictures.filterIsInstance<ImageKey.LocalImageKey>().map { key ->
            coroutineScope.async {
                try {
                    val feedImageRequest = AddPictureToFeedItemRequest(
                        feedItemId = feedItemId,
                        imageBytes = bitmapUtils.toBytes(key.value),
                        position = pictures.indexOfFirst { it.key == key.key } + 1
                    )
                    val url = feedRepository.addPicture(feedImageRequest)
                    // Turns the uploaded picture into a remote key with the same key, so a later
                    // run does not upload it again.
                    updatePictureList(key.key, url)
                } catch (err: Throwable) {
                    handleError(err)
                    eventFlow.emit(UiEvent.UploadError)
                }
            }
        }.awaitAll()
    }

    /**
     * Swaps the picture with the given key for a remote key holding the returned url; every other
     * entry stays as it is.
     */
    private suspend fun updatePictureList(key: Int, url: String) {
        val currentState = uiState.value
        uiState.emit(
            currentState.copy(
                pictures = currentState.pictures.map {
                    if (it.key == key) {
                        ImageKey.RemoteImageKey(
                            key = key,
                            url = url
                        )
                    } else {
                        it
                    }
                }
            )
        )
    }

    /**
     * Maps the toggle to REACTIONS_AND_COMMENTS or NONE and calls the repository only when that
     * differs from the given value. For example, toggle off with REACTIONS_AND_COMMENTS passed in
     * sends NONE and returns a copy. On failure the error is reported and the item comes back
     * unchanged.
     */
    suspend fun setAllowReactionsType(feedItem: FeedItem, allowReactionsRequest: AllowReactionsRequest?): FeedItem {
        val selectedAllowReactionType = if (uiState.value.allowComments) AllowReactionsRequest.REACTIONS_AND_COMMENTS else AllowReactionsRequest.NONE

        if (allowReactionsRequest != selectedAllowReactionType) {
            try {
                feedRepository.updateAllowReactionType(feedItem.id, selectedAllowReactionType)
                return feedItem.copy(allowReactionType = selectedAllowReactionType)
            } catch (e: Throwable) {
                reportErrorSuspend(e)
            }
        }

        return feedItem
    }

    /**
     * Finds the post only among items already loaded in the paged resource; if it is missing, or
     * its details are not Generic, the state is left as it is.
     */
    fun initData() {
        runSafely {
            val post = feedPagedResource.items.find { it.id == feedItemId } ?: return@runSafely
            (post.details as? FeedItem.Details.Generic)?.let { details ->
                setFeedItem(post)
                val currentState = uiState.value
                uiState.emit(
                    currentState.copy(
                        description = ActionUrl(
                            post.body.text
                        ),
                        pictures = details.pictures.mapIndexed { index, url ->
                            ImageKey.RemoteImageKey(
                                key = index + 1,
                                url = url
                            )
                        },
                        allowComments = post.allowReactionType == AllowReactionsRequest.REACTIONS_AND_COMMENTS
                    )
                )
            }
        }
    }

    fun onAddPictureClick() {
        viewModelScope.launch {
            // The limit counts local and remote pictures together.
            if (uiState.value.pictures.size >= getMaxPictures()) {
                eventFlow.emit(UiEvent.MaxPicturesReached(getMaxPictures()))
            } else {
                eventFlow.emit(UiEvent.AddPictureChooser)
            }
        }
    }

    fun onAllowCommentsValueChange(value: Boolean) {
        viewModelScope.launch {
            uiState.emit(
                uiState.value.copy(
                    allowComments = value
                )
            )
        }
    }

    open fun onCameraClickDone() {
    }

    open fun onDeletePictureStarted() {
    }

    fun onDescriptionChange(description: String) {
        viewModelScope.launch {
            // Text over 1024 characters stores an error on the description. onPostClick then shows
            // that error in a dialog instead of posting.
            val error = if (description.length > 1024) {
                resourceProvider.getString(ResourceIds.descriptionTooLong, 1024)
            } else {
                null
            }
            val currentState = uiState.value
            uiState.emit(
                currentState.copy(
                    description = ActionUrl(description, error)
                )
            )
        }
    }

    open fun onEditPictureDone() {
    }

    open fun onPostRefresh() {
    }

    open fun onPictureSelectedState(selected: Boolean) {
    }

    open fun onPostUpdated() {
    }

    open fun onGalleryClickDone() {
    }

    /**
     * from and to are list positions, not picture keys. For example, [A,B,C] with from 0 and to 2:
     * removing A gives [B,C], and inserting it at 2 gives [B,C,A].
     */
    fun onMovePicture(from: Int, to: Int) {
        viewModelScope.launch {
            val currentState = uiState.value
            val temp = currentState.pictures.toMutableList()
            val toBeMoved = temp.removeAt(from)
            temp.add(to, toBeMoved)

            uiState.emit(
                currentState.copy(
                    pictures = temp
                )
            )
        }
    }

    open fun onPictureRemovedDone() {
    }

    fun onPictureOptionsClick(index: Int) {
        viewModelScope.launch {
            eventFlow.emit(UiEvent.PictureOptions(index))
        }
    }

    fun onPostClick() {
        viewModelScope.launch {
            // A blank description gets the required-field error and stops here; nothing is sent.
            if (uiState.value.description.text.isBlank()) {
                val currentState = uiState.value
                uiState.emit(
                    currentState.copy(
                        description = currentState.description.copy(
                            error = resourceProvider.getString(ResourceIds.descriptionRequired)
                        )
                    )
                )
                return@launch
            }

            val error = uiState.value.description.error
            if (error == null) {
                if (getFeedItem() == null) {
                    createPost()
                } else {
                    updatePost()
                }
            } else {
                uiEventFlow.emit(
                    DialogState.ErrorDialog(
                        alert = AlertUi(
                            title = error,
                            text = "",
                        )
                    )
                )
            }
        }
    }

    override fun acknowledgeEvent() {
        viewModelScope.launch {
            eventFlow.emit(UiEvent.Idle)
        }
    }

    /**
     * index is a picture key. The stored cropped bitmap under that key comes first, otherwise the
     * state entry with that key; if neither exists, no event is sent.
     */
    override fun onEditPictureClick(index: Int) {
        viewModelScope.launch {
            val value = bitmaps[index]
                ?.let {
                    ImageKey.LocalImageKey(
                        key = index,
                        value = it
                    )
                }
                ?: uiState.value.pictures.find { it.key == index }
            if (value == null) {
                return@launch
            }
            eventFlow.emit(UiEvent.ShowPictures(listOf(value)))
        }
        // Runs right away, without waiting for the launched coroutine.
        onEditPictureDone()
    }

    /**
     * In edit mode this only resets both event flows; for a new post it shows the post-created
     * alert.
     */
    override fun acknowledgeUploadPhotoCompletion() {
        viewModelScope.launch {
            if (hasFeedItemIdValue()) {
                acknowledgeEvent()
                acknowledgeGeneralEvent()
            } else {
                uiEventFlow.emit(
                    DialogState.Alert(
                        alertUI = AlertUi(
                            title = resourceProvider.getString(ResourceIds.done),
                            text = resourceProvider.getString(ResourceIds.postCreated),
                            kind = AlertUi.Kind.Error,
                        )
                    )
                )
            }
        }
    }

    override fun onPictureSelectionError() {
        viewModelScope.launch {
            acknowledgeEvent()
            reportErrorSuspend(Throwable("Picture selection error"))
        }
    }

    override fun onGalleryClick() {
        viewModelScope.launch {
            eventFlow.emit(UiEvent.OpenGallery)
        }
        onGalleryClickDone()
    }

    /**
     * New keys continue after the highest existing key. For example, keys 1, 2 and 5 make two new
     * pictures 6 and 7, and an empty list gives 1 and 2. The pictures join the state only after
     * cropping, through onPicturesCropped.
     */
    override fun onPicturesSelected(pictures: List<Bitmap>) {
        val keyValues = pictures
            .mapIndexed { index, value ->
                ImageKey.LocalImageKey(
                    key = index + (uiState.value.pictures.maxOfOrNull { it.key } ?: 0) + 1,
                    value = value
                )
            }

        viewModelScope.launch {
            eventFlow.emit(UiEvent.ShowPictures(keyValues))
        }
    }

    /**
     * index is a picture key. In edit mode a remote picture is also removed from the server, while
     * local pictures are only dropped from the list.
     */
    override fun onDeletePictureClick(index: Int) {
        onDeletePictureStarted()
        runSafely(coroutineScope) {
            val picture = uiState.value.pictures.find { it.key == index }
            val pictureUrl = picture?.let { (it as? ImageKey.RemoteImageKey)?.url }
            if (hasFeedItemIdValue() && pictureUrl != null) {
                eventFlow.emit(UiEvent.PostLoading)
                removePicture(pictureUrl)
                acknowledgeEvent()
            }
            val currentState = uiState.value
            uiState.emit(
                currentState.copy(
                    pictures = currentState.pictures.filter { it.key != index }
                )
            )
            acknowledgeEvent()
            onPictureRemovedDone()
        }
    }

    override fun getMaxPictures(): Int = maxPictures

    /**
     * Merges the cropped pictures by key: an unknown key is appended and a known key replaces its
     * entry. Each bitmap is kept in bitmaps under its key.
     */
    override fun onPicturesCropped(pictures: List<CroppedPicture>) {
        runSafely {
            val newPictures = uiState.value.pictures.toMutableList()
            for (picture in pictures) {
                if (newPictures.none { it.key == picture.key.key }) {
                    newPictures.add(picture.key)
                } else {
                    newPictures.replaceAll { if (it.key == picture.key.key) picture.key else it }
                }
                bitmaps = bitmaps.toMutableMap().apply {
                    put(picture.key.key, picture.bitmap)
                }
            }
            uiState.emit(uiState.value.copy(pictures = newPictures))
            for (picture in pictures) {
                onPictureSelectedState(picture.selected)
            }
            // For a new post, uploads wait until createPost.
            if (!hasFeedItemIdValue()) {
                acknowledgeEvent()
                return@runSafely
            }
            eventFlow.emit(UiEvent.PostLoading)
            // The whole list is passed, so any local picture not yet uploaded is sent now, and
            // positions count all pictures.
            uploadLocalPictures(
                feedItemId ?: throw IllegalStateException("Feed item id can't be null at this point"),
                newPictures
            )
            acknowledgeEvent()
        }
    }

    override fun onCameraClick() {
        viewModelScope.launch {
            eventFlow.emit(UiEvent.OpenCamera)
        }
        onCameraClickDone()
    }
}

/*
 * Drives the screen for writing a new feed post or editing an existing one with up to ten
 * pictures, keeping the form in viewState and one pending UI event at a time in eventsChannel.
 * Whether the subclass returns an item id decides the mode: titles, the default for comments,
 * whether cropped pictures upload at once and whether deletions reach the server. Pictures go from
 * an add click through a gallery or camera event, then onPicturesSelected, which gives them ids
 * and asks for editing, then onPicturesCropped, which merges them into the list. onPostClick
 * validates the description and then creates or updates the post. The open hooks are called at
 * fixed points in these flows.
 */
package com.evsara.shared.presentation.ui.feed.newpost

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import bitmap.BitmapUtils
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import crop.CroppedPicture
import dialog.DialogData
import feedmodel.AllowReactionType
import feedmodel.CreateFeedPostRequest
import feedmodel.FeedItem
import feedmodel.RemovePicturesRequest
import feedmodel.UpdateFeedPostRequest
import feedmodel.UploadPictureRequest
import feedrepository.FeedRepository
import feedresource.FeedPagedResource
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import picture.Picture
import postdraft.NewFeedPostDataHolder
import postdraft.PictureActions
import postform.NewFeedPostEvent
import postform.NewFeedPostState
import resources.ResourceProvider
import screen.ScreenState
import strings.SharedRes
import textfield.TextFieldState

@Suppress("UnnecessaryAbstractClass")
abstract class BaseNewFeedPostViewModel(
    private val feedPagedResource: FeedPagedResource,
    private val feedRepository: FeedRepository,
    private val internalResourceProvider: ResourceProvider,
    private val bitmapUtils: BitmapUtils,
    private val newFeedPostDataHolder: NewFeedPostDataHolder,
) : BaseSharedViewModel(), PictureActions {

    /**
     * onAddPictureClick compares the picture count with this limit to choose between
     * MaxPicturesReached and AddPicture.
     */
    override val maxPictures: Int = 10
    private val viewState = MutableStateFlow(createInitialState())
    /**
     * As a StateFlow it holds only the latest event, and a value equal to the current one is not
     * delivered again, so consumers call acknowledgeEvent to reset it to None after handling an
     * event.
     */
    private val eventsChannel = MutableStateFlow<NewFeedPostEvent>(NewFeedPostEvent.None)
    /**
     * Set by initData and after an update; onPostClick creates a new post while this is null and
     * updates otherwise.
     */
    private var feedItem: FeedItem? = null
    /**
     * Maps a picture id to its latest cropped bitmap; each crop builds a new map rather than
     * mutating the old one. onEditPictureClick reads it before the picture list.
     */
    private var pictureBitmaps: Map<Int, Bitmap> = mutableMapOf()
    /**
     * Guards createPost and triggerUpdatePost against running again once a post is in flight or
     * done.
     */
    private var isPosting = false

    // Hooks for subclasses, empty by default
    open fun onFeedItemUpdated() {}

    open fun onPostCreated() {}

    open fun onBeforeDeletePicture() {}

    open fun onPictureDeleted() {}

    open fun onAfterCameraClick() {}

    open fun onGalleryClickComplete() {}

    open fun onPictureCropStatus(cameraModeEnabled: Boolean) {}

    open fun onAfterEditPictureClick() {}

    /**
     * Null means a new post. The result is read again on every check, so it should stay stable for
     * the lifetime of the view model.
     */
    abstract fun getFeedItemId(): Int?

    fun createInitialState(): NewFeedPostState =
        NewFeedPostState(
            internalResourceProvider.getString(
                if (hasExistingFeedItem()) SharedRes.strings.editPostTitle else SharedRes.strings.newPostTitle
            ),
            internalResourceProvider.getString(
                if (hasExistingFeedItem()) SharedRes.strings.editPostButton else SharedRes.strings.publishPostButton
            ),
            TextFieldState(""),
            emptyList(),
            !hasExistingFeedItem(),
            true,
        )

    /**
     * Looks only among items the paged resource already holds. If the id is not found or the media
     * is not pictures, it returns before setFeedItem, so the state keeps its initial values and
     * feedItem stays null.
     */
    fun initData() {
        runSafely {
            val feedItemId = getFeedItemId()
            val feedItem = feedPagedResource.getItems().firstOrNull { it.id == feedItemId } ?: return@runSafely
            val mediaState = feedItem.media as? FeedItem.Media.Pictures ?: return@runSafely
            setFeedItem(feedItem)

            val currentState = viewState.value
            // Remote pictures get ids 1..n by position; for example, urls a, b and c get ids 1, 2
            // and 3. triggerUpdatePost relies on id equalling position + 1 to detect reordering.
            val mappedPictures =
                mediaState.urls.mapIndexed { index, picture -> Picture.RemotePicture(index + 1, picture) }

            // Comments are switched on only when the item allows reactions and comments; any other
            // type switches them off.
            viewState.emit(
                currentState.copy(
                    description = TextFieldState(
                        feedItem.content.text
                    ),
                    pictures = mappedPictures,
                    allowComments = feedItem.allowReactionsType == AllowReactionType.REACTIONS_AND_COMMENTS
                )
            )
        }
    }

    fun getEventsFlow(): StateFlow<NewFeedPostEvent> = eventsChannel

    /**
     * Runs in a new coroutine, so the reset happens after this call returns, not during it.
     */
    override fun acknowledgeEvent() {
        viewModelScope.launch {
            eventsChannel.emit(NewFeedPostEvent.None)
        }
    }

    @Suppress("CyclomaticComplexMethod")
    override fun onEditPictureClick(id: Int) {
        viewModelScope.launch {
            // A cropped local bitmap wins over the list entry for the same id. An unknown id emits
            // nothing, but the hook below still runs.
            val picture = pictureBitmaps[id]?.let { Picture.LocalPicture(id, it) }
                ?: viewState.value.pictures.firstOrNull { it.id == id }

            if (picture == null) return@launch

            eventsChannel.emit(
                NewFeedPostEvent.EditPictures(
                    pictures = listOf(picture)
                )
            )
        }

        // Runs right after launch is called, without waiting for the event to be emitted.
        onAfterEditPictureClick()
    }

    /**
     * Clears any pending event before the error is handled.
     */
    override fun onPictureSelectionError() {
        viewModelScope.launch {
            acknowledgeEvent()
            handleError(Throwable("Picture selection error"))
        }
    }

    override fun onGalleryClick() {
        viewModelScope.launch {
            eventsChannel.emit(NewFeedPostEvent.OpenGallery)
        }

        // Like onCameraClick, the hook runs without waiting for the launched emit.
        onGalleryClickComplete()
    }

    override fun onCameraClick() {
        viewModelScope.launch {
            eventsChannel.emit(NewFeedPostEvent.OpenCamera)
        }

        onAfterCameraClick()
    }

    override fun onPicturesSelected(pictures: List<Bitmap>) {
        // New ids continue from the highest current id. Example: with ids 1, 2 and 3, two selected
        // bitmaps get ids 4 and 5, so a new id never equals one still in the list.
        var pictureId = (viewState.value.pictures.maxOfOrNull { it.id } ?: 0) + 1

        // These pictures are not added to viewState here; they enter the list only once
        // onPicturesCropped returns them.
        val picturesToEdit = pictures.map { picture ->
            Picture.LocalPicture(
                id = pictureId++,
                bitmap = picture
            )
        }

        viewModelScope.launch {
            eventsChannel.emit(
                NewFeedPostEvent.EditPictures(
                    pictures = picturesToEdit
                )
            )
        }
    }

    @Suppress("CyclomaticComplexMethod")
    override fun onPicturesCropped(pictures: List<CroppedPicture>) {
        // Cropped pictures are merged by id. For example, with list [1, 2] and crops for ids 2 and
        // 3, the result is [1, cropped 2, 3], and both bitmaps are stored in pictureBitmaps.
        runSafely {
            val currentState = viewState.value
            val pictureList = currentState.pictures.toMutableList()
            pictures.forEach { edited ->
                val existingPicture = pictureList.firstOrNull { it.id == edited.picture.id }
                if (existingPicture == null) {
                    pictureList.add(edited.picture)
                } else {
                    pictureList.replaceAll {
                        if (existingPicture.id == it.id) edited.picture else it
                    }
                }

                pictureBitmaps = pictureBitmaps.toMutableMap().apply {
                    put(edited.picture.id, edited.bitmap)
                }
            }

            viewState.emit(currentState.copy(pictures = pictureList))
            // The hook is called once per cropped picture, after the merged list is emitted.
            pictures.forEach { onPictureCropStatus(it.cameraModeEnabled) }

            // For a new post, local pictures wait in the list until createPost uploads them.
            if (!hasExistingFeedItem()) {
                acknowledgeEvent()
                return@runSafely
            }

            // For an existing post, every local picture still in the list is uploaded now, not
            // only the ones just cropped, and each success turns it into a remote picture.
            eventsChannel.emit(NewFeedPostEvent.Loading)
            uploadLocalPictures(
                getFeedItemId() ?: throw IllegalStateException(
                    "Feed item id can't be null at this point"
                ),
                pictureList
            )

            acknowledgeEvent()
        }
    }

    /**
     * Only a remote picture of an existing post is removed on the server first; a local picture,
     * or any picture of a new post, is only dropped from the list.
     */
    override fun onDeletePictureClick(id: Int) {
        onBeforeDeletePicture()

        runSafely(operationScope) {
            val distantPicture = viewState.value.pictures.firstOrNull { picture ->
                picture.id == id
            } as? Picture.RemotePicture

            val pictureUrl = distantPicture?.url

            // The server removal finishes before the list is filtered, so the picture stays
            // visible while Loading is shown.
            if (hasExistingFeedItem() && pictureUrl != null) {
                eventsChannel.emit(NewFeedPostEvent.Loading)
                removePicture(pictureUrl)
                acknowledgeEvent()
            }

            val currentState = viewState.value
            val updatedPictures = viewState.value.pictures.filterNot {
                it.id == id
            }

            viewState.emit(currentState.copy(pictures = updatedPictures))
            acknowledgeEvent()
            onPictureDeleted()
        }
    }

    /**
     * An edited post closes the screen; a new post instead shows a success dialog.
     */
    override fun acknowledgeUploadPhotoCompletion() {
        viewModelScope.launch {
            if (hasExistingFeedItem()) {
                acknowledgeEvent()
                closeScreen()
            } else {
                screenState.emit(
                    ScreenState.Success(
                        data = DialogData(
                            title = resourceProvider.getString(
                                SharedRes.strings.successTitle
                            ),
                            message = resourceProvider.getString(
                                SharedRes.strings.postCreatedMessage
                            ),
                            kind = DialogData.Kind.Success
                        )
                    )
                )
            }
        }
    }

    /**
     * The text is always stored; the too-long error is set only when it exceeds 1024 characters.
     * For example, 1025 characters gives an error and 1024 does not.
     */
    fun onDescriptionChange(text: String) {
        viewModelScope.launch {
            val state = viewState.value
            viewState.emit(
                state.copy(
                    description =
                    TextFieldState(
                        text,
                        resourceProvider
                            .format(SharedRes.strings.descriptionTooLong, 1024)
                            .takeIf { text.length > 1024 }
                    )
                )
            )
        }
    }

    fun onAllowCommentsValueChange(value: Boolean) {
        viewModelScope.launch {
            viewState.emit(
                viewState.value.copy(
                    allowComments = value
                )
            )
        }
    }

    fun onAddPictureClick() {
        viewModelScope.launch {
            if (viewState.value.pictures.size >= maxPictures) {
                eventsChannel.emit(NewFeedPostEvent.MaxPicturesReached(maxPictures))
            } else {
                eventsChannel.emit(NewFeedPostEvent.AddPicture)
            }
        }
    }

    fun onPictureOptionsClick(id: Int) {
        viewModelScope.launch {
            eventsChannel.emit(NewFeedPostEvent.ShowPictureOptions(id))
        }
    }

    /**
     * Moves one picture by removing and reinserting it; for example, [A, B, C] moved from 0 to 2
     * becomes [B, C, A]. Ids are kept, so the positions no longer match ids, and triggerUpdatePost
     * treats this as a reorder.
     */
    fun onMovePicture(fromIndex: Int, toIndex: Int) {
        viewModelScope.launch {
            val currentState = viewState.value
            val pictures = currentState.pictures.toMutableList()

            pictures.add(toIndex, pictures.removeAt(fromIndex))

            viewState.emit(currentState.copy(pictures = pictures))
        }
    }

    /**
     * A blank description sets a required error. A description that already has an error, such as
     * too long, shows that error text as the dialog title. Otherwise feedItem decides between
     * creating and updating.
     */
    fun onPostClick() {
        viewModelScope.launch {
            if (viewState.value.description.text.isBlank()) {
                viewState.emit(
                    viewState.value.copy(
                        description = viewState.value.description.copy(
                            error = resourceProvider.getString(
                                SharedRes.strings.descriptionRequired
                            )
                        )
                    )
                )
            } else {
                viewState.value.description.error?.let { descriptionError ->
                    screenState.emit(
                        ScreenState.Error(
                            data = DialogData(
                                title = descriptionError,
                                message = ""
                            )
                        )
                    )
                } ?: kotlin.run {
                    if (getFeedItem() == null) createPost() else triggerUpdatePost()
                }
            }
        }
    }

    /**
     * The switch maps to reactions and comments or to none. The repository is called only when
     * that differs from the previous value; for example, a previous NONE with comments on triggers
     * a call. On failure, the error is handled and the item is returned unchanged.
     */
    suspend fun setAllowReactionsType(
        feedItem: FeedItem,
        previousAllowReactionType: AllowReactionType?
    ): FeedItem {
        val selectedAllowReactionType = if (viewState.value.allowComments) {
            AllowReactionType.REACTIONS_AND_COMMENTS
        } else {
            AllowReactionType.NONE
        }
        if (previousAllowReactionType == selectedAllowReactionType) return feedItem

        return try {
            feedRepository.setAllowReactionsType(feedItem.id, selectedAllowReactionType)
            feedItem.copy(allowReactionsType = selectedAllowReactionType)
        } catch (error: Throwable) {
            handleError(error)
            feedItem
        }
    }

    fun setFeedItem(feedItem: FeedItem?) {
        this.feedItem = feedItem
    }

    fun getFeedItem(): FeedItem? = feedItem

    /**
     * Runs in order: create the post with the trimmed text, set the reaction type, upload local
     * pictures, reload the feed, call the hook, show completion, and clear the draft. isPosting
     * stays true after success, so later taps do nothing.
     */
    private fun createPost() {
        if (isPosting) return
        // Set before the request so a second tap is ignored; cleared on failure so a failed
        // attempt can be retried.
        isPosting = true

        runSafely(operationScope) {
            try {
                screenState.emit(ScreenState.Loading)
                val createdItem = feedRepository.createPost(
                    CreateFeedPostRequest(
                        viewState.value.description.text.trim(),
                        null
                    )
                )

                // Passing null as the previous type means the repository is always called for a
                // new post.
                val feedItemWithReactions = setAllowReactionsType(createdItem, null)
                uploadLocalPictures(
                    id = feedItemWithReactions.id,
                    pictures = viewState.value.pictures
                )

                feedPagedResource.load(feedPagedResource.query)
                feedPagedResource.reload()

                onPostCreated()
                // uploadLocalPictures emits PictureUploadFailed when any upload fails; in that
                // case the completion step is skipped so that event stays pending.
                if (eventsChannel.value !is NewFeedPostEvent.PictureUploadFailed) {
                    delay(500)
                    acknowledgeUploadPhotoCompletion()
                }
                newFeedPostDataHolder.clear()
            } catch (error: Throwable) {
                isPosting = false
                throw error
            }
        }
    }

    /**
     * Uploads each local picture in its own async job and waits for all of them. The index is the
     * 1-based position in the given list; for example, [remote id 1, local id 4] uploads picture 4
     * with index 2. A failure is caught inside its job, so the other uploads keep running.
     */
    private suspend fun uploadLocalPictures(id: Int, pictures: List<Picture>) {
        val deferred = pictures
            .filterIsInstance<Picture.LocalPicture>()
            .map { localPicture ->
                operationScope.async {
                    try {
                        val urlPicture = feedRepository.uploadPicture(
                            UploadPictureRequest(
                                feedItemId = id,
                                image = bitmapUtils.compress(localPicture.bitmap),
                                index = pictures.indexOfFirst { it.id == localPicture.id } + 1
                            )
                        )

                        // The returned url replaces the local entry under the same id, so a later
                        // update sends it as a remote picture.
                        updatePictureUrl(
                            id = localPicture.id,
                            url = urlPicture
                        )
                    } catch (error: Throwable) {
                        logError(error)
                        eventsChannel.emit(NewFeedPostEvent.PictureUploadFailed)
                    }
                }
            }

        awaitAll(*deferred.toTypedArray())
    }

    /**
     * Needs feedItem to be set; it throws otherwise.
     */
    private suspend fun removePicture(url: String) {
        runSafely(operationScope) {
            feedRepository.removePictures(
                RemovePicturesRequest(
                    feedItemId = getFeedItem()?.id ?: throw IllegalStateException(
                        "Feed post not available. Can't remove the picture"
                    ),
                    picturesToRemove = listOf(url)
                )
            )
        }
    }

    private fun hasExistingFeedItem() = getFeedItemId() != null

    /**
     * Does nothing while feedItem is null. The description is sent only when its trimmed text
     * differs from the stored content.
     */
    private fun triggerUpdatePost() {
        if (isPosting) return

        feedItem?.let { currentFeedItem ->
            runSafely(operationScope) {
                screenState.emit(ScreenState.Loading)

                val description = viewState.value.description.text.trim()
                    .takeIf { it != currentFeedItem.content.text }
                // Pictures count as reordered once an id no longer matches its position
                val picturesReordered = viewState.value.pictures
                    .mapIndexed { index, picture -> picture.id == index + 1 }
                    .any { !it }

                // With no text change and no reorder, the post is not updated, but the reaction
                // type is still checked below.
                val updatedFeedItem = if (description == null && !picturesReordered) {
                    currentFeedItem
                } else {
                    updatePost(
                        feedItem = currentFeedItem,
                        description = description
                    )
                }

                val feedItemWithReactions =
                    setAllowReactionsType(updatedFeedItem, updatedFeedItem.allowReactionsType)

                setFeedItem(feedItemWithReactions)
                feedPagedResource.updateItem(feedItemWithReactions)

                onFeedItemUpdated()
                // Set only after the update succeeds, so a failed update can be retried, while any
                // tap after success is ignored.
                isPosting = true
                delay(500)

                screenState.emit(
                    ScreenState.Success(
                        data = DialogData(
                            title = resourceProvider.getString(SharedRes.strings.successTitle),
                            message = resourceProvider.getString(SharedRes.strings.postUpdatedMessage),
                            kind = DialogData.Kind.Success
                        )
                    )
                )
            }
        }
    }

    /**
     * Only remote pictures are sent, numbered by their 1-based order among remote pictures. A null
     * content leaves the text as it is.
     */
    private suspend fun updatePost(feedItem: FeedItem, description: String?): FeedItem =
        feedRepository.updatePost(
            UpdateFeedPostRequest(
                feedItemId = feedItem.id,
                content = description,
                pictures = viewState.value.pictures.filterIsInstance<Picture.RemotePicture>().mapIndexed { index, picture ->
                    UpdateFeedPostRequest.PictureItem(
                        url = picture.url,
                        position = index + 1
                    )
                }
            )
        )

    /**
     * Keeps the id, so the position check in triggerUpdatePost still works after an upload.
     */
    private suspend fun updatePictureUrl(id: Int, url: String) {
        val pictures = viewState.value.pictures.map {
            if (it.id == id) {
                Picture.RemotePicture(
                    id = id,
                    url = url
                )
            } else {
                it
            }
        }

        viewState.emit(
            viewState.value.copy(
                pictures = pictures
            )
        )
    }

    fun getViewState(): StateFlow<NewFeedPostState> = viewState
}

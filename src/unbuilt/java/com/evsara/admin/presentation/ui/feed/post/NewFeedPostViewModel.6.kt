package com.evsara.admin.presentation.ui.feed.post

import alerts.AlertUi
import analytics.AnalyticsEvent
import analytics.AnalyticsEvent.FeedPostAction
import android.graphics.Bitmap
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.evsara.admin.R
import dialog.DialogState
import feed.Feed2
import feedpost.NewFeedPostEvent
import feedpost.NewFeedPostUiState
import app.image.key.ImageKey
import app.image.key.ImageKey.LocalImageKey
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import util.DateUtils2
import viewmodel.BaseSharedViewModel

class NewFeedPostViewModel : BaseSharedViewModel(), DefaultLifecycleObserver {

    companion object {
        private const val IMAGE_LIMIT = 10
    }

    private val feedId = getState("feedId", 0)
    private val feedRepository2 = FeedRepository2()

    private var expiryDate: Long? = null
    private var feedItemId: Int? = null
    private var feedId2: Int? = null

    private val feedRepository3 = FeedRepository()
    private val feedRepository: FeedRepository = FeedRepository()

    private val linkRepository = DateUtils2()

    private val systemEvents =
        MutableStateFlow<NewFeedPostEvent>(NewFeedPostEvent.Idle)

    private val linkEvents =
        MutableStateFlow<FeedPostEvent>(FeedPostEvent.Idle)

    private val uiState =
        MutableStateFlow(NewFeedPostUiState())

    private val trackingEvents = MutableSharedFlow<AnalyticsEvent>()

    val state: StateFlow<NewFeedPostUiState>
        get() = uiState
    val linkState = linkEvents.asStateFlow()

    private val bitmapCache = mutableMapOf<Int, Bitmap>()


    var feeds = emptyList<Feed2>()
    private var existingPictureKeys = mutableListOf<String>()

    suspend fun updateSection(
        type: NewFeedPostUiState.Section.Type,
        update: (NewFeedPostUiState.Section) -> NewFeedPostUiState.Section
    ) {
        val current = uiState.value
        // Only sections matching the type are passed to update; the others are kept as they are.
        val sections = uiState.value.sections.map { section ->
            if (section.type == type) update(section) else section
        }
        // The result is built from the state read above, so a change emitted meanwhile by another
        // coroutine is overwritten.
        uiState.emit(current.copy(sections = sections))
    }

    suspend fun uploadPictures(feedItemId: Int, pictures: List<ImageKey>) {
        runSafely(launchScope) {
            feedRepository.uploadPictures(feedItemId, pictures)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        viewModelScope.launch {
            linkRepository.load()
            observeLinkData()
            initState()

            // Since checkEditingFeedItem always returns false, onCreate always waits here for the
            // first event on trackingEvents, and this coroutine stays suspended until one is
            // emitted.
            if (!checkEditingFeedItem()) {
                // Only the first pending tracking event is reported
                trackingEvents.take(1).collect { event ->
                    trackEvent(event)
                }
            } else {
                trackEvent(
                    FeedPostAction.Loaded(
                        FeedPostAction.createProperties(
                            ctaButton = null,
                            addAttachment = false,
                            attachmentKind = FeedPostAction.Kind.GENERIC,
                            announcementStyle = FeedPostAction.Style.NONE,
                            targetAudience = "No Button",
                            selectedFeedIds = "no_button",
                            selectedUserIds = null
                        ),
                        FeedPostAction.Screen.NEW_POST
                    )

                )
            }
        }
    }



    fun goClickEvent() {

        viewModelScope.launch {

            val selection = read { links().selectedLinks() }

            // Facebook takes priority: when both Facebook and Instagram are selected, only the
            // Facebook login event is posted and "Facebook" is reported.
            val typeText = when {
                selection.hasFacebook -> {
                    post(LinkEvent.FacebookLoginTwo)

                    "Facebook"
                }

                selection.hasInstagram -> "Instagram"
                 else -> "None"
            }

            trackEvent(FeedPostAction.LinkClick(typeText))
        }

    }

    fun onFacebookChoice(answer: AdEventAnswer) {
        viewModelScope.launch {
            applyNewFacebookLink(answer = answer )
        }

        // Confirmation is tracked at once, before applyNewFacebookLink has run or finished.
        trackEvent(Confirmed(FeedPostAction.Kind.FACEBOOK))
    }

    private fun checkEditingFeedItem(): Boolean {
        viewModelScope.launch {
            val feedItems = feedRepository.read { feedItems.filter { it.feedId == feedId } }

            // An existing item is loaded only when exactly one feed item matches feedId; zero or
            // several matches leave the screen as a new post.
            if (feedItems.isNotEmpty() && feedItems.size == 1) {
                val feedItem = feedItems.first()

                feedItemId = feedItem.feedItemId
                feedId2 = feedItem.feedId

                expiryDate = feedItem.expiryDateMillis
                same<String>(
                    StringUtils.trimQuotes(feedItem.title),
                    StringUtils.trimQuotes(feedItem.description)
                )

                if (feedItem.pictureKeys.isNotEmpty()) {
                    viewModelScope.launch {
                        val pictureKeys = feedItem.pictureKeys
                        // Keys are appended, not replaced, so each repeated check adds the same
                        // keys again and the remote image indexes keep growing.
                        existingPictureKeys.addAll(pictureKeys)
                        // Each remote image's index is its position in existingPictureKeys, so the
                        // first key gets index 0.
                        val remotePictures = existingPictureKeys.mapIndexed { index, key ->
                            RemoteImageKey(url = key, index = index)
                        }
                        updateUi {
                            copy(pictures = remotePictures)
                        }
                    }
                }
            }

        }

        // checkEditingFeedItem only launches the lookup and returns before it runs, so this is
        // always false; callers' editing branches never run, and feedItemId, expiryDate and the
        // pictures are filled in later, asynchronously.
        return false
    }

    fun onEditPictureClick(key: Int) {
        viewModelScope.launch {
            // A cached bitmap for this key wins over the picture in the UI state; with neither,
            // nothing is emitted, though the edit action below is still tracked.
            val bitmap = bitmapCache[key]
            val image = if (bitmap == null) {
                val found = uiState.value.pictures.firstOrNull { it.key == key }
                found
            } else LocalImageKey(
                key,
                bitmap
            )

            if (image == null) return@launch

            systemEvents.emit(NewFeedPostEvent.EditPhoto(listOf(image)))
        }
        // Tracking sits outside the coroutine, so it runs right away and before the edit event is
        // emitted.
        trackEvent(FeedPostAction.PictureAction(FeedPostAction.PictureSource.EDIT))

    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            systemEvents.emit(NewFeedPostEvent.Idle)
        }
    }

    fun refuseAnswer(
        answer: AdEventAnswer,
        linkKind: LinkType
    ) {
        viewModelScope.launch {
            // The link is captured before the selection changes, so an error reports the link
            // state as it was before clearing.
            val link = mutableLink()

            val newSelection = read { links().copy(selectedLinks = answer) }
            // Only Facebook answers put the links into the Awaiting state; other link kinds keep
            // their current provide state.
            if (linkKind == LinkType.FACEBOOK) {
                updateUi {
                    copy(
                        linksProvideData = LinksProvideState.Awaiting,
                        links = newSelection
                    )
                }
            }

            runSafely(viewModelScope, callbackOnError = { _ ->
                val linkEvent = LinkEvent.Choice(
                    link = link,
                    message = "An error occured while clearing links"
                )
                viewModelScope.launch {
                    post(linkEvent)
                }

                updateUi {
                    copy(
                        links = uiState.value.links.clearLinks().markAnswered()
                    )
                }
            }) {
                update<LinkState> { current ->
                    current.clearLinks()
                }
            }

            // Facebook pages and selections are reset after the clear attempt whether it succeeded
            // or failed.
            if (linkKind == LinkType.FACEBOOK) {
                resetFacebookPages()
                resetFacebookSelections()
            }
        }

    }

    fun onPictureSelectionError() {
        // The pending event is reset to Idle before the error is reported, so the failed selection
        // is not handled again.
        acknowledgeEvent()
        viewModelScope.launch {
            reportError(
                error = Throwable("Picture selection error")
            )
        }
    }

    fun onGalleryClick() {

        viewModelScope.launch {
            // The gallery is opened with IMAGE_LIMIT as the most pictures that can be chosen at
            // once.
            systemEvents.emit(NewFeedPostEvent.OpenGallery(IMAGE_LIMIT))
        }
        trackEvent(FeedPostAction.PictureAction(FeedPostAction.PictureSource.GALLERY))
    }


    fun onPicturesSelected(pictures: List<Bitmap>) {
        // The offset is read when the call is made, before any picture added by the emitted edit
        // event reaches uiState.
        val offset = uiState.value.pictures.size
        // New keys continue after the pictures already shown, starting at 1
        val newKeys = pictures.mapIndexed { index, bitmap ->
            LocalImageKey(
                key = offset + index + 1,
                bitmap = bitmap
            )
        }


        viewModelScope.launch {
            systemEvents.emit(NewFeedPostEvent.EditPhoto(newKeys))
        }
    }

    fun acknowledgeUploadPhotoError() {
        viewModelScope.launch {
            if (checkEditingFeedItem()) {
                acknowledgeEvent()
                invokeUpdateLinks()
            } else {
                val dialog = DialogState.Alert(
                    AlertUi(
                        title = application.getString(R.string.General_Success_Title),
                        message = application.getString(R.string.Feed_NewPost_Success),
                        kind = AlertUi.Kind.Info
                    )
                )
                dialogEvents.emit(dialog)

            }

        }
    }



}

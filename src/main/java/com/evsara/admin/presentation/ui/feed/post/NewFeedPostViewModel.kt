/*
 * Backs the screen that creates a new feed post or edits an existing one. The whole form lives in
 * one NewFeedPostUiState flow, and one-shot requests to the screen go through the actions state
 * flow. onCreate starts collecting the pending call-to-action link, then initData loads publish
 * locations and, when the route carries an item id, fills the form from the matching published or
 * scheduled item. The handlers change pictures, text, dates, interactions, locations and links by
 * copying and re-emitting the state, and many of them reset actions to None afterwards.
 * onPostClick checks the text, then createPost or updatePost sends the request through the
 * repository, refreshes the paged lists and picks the feed tab. Dates are held in milliseconds and
 * turned into seconds for requests and analytics.
 */
package com.evsara.admin.presentation.ui.feed.post

import alerts.AlertUi
import analytics.events.AnalyticsEvent
import android.graphics.Bitmap
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.bitmap.BitmapUtils
import app.core.TimeFormatter
import app.feed.request.AddFeedItemRequest
import app.feed.request.FeedItemLink
import app.feed.request.FeedItemLink.FeedItemLinkAction.Id as FeedItemLinkIdAction
import app.feed.request.FeedItemLink.FeedItemLinkAction.NoArguments as FeedItemLinkNoArgumentsAction
import app.feed.request.FeedItemLink.FeedItemLinkAction.Time as FeedItemLinkTimeAction
import app.feed.request.FeedItemLink.FeedItemLinkAction.Url as FeedItemLinkUrlAction
import app.feed.request.RemovePictureRequest
import app.feed.request.SetAllowReactionsRequest
import app.feed.request.UpdateFeedItemRequest
import app.image.key.ImageKey
import app.interaction.PostInteractionRequest
import app.picturecrop.CroppedPicture
import app.variant.FeedTabKind
import com.evsara.admin.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dialog.DialogState
import elroza.ElroZaLocationInitData
import feed.AllowReactionsRequest
import feed.Feed2
import feed.FeedItem
import feed.LinkType
import feed.NavigationAction
import feed.analytics.FeedActions.FeedPostAction
import feed.analytics.FeedActions.FeedPostAction.ActionType as ButtonType
import feed.analytics.FeedActions.FeedPostAction.PostMode
import feed.repository.FeedAdminRepository
import feed.repository.FeedRepository
import feed.repository.FeedRepositoryProvider
import fielddata.ActionUrl
import holder.FeedTabsDataHolder
import holder.NewFeedPostDataHolder
import host.HostType
import hostcontext.HostContextDataHolder
import inject.ResourceProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import pagedresource.PublishedPagedResource
import pagedresource.ScheduledPagedResource
import reactiontext.titleRes
import state.NewFeedPostAction
import state.NewFeedPostUiState
import state.NewFeedPostUiState.Property
import viewmodel.BaseSharedViewModel
import viewmodel.requireSavedValue

/**
 * Hilt supplies the constructor arguments; facilityId and the optional itemId come from the
 * navigation arguments in savedStateHandle. onCreate and onStop override the base class's
 * lifecycle hooks, so loading starts and the edited item is written back only when those hooks are
 * called.
 */
@HiltViewModel
class NewFeedPostViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val feedAdminRepository: FeedAdminRepository,
    private val internalResourceProvider: ResourceProvider,
    private val feedRepositoryProvider: FeedRepositoryProvider,
    internal val bitmapUtils: BitmapUtils,
    private val feedPublishedPagedResource: PublishedPagedResource,
    private val feedScheduledPagedResource: ScheduledPagedResource,
    private val newFeedPostDataHolder: NewFeedPostDataHolder,
    private val feedTabsDataHolder: FeedTabsDataHolder,
    private val hostContextDataHolder: HostContextDataHolder,
    private val dateUtils: TimeFormatter,
) : BaseSharedViewModel() {

    companion object {
        /**
         * Caps the pictures per post. onAddPictureClick, onGalleryClick and maxPictureCount all
         * read it, so changing it moves every limit together.
         */
        private const val IMAGE_LIMIT = 10
    }

    /**
     * Read once, as a string, from the saved arguments; a non-numeric value throws
     * NumberFormatException from toInt during construction.
     */
    private val facilityId: Int =
        savedStateHandle.requireSavedValue<String>("facilityId").toInt()
    /**
     * Exposes facilityId under another name; the requests in this class all send this same id.
     */
    val accountId: Int get() = facilityId
    /**
     * True when the current host type is anything other than HostType.FACILITY. It is evaluated
     * once, on first read, and that read happens during construction because buildUiState uses it
     * to decide whether the publish-location row exists.
     */
    val isFacility: Boolean by lazy { hostContextDataHolder.getHostContext().type != HostType.FACILITY }

    /**
     * A missing or non-numeric itemId gives null, which means new-post mode. It must stay declared
     * above uiState: buildUiState runs in uiState's initializer and reads it through
     * hasEditingFeedItem, and a property declared later would still be null at that point.
     */
    private val editingFeedItemId: Int? =
        savedStateHandle.get<String>("itemId")?.toIntOrNull()

    /**
     * Resolved lazily from the host type at first use, so the host context must be set before the
     * first request that goes through it.
     */
    internal val feedRepository: FeedRepository by lazy {
        feedRepositoryProvider.get(hostContextDataHolder.getHostContext().type)
    }

    /**
     * The initial state is computed once at construction, so the editing titles depend on
     * hasEditingFeedItem() at that moment; initData fills in an existing post later.
     */
    val uiState: MutableStateFlow<NewFeedPostUiState> = MutableStateFlow(buildUiState())

    /**
     * None means no pending event for the screen.
     */
    val actions = MutableStateFlow<NewFeedPostAction>(NewFeedPostAction.None)

    /**
     * The same flow as uiState, typed as read-only for collectors that should not write to it.
     */
    val state: StateFlow<NewFeedPostUiState>
        get() = uiState
    /**
     * Read-only view of actions. Because actions is a StateFlow, emitting a value equal to the
     * current one is not delivered again, and a new collector receives the current value. This is
     * why handlers call acknowledgeEvent to go back to None once a request has been handled.
     */
    val linkState = actions.asStateFlow()

    /**
     * The selected publish locations. initPublishLocations fills it with all available ones,
     * initData then replaces it with the edited post's feeds, and onPublishLocationSelected
     * replaces it with the user's choice. Their ids go into the create and update requests.
     */
    private var feeds: List<Feed2> = emptyList()

    /**
     * Stays unset until the pending post's link first emits; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedLinkData: NewFeedPostDataHolder.NewFeedPost

    /**
     * The post being edited. initData sets it once a generic item is found, and updatePost sets it
     * after saving. While it is null, onPostClick creates a new post and getPostMode reports
     * NEW_POST.
     */
    private var currentFeed: FeedItem? = null
    val editedPost: FeedItem? get() = currentFeed

    /**
     * The in-app link the edited post had when it was loaded. updatePost compares it with
     * selectedLinkData.link to tell whether the button changed. initData sets it only for a
     * navigation button.
     */
    var feedDetails: FeedItemLink? = null

    /**
     * Both dates are in milliseconds; null means the user has not picked one yet. A null publish
     * time routes the refresh to the published list, and a null expiry is sent as null.
     */
    var publishDate: Long? = null
    var expiryDate: Long? = null

    /**
     * Cropped bitmaps keyed by picture key. The map is replaced on each crop, so
     * onEditPictureClick can reopen the cropper with the last crop instead of the original
     * picture.
     */
    private var bitmapCache: Map<Int, Bitmap> = emptyMap()

    /**
     * Carries the Edited event from initData to onCreate, which reports only the first event it
     * collects.
     */
    private val analyticsEvents = MutableSharedFlow<AnalyticsEvent>(replay = 1)

    /**
     * URLs of the edited post's pictures, as found by checkEditingFeedItem; the remote image keys
     * are built from their positions in this list.
     */
    private var existingPictureKeys = mutableListOf<String>()

    /**
     * Exposes IMAGE_LIMIT to the screen.
     */
    internal val maxPictureCount: Int = IMAGE_LIMIT

    /**
     * The body runs inside runSafely, which returns a job. Other callers join that job, but this
     * one does not, so onCreate goes on while the item is still loading. The item is searched
     * first in the published list and then in the scheduled one. When nothing matches, only the
     * publish locations are loaded.
     */
    private fun initData() {
        runSafely {
            initPublishLocations()
            val feedItem = feedPublishedPagedResource.fetchItems()
                .firstOrNull { it.id == editingFeedItemId }
                ?: feedScheduledPagedResource.fetchItems()
                    .firstOrNull { it.id == editingFeedItemId }
                ?: return@runSafely
            // Only generic posts can be edited here. Any other content type leaves the form in its
            // initial state.
            val content = feedItem.details as? FeedItem.Details.Generic ?: return@runSafely

            // The rows below are formatted from these values in seconds, while the fields keep
            // milliseconds.
            val expirationDate = feedItem.expiryDate
            val publishDate = feedItem.body.date

            currentFeed = feedItem
            // The feed item holds seconds, the view model keeps milliseconds
            this@NewFeedPostViewModel.publishDate = publishDate * 1000
            this@NewFeedPostViewModel.expiryDate = expirationDate?.let { it * 1000 }
            feeds = feedItem.postedOnFeeds
            // This snapshot is read after initPublishLocations has emitted, so the location row it
            // changed or removed is the one mapped below.
            val current = uiState.value
            uiState.emit(
                current.copy(
                    description = ActionUrl(feedItem.body.text),
                    // Picture keys start at 1, in the post's order.
                    pictures = content.pictures
                        .mapIndexed { index, value -> ImageKey.Remote(index + 1, value) },
                    properties = uiState.value.properties.mapNotNull { detail ->
                        when (detail.type) {
                            // The publish row shows the loaded date and is marked as set.
                            Property.Type.PUBLISH_DATE ->
                                detail.copy(
                                    value = dateUtils.formatSystemZonedDateTime(publishDate, "MMM dd, yyyy 'at' h:mm a"),
                                    isSet = true,
                                )
                            // With no expiry, the row keeps its default text and its isSet flag.
                            Property.Type.EXPIRY_DATE ->
                                expirationDate?.let {
                                    detail.copy(
                                        value = dateUtils.formatSystemZonedDateTime(it, "MMM dd, yyyy 'at' h:mm a"),
                                        isSet = true,
                                    )
                                } ?: detail
                            // The interaction row shows the label of the post's reaction type.
                            // When saving, getInteractionType maps that label back to the type, so
                            // both places must use the same string resource.
                            Property.Type.INTERACTIONS ->
                                detail.copy(
                                    value = internalResourceProvider.getString(feedItem.allowReactionType.titleRes()),
                                )
                            // Lists the feeds the post was posted on, which can differ from the
                            // full set of locations written by initPublishLocations.
                            Property.Type.PUBLISH_LOCATION ->
                                detail.copy(value = formatFeeds(feedItem.postedOnFeeds))
                            // Giveaway posts hide the call-to-action row
                            Property.Type.CTA -> if (feedItem.giveawayId == null) detail else null
                        }
                    },
                )
            )

            // Rebuilds the post's button as a NewFeedPost and sends it to newFeedPostDataHolder,
            // the same holder whose pending flow observeLinkData collects.
            feedItem.action?.let { cta ->
                val ctaData = when (val action = cta.type) {
                    is NavigationAction.ActionTarget.Link -> {
                        // A URL button keeps its label and its URL, and the subtitle joins the two
                        // with a bullet.
                        val callToAction = FeedItemLink(FeedItemLinkUrlAction(cta.name, action.url))
                        val label = cta.name
                        NewFeedPostDataHolder.NewFeedPost(callToAction, label, "$label \u2022 ${action.url}")
                    }
                    is NavigationAction.ActionTarget.Navigation -> {
                        // The post keeps its in-app button: a giveaway post names its giveaway, a
                        // tee-time date post its date, read from the link after the type's path.
                        val type = if (feedItem.giveawayId != null) LinkType.GIVEAWAY else LinkType.UNKNOWN
                        val target = when (type) {
                            // giveawayId is non-null on this branch, because type is GIVEAWAY only
                            // then, so the 0 fallback is not reached. For other posts, the text
                            // after the first slash of the deep link path must parse as a number.
                            // For example, a path ending in "/1700000000" gives a TEE_TIMES_DATE
                            // target, while "a/b/5" gives "b/5", which does not parse, so the
                            // target is null.
                            LinkType.GIVEAWAY -> FeedItemLinkIdAction(type, feedItem.giveawayId ?: 0)
                            else -> extractLongValue(action.deepLinkPath, "/")
                                ?.let { FeedItemLinkTimeAction(LinkType.TEE_TIMES_DATE, it) }
                        }
                        val callToAction = FeedItemLink(target)
                        // Only a time target adds a date to the subtitle, formatted from its
                        // timestamp in seconds. Otherwise the subtitle is just the button name.
                        val dateText = (callToAction.data as? FeedItemLinkTimeAction)
                            ?.let { dateUtils.formatSystemZonedDateTime(it.timestamp, "MMM dd, yyyy") }
                        feedDetails = callToAction
                        NewFeedPostDataHolder.NewFeedPost(
                            callToAction,
                            cta.name,
                            "${cta.name}${dateText?.let { " \u2022 $it" } ?: ""}",
                        )
                    }
                }
                // Sent inside initData's job, after the form state has been emitted.
                newFeedPostDataHolder.send(ctaData)
            }

            val cta = feedItem.action
            // analyticsEvents replays one event, so a collector that subscribes after this emit
            // still receives the Edited event. The event is sent only after a generic post has
            // been found and loaded.
            analyticsEvents.emit(
                FeedPostAction.Edited(
                    FeedPostAction.buildProperties(
                        editingFeedItemId ?: -1,
                        content.pictures.isNotEmpty(),
                        FeedPostAction.PostType.GENERIC,
                        when (cta?.type) {
                            is NavigationAction.ActionTarget.Link -> ButtonType.URL
                            is NavigationAction.ActionTarget.Navigation -> ButtonType.DEEPLINK
                            else -> ButtonType.NONE
                        },
                        cta?.name ?: "No Button",
                        when (val action = cta?.type) {
                            is NavigationAction.ActionTarget.Link -> action.url
                            is NavigationAction.ActionTarget.Navigation -> action.deepLinkPath
                            else -> "no_button"
                        },
                        feedItem.body.postedBy.name,
                    ),
                    getPostMode(),
                )
            )
        }
    }

    // ── Saving a post left open, publish locations, dates, the pending link (piece 2) ──

    override fun onStop(owner: LifecycleOwner) {
        // Nothing is written back for a new post. For an edited one, the item cached in both paged
        // lists is replaced, so those lists hold the picture order and removals made on this
        // screen.
        super.onStop(owner)
        val feedItem = currentFeed ?: return
        val details = feedItem.details

        // Saves the current feed item, with the remote pictures taken from the UI state.
        val updatedFeedItem = if (details is FeedItem.Details.Generic) {
            // Only remote pictures have URLs; local pictures that are not yet uploaded are left
            // out of the saved item.
            val pictureUrls = uiState.value.pictures
                .filterIsInstance<ImageKey.Remote>()
                .map { it.url }
            feedItem.copy(
                details = details.copy(pictures = pictureUrls)
            )
        } else {
            feedItem
        }
        // Launched in viewModelScope, so the writes still run after the screen stops, for as long
        // as the view model is not cleared.
        viewModelScope.launch {
            feedPublishedPagedResource.updateItem(updatedFeedItem)
            feedScheduledPagedResource.updateItem(updatedFeedItem)
        }
    }

    /**
     * When the location list ends up empty, the row is removed from the form, so onPropertyClick
     * can no longer open the location sheet for it.
     */
    private suspend fun initPublishLocations() {
        // Fewer than two locations are treated as none.
        feeds = feedAdminRepository.getPublishLocations(facilityId).takeIf { it.size > 1 } ?: emptyList()
        // Only properties is replaced in this snapshot; the other fields are kept as read here.
        val state = uiState.value
        val properties = if (feeds.isNotEmpty()) {
            uiState.value.properties.map { property ->
                if (property.type == Property.Type.PUBLISH_LOCATION) {
                    property.copy(value = formatFeeds(feeds))
                } else {
                    property
                }
            }
        } else {
            uiState.value.properties.filterNot { it.type == Property.Type.PUBLISH_LOCATION }
        }
        uiState.emit(state.copy(properties = properties))
    }

    /**
     * Checks a picked date and time against the clock and the other date, then stores it. It
     * returns false and shows an error dialog when the date is invalid, and true otherwise. The
     * publish date gets one minute of grace. For example, at epoch 1_700_000_000, nowMillis is
     * 1_699_999_940_000 and the current time passed in is 1_700_000_000_000, so a publish time
     * down to 1_699_999_940_000 passes.
     */
    fun invalidatePropertyTime(
        propertyType: Property.Type,
        time: Long,
    ): Boolean {
        // Current time minus one minute, in milliseconds.
        val nowMillis = (dateUtils.getCurrentEpoch() - 60) * 1000L

        // The picked value stands in for its own type and the stored value for the other type.
        // Setting the expiry is therefore checked against the stored publish date, and the
        // reverse.
        val error = validateDate(
            propertyType,
            time,
            nowMillis + 60_000,
            if (propertyType == Property.Type.PUBLISH_DATE) time else publishDate,
            if (propertyType == Property.Type.EXPIRY_DATE) time else expiryDate,
        )
        // On an error nothing is stored and actions is left as it is.
        if (error != null) {
            viewModelScope.launch {
                val title = resourceProvider.getString(R.string.General_Error_Title)
                uiEventFlow.emit(DialogState.ErrorDialog(AlertUi(title, error, AlertUi.AlertType.ErrorAlertType)))
            }
            return false
        }

        // The rows of this type are updated in a launched coroutine through
        // PublishTimeTitleUpdate, so that may land after this method returns. The stored date
        // below is set at once.
        viewModelScope.launch {
            propertyType.updateItemsOfType(PublishTimeTitleUpdate(this@NewFeedPostViewModel, time))
        }
        // Analytics gets seconds plus a formatted local time, e.g. 1_700_000_000_000 ms becomes
        // 1_700_000_000.
        val epochSeconds = time / 1000L
        val formatted = dateUtils.formatSystemZonedDateTime(epochSeconds, "yyyy-MM-dd'T'HH:mm:ss")
        val safeNow = nowMillis
        when (propertyType) {
            Property.Type.PUBLISH_DATE -> {
                // The stored publish date is never earlier than nowMillis; validation has already
                // rejected anything before that.
                publishDate = time.takeIf { it > safeNow } ?: safeNow
                trackEvent(FeedPostAction.DateChanged("publish_date", epochSeconds, formatted))
            }

            Property.Type.EXPIRY_DATE -> {
                // Stored as picked, since validation already required it to be after now and after
                // the publish date.
                expiryDate = time
                trackEvent(FeedPostAction.DateChanged("expiry_date", epochSeconds, formatted))
            }

            else -> Unit
        }
        // Resets actions to None so a new collector does not receive the date picker request
        // again.
        acknowledgeEvent()

        return true
    }

    /**
     * Called from onCreate before initData. Collection lasts as long as viewModelScope, and each
     * pending value goes to SelectedLinkCollector together with this view model.
     */
    private fun observeLinkData() {
        viewModelScope.launch {
            newFeedPostDataHolder.pending.collect(SelectedLinkCollector(this@NewFeedPostViewModel))
        }
    }

    // ── Pictures, text, posting, interactions (piece 3) ──

    fun onAddPictureClick() {
        // The count is checked when the coroutine runs. At 10 pictures the screen gets
        // MaxPicturesReached with the limit; below that it gets the picture source options.
        viewModelScope.launch {
            // A post holds at most 10 pictures
            if (uiState.value.pictures.size >= IMAGE_LIMIT) {
                actions.emit(NewFeedPostAction.MaxPicturesReached(IMAGE_LIMIT))
            } else
                actions.emit(NewFeedPostAction.PictureOptions)
        }
    }

    /**
     * Every change re-emits the text, with or without the limit error, and onPostClick refuses to
     * post while an error is set. For example, 1024 characters pass and 1025 get the error.
     */
    fun onDescriptionChange(description: String) {
        viewModelScope.launch {
            uiState.value.run {
                val limitError = resourceProvider.getFormattedString(
                    R.string.Feed_NewPost_DescriptionLimitError, 1024
                )
                // Descriptions longer than 1024 characters are flagged with an error
                val errorMessage =
                    if (description.length > 1024) limitError else null

                uiState.emit(
                    copy(
                        description = ActionUrl(description, errorMessage),
                    )
                )
            }
        }
    }

    /**
     * position is passed through to the screen as given.
     */
    fun onPictureOptionsClick(position: Int) {
        viewModelScope.launch {
            actions.emit(NewFeedPostAction.EditOptions(position))
        }
    }

    /**
     * After an upload, replaces the picture with the same key by a remote image and keeps its
     * place in the list. If no key matches, the list stays unchanged.
     */
    suspend fun updatePictureUrl(key: Int, url: String) {
        uiState.value.run {
            uiState.emit(
                copy(
                    pictures = uiState.value.pictures.map { picture ->
                        if (picture.key == key) ImageKey.Remote(key, url) else picture
                    },
                )
            )
        }
    }

    /**
     * Moves a picture by list index while its key stays the same, e.g. [A, B, C] with from 0 and
     * to 2 becomes [B, C, A]. Out-of-range indexes throw from the list operations inside the
     * coroutine. Once keys no longer match positions, updatePost treats the images as reordered.
     */
    fun onMovePicture(from: Int, to: Int) {
        viewModelScope.launch {
            uiState.value.run {
                val list = uiState.value.pictures.toMutableList().also {
                    it.add(to, it.removeAt(from))
                }

                uiState.emit(copy(pictures = list))
            }
        }
    }

    /**
     * The checks run in order. Blank text sets the required error on the field, and an error
     * already set, such as the length limit, is shown as a dialog. Only after both checks is the
     * post created or updated.
     */
    fun onPostClick() {
        viewModelScope.launch {
            if (uiState.value.description.value.isBlank()) {
                uiState.emit(
                    uiState.value.copy(
                        description = uiState.value.description.copy(
                            error = resourceProvider.getString(R.string.Feed_NewPost_DescriptionRequiredError),
                        ),
                    )
                )
                return@launch
            }

            uiState.value.description.error.let {
                if (it != null) {
                    uiEventFlow.emit(DialogState.ErrorDialog(AlertUi(it, "")))
                    return@launch
                }
            }
            // currentFeed, not the route id, decides the mode. An edited item that was not found,
            // or was not generic, is therefore sent through createPost.
            if (currentFeed == null) {
                createPost()
            } else {
                updatePost()
            }
        }
    }

    /**
     * Shows the chosen reaction type's label in the interaction row. The type itself is not
     * stored; getInteractionType recovers it from this label when saving.
     */
    fun onPostInteractionSelect(selected: AllowReactionsRequest) {
        viewModelScope.launch {

            uiState.value.run {
                uiState.emit(
                    copy(
                        properties = uiState.value.properties.map {
                            when (it.type) {
                                Property.Type.INTERACTIONS -> {
                                    it.copy(
                                        value = resourceProvider.getString(selected.titleRes())
                                    )
                                }

                                else -> it
                            }
                        }
                    )
                )
            }
            // Clears the pending sheet request once the row has been updated.
            acknowledgeEvent()
        }
    }

    // ── Property rows, publish locations, pictures removed, publish status (piece 4) ──

    fun onPropertyClick(property: Property) {
        // now is in milliseconds. The date pickers get it as dateMillis, and they get the saved
        // date, or now, as timeMillis.
        viewModelScope.launch {
            // Epoch seconds converted to milliseconds
            val now = dateUtils.getCurrentEpoch() * 1000
            when (property.type) {
                // Passes the current interaction type, which is null while the row still shows its
                // default label.
                Property.Type.INTERACTIONS -> actions.emit(NewFeedPostAction.PictureSheet(PostInteractionRequest(getInteractionType())))
                // The location sheet opens with the feeds currently selected.
                Property.Type.PUBLISH_LOCATION -> actions.emit(
                    NewFeedPostAction.PropertySheet(
                        ElroZaLocationInitData(
                            facilityId = facilityId,
                            selectedFeedIds = feeds.map { it.id }
                        )
                    )
                )

                Property.Type.PUBLISH_DATE -> {
                    // With no saved date the picker opens at now, and the lower bound keeps
                    // earlier days out of reach.
                    val date = publishDate ?: now
                    actions.emit(
                        NewFeedPostAction.ShowDate(
                            property.type,
                            dateMillis = now,
                            timeMillis = date
                        )
                    )
                }

                // Works like the publish date, using the saved expiry or now.
                Property.Type.EXPIRY_DATE -> {
                    val date = expiryDate ?: now
                    actions.emit(
                        NewFeedPostAction.ShowDate(
                            property.type,
                            dateMillis = now,
                            timeMillis = date,
                        )
                    )
                }

                Property.Type.CTA -> {
                    actions.emit(NewFeedPostAction.Cta)
                }
            }
        }
    }

    /**
     * Delegates to removePropertyValue in a coroutine.
     */
    fun onPropertyEdit(property: Property) {
        viewModelScope.launch {
            removePropertyValue(property)
        }
    }

    /**
     * Stores the chosen feeds for the next request and shows their names; an empty choice leaves
     * the row text empty.
     */
    fun onPublishLocationSelected(feeds: List<Feed2>) {
        viewModelScope.launch {
            // The parameter shadows the field, so the qualified name is needed to assign to the
            // field.
            this@NewFeedPostViewModel.feeds = feeds
            val modified = uiState.value.properties.map {
                when (it.type) {
                    Property.Type.PUBLISH_LOCATION -> it.copy(
                        value = formatFeeds(feeds)
                    )

                    else -> it
                }
            }
            uiState.emit(uiState.value.copy(properties = modified))
            acknowledgeEvent()
        }
    }

    /**
     * Parses the text after the first occurrence of path, falling back to a decimal parse that
     * truncates, e.g. "id/12.7" with "/" gives 12. If path does not occur, the whole link is
     * parsed.
     */
    fun extractIntValue(link: String, path: String): Int? {
        val valueStr = link.substringAfter(path)
        return valueStr.toIntOrNull() ?: valueStr.toDoubleOrNull()?.toInt()
    }

    /**
     * Works like extractIntValue with Long, e.g. "x/1700000000" gives 1700000000 and "a/b/5" gives
     * null.
     */
    fun extractLongValue(link: String, path: String): Long? {
        val valueStr = link.substringAfter(path)
        return valueStr.toLongOrNull() ?: valueStr.toDoubleOrNull()?.toLong()
    }

    /**
     * Sends a removal request for one picture of the edited post. join waits for that job to
     * finish, so onDeletePictureClick updates the list only after the request has ended.
     */
    suspend fun removePicture(pictureUrl: String) {
        runSafely {
            // Throws inside the launched block when no post is loaded, so no request is sent.
            val post = currentFeed ?: throw IllegalStateException(
                "Feed post not available. Can't remove the picture"
            )
            feedRepository.removePictureFromItem(
                RemovePictureRequest(
                    facilityId = facilityId,
                    feedItemId = post.id,
                    pictureUrls = listOf(pictureUrl)
                )
            )
        }.join()
    }

    /**
     * Selects the tab the post now belongs in, using truncated seconds. For example,
     * 1_700_000_000_999 ms gives 1_700_000_000; with the clock at 1_700_000_000 that counts as
     * SCHEDULED. A null date gives PUBLISHED.
     */
    suspend fun updatePublishStatus() {
        // A publish date (in milliseconds) not earlier than the current time (in seconds) means the post is scheduled
        val date = publishDate
        feedTabsDataHolder.select(
            when {
                date != null && date / 1000 >= dateUtils.getCurrentEpoch() -> FeedTabKind.SCHEDULED
                else -> FeedTabKind.PUBLISHED
            }
        )
    }

    // ── Updating an existing post (piece 5) ──

    /**
     * Pushes the edits from the editor back to the server as an update to the existing feed item.
     */
    fun updatePost() {
        // Does nothing without a loaded post; onPostClick calls it only when currentFeed is set.
        val feed = currentFeed ?: return
        runSafely {
            uiEventFlow.emit(DialogState.ProfileRefreshEvent)
            // These values in seconds are compared with the stored item to find what changed.
            val publishTimeSeconds = publishDate?.let { it / 1000 }
            val expireTimeSeconds = expiryDate?.let { it / 1000 }
            // Only sent when the body text differs from the saved one
            val postBody = uiState.value.description.value.trim()
                .takeIf { it != feed.body.text }
            // Reading selectedLinkData requires the pending link to have emitted at least once.
            val linkChanged = selectedLinkData.link != feedDetails
            // A null publishDate never equals the item's date, so it counts as changed.
            val publishDateChanged = publishTimeSeconds != feed.body.date
            val expiryChanged = expireTimeSeconds != feed.expiryDate
            // Images count as reordered when any image's key is not its 1-based index in the
            // current list, e.g. keys [1, 3] give true.
            val imagesReordered = uiState.value.pictures
                .mapIndexed { index, image -> image.key == index + 1 }
                .any { !it }
            // Plain list equality, so the same feeds in another order count as changed.
            val locationsChanged = feeds != feed.postedOnFeeds
            val currentTimeMillis = dateUtils.getCurrentEpoch() * 1000
            val publishDateMillis = publishDate ?: currentTimeMillis
            // Dates are validated only when the publish date changed, so an unchanged publish date
            // in the past does not block saving. A missing publish date is checked as now.
            val validationError = validateDates(publishDateMillis, expiryDate)
                .takeIf { publishDateChanged }

            if (validationError != null) {
                val errorMsg = resourceProvider.getString(R.string.General_Error_Title)
                uiEventFlow.emit(
                    DialogState.ErrorDialog(
                        AlertUi(
                            errorMsg,
                            validationError,
                            AlertUi.AlertType.ErrorAlertType
                        )
                    )
                )
                return@runSafely
            }

            // Without a chosen date, the current time is sent as the publish time.
            val publishSeconds = publishDateMillis / 1000
            val expirySeconds = expiryDate?.let { it / 1000 }

            // When nothing changed, the update request is skipped and the loaded item is reused.
            // Interactions are handled separately below in either case.
            var updatedFeedItem = if (
                postBody == null && !linkChanged && !publishDateChanged && !expiryChanged &&
                !imagesReordered && !locationsChanged
            ) {
                feed
            } else {
                // The body is null when unchanged. Pictures are renumbered from 1 in list order
                // among remote ones only, e.g. [Remote a, Local, Remote b] sends a at 1 and b at
                // 2. The flag after the expiry is true when no expiry is set. Feed ids are sent
                // only when isFacility is false.
                feedRepository.updateFeedItem(
                    UpdateFeedItemRequest(
                        facilityId,
                        feed.id,
                        postBody,
                        selectedLinkData.link,
                        publishSeconds,
                        expirySeconds,
                        expirySeconds == null,
                        uiState.value.pictures
                            .filterIsInstance<ImageKey.Remote>()
                            .mapIndexed { index, image -> UpdateFeedItemRequest.Image(image.url, index + 1) },
                        feeds.map { it.id }.takeIf { !isFacility },
                        feed.giveawayId
                    )
                )
            }

            // A row still showing its default label maps to NONE here.
            val newAllowReactionType = getInteractionType() ?: AllowReactionsRequest.NONE
            // The reaction type has its own request. If that request fails, the error is handled
            // and the rest of the save continues with the old type.
            if (feed.allowReactionType != newAllowReactionType) {
                try {
                    feedRepository.setAllowReactionsType(
                        SetAllowReactionsRequest(facilityId, feed.id, newAllowReactionType)
                    )
                    updatedFeedItem = updatedFeedItem.copy(allowReactionType = newAllowReactionType)
                } catch (e: Throwable) {
                    handleError(e)
                }
            }

            // Later saves compare against the item as it was just saved.
            currentFeed = updatedFeedItem
            val publishDate = publishDate
            // The selected tab tells which list showed the post before this save.
            val selectedTab = feedTabsDataHolder.tabs.value
            if (publishDate != null) {
                // A post that moves between published and scheduled needs both lists reloaded
                val movedToScheduled = selectedTab == FeedTabKind.PUBLISHED && publishDate > currentTimeMillis
                // For example, on the SCHEDULED tab, a publish date at or before now means the
                // post moved to published, so both lists are reloaded instead of patched.
                val movedToPublished = selectedTab == FeedTabKind.SCHEDULED && publishDate <= currentTimeMillis
                if (!movedToScheduled && !movedToPublished) {
                    feedPublishedPagedResource.updateItem(updatedFeedItem)
                    feedScheduledPagedResource.updateItem(updatedFeedItem)
                } else {
                    feedPublishedPagedResource.reload(feedPublishedPagedResource.currentQuery())
                    feedScheduledPagedResource.reload(feedScheduledPagedResource.currentQuery())
                }
            } else {
                // Without a publish date, the published list is reloaded, and the scheduled one
                // too when that tab is selected.
                feedPublishedPagedResource.reload(feedPublishedPagedResource.currentQuery())
                if (selectedTab == FeedTabKind.SCHEDULED) {
                    feedScheduledPagedResource.reload(feedScheduledPagedResource.currentQuery())
                }
            }

            // Reports seconds together with their formatted text; the expiry fields are null when
            // no expiry is set.
            trackEvent(
                FeedPostAction.PostSaved(
                    PostMode.EDIT,
                    getButtonType(selectedLinkData),
                    getButtonText(selectedLinkData),
                    getButtonKey(selectedLinkData),
                    publishSeconds,
                    dateUtils.formatSystemZonedDateTime(publishSeconds, "yyyy-MM-dd'T'HH:mm:ss"),
                    expirySeconds,
                    expirySeconds?.let { dateUtils.formatSystemZonedDateTime(it, "yyyy-MM-dd'T'HH:mm:ss") }
                )
            )

            val titleMsg = resourceProvider.getString(R.string.General_Success_Title)
            val bodyMsg = resourceProvider.getString(R.string.Feed_EditPost_Success)
            uiEventFlow.emit(
                DialogState.Success(
                    AlertUi(
                        titleMsg,
                        bodyMsg,
                    )
                )
            )
            // Runs last, after the success dialog has been emitted.
            updatePublishStatus()
        }
    }

    // ── Picture lists, opening an edited post, picking and editing pictures (piece 6) ──

    suspend fun updateSection(
        type: Property.Type,
        update: (Property) -> Property
    ) {
        // Replaces each row of the given type through update and keeps the row order; rows of
        // other types pass through unchanged.
        val current = uiState.value
        val sections = uiState.value.properties.map { section ->
            if (section.type == type) update(section) else section
        }
        uiState.emit(current.copy(properties = sections))
    }

    /** Applies [update] to every row of this type. */
    suspend fun Property.Type.updateItemsOfType(update: (Property) -> Property) = updateSection(this, update)

    /**
     * Runs in viewModelScope and waits for the upload job, so callers continue only after
     * uploadLocalPictures has ended.
     */
    suspend fun uploadPictures(feedItemId: Int, pictures: List<ImageKey>) {
        runSafely(viewModelScope) {
            uploadLocalPictures(pictures, feedItemId)
        }.join()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        viewModelScope.launch {
            // Link observation starts first, then initData; neither is waited for before the load
            // event is handled below.
            observeLinkData()
            initData()

            // A new post reports the first pending tracking event (an edited post's Edited event
            // comes through analyticsEvents); a new post reports that the screen loaded.
            if (checkEditingFeedItem()) {
                // Only the first pending tracking event is reported
                analyticsEvents.take(1).collect { event ->
                    trackEvent(event)
                }
            } else {
                trackEvent(
                    FeedPostAction.Loaded(
                        FeedPostAction.buildProperties(
                            itemId = -1,
                            hasMedia = false,
                            feedPostType = FeedPostAction.PostType.GENERIC,
                            buttonNavigationType = ButtonType.NONE,
                            buttonName = "No Button",
                            buttonActionURL = "no_button",
                            organizationUuid = null
                        ),
                        PostMode.NEW_POST
                    )

                )
            }
        }
    }

    private fun checkEditingFeedItem(): Boolean {
        viewModelScope.launch {
            // Both lists are fetched and concatenated, so the same item present in both counts as
            // two matches.
            val feedItems = (feedPublishedPagedResource.fetchItems() + feedScheduledPagedResource.fetchItems())
                .filter { it.id == editingFeedItemId }

            // An existing item's pictures are loaded only when exactly one feed item matches the
            // id; zero or several matches leave the pictures as they are.
            if (feedItems.isNotEmpty() && feedItems.size == 1) {
                val feedItem = feedItems.first()

                // Sets the expiry in milliseconds, the same value initData derives from the item.
                expiryDate = feedItem.expiryDate?.let { it * 1000 }

                val pictureKeys = (feedItem.details as? FeedItem.Details.Generic)?.pictures.orEmpty()
                if (pictureKeys.isNotEmpty()) {
                    viewModelScope.launch {
                        // The list is replaced, so a repeated check does not add the same keys
                        // again.
                        existingPictureKeys = pictureKeys.toMutableList()
                        // Each remote image's key is its 1-based position in existingPictureKeys.
                        val remotePictures = existingPictureKeys.mapIndexed { index, key ->
                            ImageKey.Remote(url = key, key = index + 1)
                        }
                        uiState.emit(uiState.value.copy(pictures = remotePictures))
                    }
                }
            }

        }

        // Editing is decided by the route's item id; the lookup above fills the expiry date and
        // the pictures in later, asynchronously.
        return editingFeedItemId != null
    }

    fun onEditPictureClick(key: Int) {
        viewModelScope.launch {
            val bitmap = bitmapCache[key]
            val image = if (bitmap == null) {
                val found = uiState.value.pictures.firstOrNull { it.key == key }
                found
            } else ImageKey.Local(
                key,
                bitmap
            )

            if (image == null) return@launch

            actions.emit(NewFeedPostAction.CropPictures(listOf(image)))
        }
        trackEvent(FeedPostAction.PictureAction(FeedPostAction.PictureSource.EDIT))

    }

    /**
     * Sets the pending request back to None. Because this is launched, it can run after the
     * calling function has returned.
     */
    fun acknowledgeEvent() {
        viewModelScope.launch {
            actions.emit(NewFeedPostAction.None)
        }
    }

    /**
     * processError receives a new Throwable that carries only the message.
     */
    fun onPictureSelectionError() {
        // The pending event is reset to None before the error is reported, so the failed selection
        // is not handled again.
        acknowledgeEvent()
        viewModelScope.launch {
            Throwable("Picture selection error").processError()
        }
    }

    /**
     * The gallery request is launched while the analytics event is tracked at once, so tracking
     * can come first.
     */
    fun onGalleryClick() {

        viewModelScope.launch {
            // The gallery is opened with the room left under IMAGE_LIMIT as the most pictures that
            // can be chosen at once.
            actions.emit(NewFeedPostAction.PickPictures(IMAGE_LIMIT - uiState.value.pictures.size))
        }
        trackEvent(FeedPostAction.PictureAction(FeedPostAction.PictureSource.GALLERY))
    }


    fun onPicturesSelected(pictures: List<Bitmap>) {
        // The bitmaps are not added to the state here. They go to the cropper, and
        // onPicturesCropped adds them under these keys. For example, keys [1, 4] and two bitmaps
        // give keys 5 and 6.
        val offset = uiState.value.pictures.maxOfOrNull { it.key } ?: 0
        // New keys continue after the highest key shown, starting at 1, so a new key never equals
        // one still in the list
        val newKeys = pictures.mapIndexed { index, bitmap ->
            ImageKey.Local(
                key = offset + index + 1,
                bitmap = bitmap
            )
        }


        viewModelScope.launch {
            actions.emit(NewFeedPostAction.CropPictures(newKeys))
        }
    }

    /**
     * For an edited post only the pending request is cleared; otherwise the new-post success
     * dialog is shown.
     */
    fun acknowledgeUploadPhotoError() {
        viewModelScope.launch {
            if (hasEditingFeedItem()) {
                acknowledgeEvent()
            } else {
                val dialog = DialogState.Success(
                    AlertUi(
                        title = resourceProvider.getString(R.string.General_Success_Title),
                        message = resourceProvider.getString(R.string.Feed_NewPost_Success),
                    )
                )
                uiEventFlow.emit(dialog)

            }

        }
    }

    // ── The post's social-account links (piece 6) ──

    /** The links' events for the screen (a Facebook login to start, a failed choice). */
    val linkEvents = MutableSharedFlow<LinkEvent>(extraBufferCapacity = 1)

    /**
     * Runs block with this view model as receiver and returns its result.
     */
    private fun <T> read(block: NewFeedPostViewModel.() -> T): T = block()

    /**
     * Reads the links of the UI state current at call time.
     */
    fun links(): LinkState = uiState.value.links

    /**
     * Returns the same value as links().
     */
    private fun mutableLink(): LinkState = uiState.value.links

    /**
     * Emits into linkEvents. The flow keeps no replay, so an event emitted while no collector is
     * subscribed is dropped; the one-slot buffer lets emit return without waiting for a slow
     * collector.
     */
    private suspend fun post(event: LinkEvent) = linkEvents.emit(event)

    /**
     * Builds the next state from uiState.value as it is at call time and emits it.
     */
    private suspend fun updateUi(block: NewFeedPostUiState.() -> NewFeedPostUiState) = uiState.emit(uiState.value.block())

    /**
     * Replaces only links, with a value built from the current links.
     */
    private suspend fun <T : LinkState> update(block: (LinkState) -> T) = updateUi { copy(links = block(links)) }

    /** The admin's answer becomes the selection; the links no longer wait for a login. */
    private suspend fun applyNewFacebookLink(answer: AdEventAnswer) = updateUi {
        copy(links = links.copy(selectedLinks = answer).markAnswered(), linksProvideData = LinksProvideState.Idle)
    }

    /**
     * Puts linksProvideData back to Idle and leaves the links as they are.
     */
    private suspend fun resetFacebookPages() = updateUi { copy(linksProvideData = LinksProvideState.Idle) }

    /**
     * Keeps the selection and clears only hasFacebook.
     */
    private suspend fun resetFacebookSelections() = update { it.copy(selectedLinks = it.selectedLinks.copy(hasFacebook = false)) }

    /** runSafely whose error callback handles the error itself. */
    private fun runSafely(
        scope: CoroutineScope,
        callbackOnError: suspend (Throwable) -> Unit,
        block: suspend CoroutineScope.() -> Unit,
    ) = runSafely(scope, errorHandled = { callbackOnError(it); true }, block = block)

    /**
     * Facebook wins when both flags are set, and only then is the login event posted. The
     * analytics text is Facebook, Instagram or None.
     */
    fun goClickEvent() {

        viewModelScope.launch {

            val selection = read { links().selectedLinks() }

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

    /**
     * The selection is applied in a coroutine, while the Confirmed event is tracked at once, so
     * tracking can come first.
     */
    fun onFacebookChoice(answer: AdEventAnswer) {
        viewModelScope.launch {
            applyNewFacebookLink(answer = answer )
        }

        trackEvent(Confirmed(FeedPostAction.Kind.FACEBOOK))
    }

    fun refuseAnswer(
        answer: AdEventAnswer,
        linkKind: LinkType
    ) {
        viewModelScope.launch {
            // Captured before any change, so an error report carries the links as they were.
            val link = mutableLink()

            val newSelection = read { links().copy(selectedLinks = answer) }
            // For Facebook, the new selection is shown together with the Awaiting state.
            if (linkKind == LinkType.FACEBOOK) {
                updateUi {
                    copy(
                        linksProvideData = LinksProvideState.Awaiting,
                        links = newSelection
                    )
                }
            }

            // If clearing fails, the callback posts a Choice event with the earlier link, and
            // still clears the links and marks them answered in the state.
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

            // These steps run once runSafely has returned. For Facebook, the provider state goes
            // back to Idle and hasFacebook is cleared.
            if (linkKind == LinkType.FACEBOOK) {
                resetFacebookPages()
                resetFacebookSelections()
            }
        }

    }

    // ── Deleting pictures, the initial form (piece 7) ──

    fun onDeletePictureClick(position: Int) {
        // The removal and the list update run inside runSafely's job. For an edited post, a remote
        // picture is removed on the server before it is dropped from the list.
        runSafely {
            // Only a remote picture yields a URL; a picture that has not been uploaded gives null,
            // which skips the remote removal and is only dropped locally.
            val pictureUrl = uiState.value.pictures.firstOrNull { it.key == position }?.let { image ->
                when (image) {
                    is ImageKey.Remote -> image.url
                    else -> null
                }
            }

            // Already uploaded pictures of an edited post are removed remotely first
            if (hasEditingFeedItem() && pictureUrl != null) {
                // Uploading is emitted before the remote removal, and acknowledgeEvent() runs only
                // once removePicture has returned, so the state covers the whole remote call.
                actions.emit(NewFeedPostAction.Uploading)
                removePicture(pictureUrl)
                acknowledgeEvent()
            }

            val state = uiState.value
            // Pictures are matched by key against the position argument, so every picture whose
            // key equals it is dropped; if none matches, the list is emitted unchanged.
            uiState.emit(state.copy(pictures = uiState.value.pictures.filterNot { it.key == position }))
            trackEvent(FeedPostAction.PictureDeleted(getPostMode()))
        }
        // Called outside runSafely, so it does not wait for the work above.
        acknowledgeEvent()
    }

    /**
     * Called from uiState's initializer, so it can read only fields declared above uiState. The
     * titles and button text follow the route id, and listOfNotNull drops the location row when
     * isFacility is true. The rows are listed as CTA, interactions, location, publish date, then
     * expiry date.
     */
    fun buildUiState() = NewFeedPostUiState(
        title = if (hasEditingFeedItem()) {
            internalResourceProvider.getString(R.string.Feed_EditPost_Title)
        } else {
            internalResourceProvider.getString(R.string.Feed_NewPost_Title)
        },
        buttonTitle = if (hasEditingFeedItem()) {
            internalResourceProvider.getString(R.string.Feed_EditPost_SubmitBtn)
        } else {
            internalResourceProvider.getString(R.string.Feed_NewPost_SubmitBtn)
        },
        pictures = emptyList(),
        properties = listOfNotNull(
            Property(
                type = Property.Type.CTA,
                title = internalResourceProvider.getString(R.string.Feed_CallToAction_Title),
                value = internalResourceProvider.getString(R.string.Feed_CallToAction_NoButtonTitle),
            ),
            Property(
                type = Property.Type.INTERACTIONS,
                title = internalResourceProvider.getString(R.string.Feed_NewPost_PostInteractionTitle),
                value = internalResourceProvider.getString(R.string.Feed_NewPost_PostInteractionValue),
            ),
            Property(
                type = Property.Type.PUBLISH_LOCATION,
                title = internalResourceProvider.getString(R.string.Feed_NewPost_PublishLocationTitle),
                value = "",
            ).takeUnless { isFacility },
            Property(
                type = Property.Type.PUBLISH_DATE,
                title = internalResourceProvider.getString(R.string.Feed_NewPost_PublishDateTitle),
                value = internalResourceProvider.getString(R.string.Feed_NewPost_PublishDateDefaultValue),
            ),
            Property(
                type = Property.Type.EXPIRY_DATE,
                title = internalResourceProvider.getString(R.string.Feed_NewPost_ExpirationDateTitle),
                value = internalResourceProvider.getString(R.string.Feed_NewPost_ExpirationDateDefaultValue),
            )
        )
    )

    /**
     * True when the route carried a numeric item id, even before the item has loaded, or if it is
     * never found.
     */
    private fun hasEditingFeedItem(): Boolean = editingFeedItemId != null

    // ── Creating a post (piece 8) ──

    fun createPost() {
        // The order matters. Dates are checked before anything is sent, the reaction type is set
        // once the new item has an id, and pictures are uploaded to that id before the lists
        // reload.
        runSafely {
            // Null dates pass the check, and a null publish date is sent as null.
            val validationError = validateDates(publishDate, expiryDate)
            if (validationError != null) {
                uiEventFlow.emit(
                    DialogState.ErrorDialog(
                        AlertUi(
                            resourceProvider.getString(R.string.General_Error_Title),
                            validationError,
                            AlertUi.AlertType.ErrorAlertType
                        )
                    )
                )
                return@runSafely
            }
            // Emitted after validation passes and before the create request.
            uiEventFlow.emit(DialogState.ProfileRefreshEvent)

            // Dates are sent in seconds
            val expiryDate = expiryDate?.div(1000)
            // These locals shadow the fields and hold seconds; the fields, still in milliseconds,
            // are reached through this@ further down.
            val publishDate = publishDate?.div(1000)
            // Feed ids are sent only for a facility's post (isFacility is true for the other hosts,
            // whose posts go to their one feed). The giveaway id is filled only when
            // the link targets a giveaway, and null otherwise.
            var newFeedItem = feedRepository.addFeedItem(
                AddFeedItemRequest(
                    facilityId,
                    uiState.value.description.value.trim(),
                    null,
                    selectedLinkData.link,
                    publishDate,
                    expiryDate,
                    feeds.map { it.id }.takeIf { !isFacility },
                    (selectedLinkData.link?.data as? FeedItemLinkIdAction)?.let { content ->
                        content.value.takeIf { content.type == LinkType.GIVEAWAY }
                    }
                )
            )

            // Interactions are set in a separate call; the created post is kept if that call fails
            newFeedItem = getInteractionType().takeIf { it != AllowReactionsRequest.NONE }?.let {
                try {
                    feedRepository.setAllowReactionsType(SetAllowReactionsRequest(facilityId, newFeedItem.id, it))
                    newFeedItem.copy(allowReactionType = it)
                } catch (e: Throwable) {
                    handleError(e)
                    newFeedItem
                }
            } ?: newFeedItem

            // uploadPictures joins the upload job, so the reload below starts only after the
            // upload has ended.
            uploadPictures(newFeedItem.id, uiState.value.pictures)

            // A set publish time means the post lands in the scheduled list, so only that list is
            // reloaded; otherwise the published one is.
            if (this@NewFeedPostViewModel.publishDate != null) {
                feedScheduledPagedResource.reload(feedScheduledPagedResource.currentQuery())
            } else {
                feedPublishedPagedResource.reload(feedPublishedPagedResource.currentQuery())
            }

            trackEvent(
                FeedPostAction.PostSaved(
                    PostMode.NEW_POST,
                    getButtonType(selectedLinkData),
                    getButtonText(selectedLinkData),
                    getButtonKey(selectedLinkData),
                    publishDate,
                    publishDate?.let { dateUtils.formatSystemZonedDateTime(it, "yyyy-MM-dd'T'HH:mm:ss") },
                    expiryDate,
                    expiryDate?.let { dateUtils.formatSystemZonedDateTime(it, "yyyy-MM-dd'T'HH:mm:ss") }
                )
            )

            // The list the post went to is shown, and the screen closes.
            updatePublishStatus()
            uiEventFlow.emit(
                DialogState.Success(
                    AlertUi(
                        resourceProvider.getString(R.string.General_Success_Title),
                        resourceProvider.getString(R.string.Feed_NewPost_Success),
                    )
                )
            )
            // The next new post starts without this post's button.
            newFeedPostDataHolder.clear()
        }
    }

    /**
     * Joins feed names with commas, e.g. feeds named Main and Pool give "Main, Pool"; an empty
     * list gives an empty string.
     */
    fun formatFeeds(feeds: List<Feed2>): String {
        return feeds.joinToString(", ") { it.name }
    }

    // The form holds the interaction as its display label, so it is matched back by label
    private fun getInteractionType(): AllowReactionsRequest? {
        // Null when there is no interaction row.
        val selectedInteraction = uiState.value.properties
            .firstOrNull { it.type == Property.Type.INTERACTIONS }?.value
        // Each interaction type's label is compared with the selected option's text, so a changed
        // label string stops matching; no option or no match (the row's "Default") gives null.
        return AllowReactionsRequest.values().firstOrNull {
            resourceProvider.getString(it.titleRes()) == selectedInteraction
        }
    }

    // ── Cropped pictures, the button's analytics, camera, date checks (piece 9) ──

    fun onPicturesCropped(pictures: List<CroppedPicture>) {
        // Adds or replaces each cropped picture by key, records its bitmap in bitmapCache, and
        // emits the list. For an edited post, it then uploads the whole list to that post's id.
        viewModelScope.launch {
            val uploadedPictureKey = uiState.value.pictures.toMutableList()

            // Each CroppedPicture destructures into the original picture and the cropped bitmap.
            for ((picture, croppedBitmap) in pictures) {
                if (uploadedPictureKey.firstOrNull { it.key == picture.key } == null) {
                    uploadedPictureKey.add(ImageKey.Local(picture.key, croppedBitmap))
                } else {
                    // Every picture with the same key is replaced by the cropped one
                    uploadedPictureKey.replaceAll { if (it.key == picture.key) ImageKey.Local(picture.key, croppedBitmap) else it }
                }

                // A new map is built for each picture, so the field is replaced rather than
                // changed in place.
                bitmapCache = bitmapCache.toMutableMap().apply { put(picture.key, croppedBitmap) }
            }

            uiState.emit(uiState.value.copy(pictures = uploadedPictureKey))
            // Tracks one EDIT picture event per cropped picture.
            pictures.forEach { trackEvent(FeedPostAction.PictureAction(FeedPostAction.PictureSource.EDIT)) }

            // A new post has no id yet, so its pictures wait for createPost to upload them.
            if (hasEditingFeedItem()) {
                actions.emit(NewFeedPostAction.Uploading)
                uploadPictures(
                    feedItemId = checkNotNull(editingFeedItemId) { "Feed item id can't be null at this point" },
                    pictures = uploadedPictureKey
                )
            }

            acknowledgeEvent()
        }
    }

    /**
     * Analytics text for the button: the link type name for in-app links, the subtitle for a URL
     * button, and "No Button" when there is none.
     */
    fun getButtonText(linkData: NewFeedPostDataHolder.NewFeedPost): String {
        return when (val action = linkData.link?.data) {
            is FeedItemLinkNoArgumentsAction -> action.type.name
            is FeedItemLinkTimeAction -> action.type.name
            is FeedItemLinkIdAction -> action.type.name
            is FeedItemLinkUrlAction -> linkData.subtitle
            else -> "No Button"
        }
    }

    /**
     * Analytics key for the button: the link type's value for in-app links, the URL itself for a
     * URL button, and no_button otherwise.
     */
    fun getButtonKey(linkData: NewFeedPostDataHolder.NewFeedPost): String {
        return when (val action = linkData.link?.data) {
            is FeedItemLinkNoArgumentsAction -> action.type.value.toString()
            is FeedItemLinkTimeAction -> action.type.value.toString()
            is FeedItemLinkIdAction -> action.type.value.toString()
            is FeedItemLinkUrlAction -> action.url
            else -> "no_button"
        }
    }

    /**
     * URL buttons report URL, every in-app action reports DEEPLINK, and no link reports NONE.
     */
    fun getButtonType(linkData: NewFeedPostDataHolder.NewFeedPost): ButtonType {
        return when (linkData.link?.data) {
            is FeedItemLinkNoArgumentsAction -> ButtonType.DEEPLINK
            is FeedItemLinkTimeAction -> ButtonType.DEEPLINK
            is FeedItemLinkIdAction -> ButtonType.DEEPLINK
            is FeedItemLinkUrlAction -> ButtonType.URL
            else -> ButtonType.NONE
        }
    }

    /**
     * Asks the screen for the camera permission request; the camera itself is not started here.
     */
    fun onCameraClick() {
        viewModelScope.launch {
            actions.emit(NewFeedPostAction.CameraPermission)
        }
        trackEvent(FeedPostAction.PictureAction(FeedPostAction.PictureSource.CAMERA))
    }

    /**
     * The mode follows currentFeed, so an edit route whose post has not loaded yet reports
     * NEW_POST.
     */
    fun getPostMode(): PostMode = if (currentFeed == null) PostMode.NEW_POST else PostMode.EDIT

    /**
     * Returns the first validation error of the publish date, then of the expiry date,
     * or null when the set dates are valid.
     */
    private fun validateDates(publishTimeMillis: Long?, expiryTimeMillis: Long?): String? {
        // The formatter gives epoch seconds; multiplying by 1000 matches the millisecond dates,
        // e.g. 1_700_000_000 becomes 1_700_000_000_000.
        val currentTimeMillis: Long = dateUtils.getCurrentEpoch() * 1000

        // Check for valid publish date and expiry
        publishTimeMillis?.let {
            // A set publish date is checked first, and its error is returned before the expiry is
            // looked at.
            validateDate(
                propertyType = Property.Type.PUBLISH_DATE,
                time = it,
                currentTime = currentTimeMillis,
                publishTimeMillis = it,
                expiryTimeMillis = expiryTimeMillis
            )
        }?.let { return it }

        expiryTimeMillis?.let {
            validateDate(
                propertyType = Property.Type.EXPIRY_DATE,
                time = it,
                currentTime = currentTimeMillis,
                publishTimeMillis = publishTimeMillis,
                expiryTimeMillis = it
            )
        }?.let { return it }
        // Also null when both dates are null.
        return null
    }

    /**
     * Checks one date in milliseconds. The error about order between the dates comes before the
     * too-early error. With currentTime 1_000_000, a publish time of 930_000 is below 940_000 and
     * fails, while 950_000 passes. An expiry of 990_000 fails, because the expiry gets no grace
     * minute.
     */
    private fun validateDate(
        propertyType: Property.Type,
        time: Long,
        currentTime: Long,
        publishTimeMillis: Long?,
        expiryTimeMillis: Long?
    ): String? {
        return when (propertyType) {
            Property.Type.PUBLISH_DATE -> {
                when {
                    // A publish date equal to the expiry counts as an error.
                    expiryTimeMillis != null && expiryTimeMillis <= time -> resourceProvider.getString(R.string.Feed_NewPost_PublishDateValidationError)
                    time < currentTime - 60_000 -> resourceProvider.getString(R.string.Feed_NewPost_PublishDateInFutureError)
                    else -> null
                }
            }
            Property.Type.EXPIRY_DATE -> {
                when {
                    // An expiry equal to the publish date counts as an error.
                    publishTimeMillis != null && publishTimeMillis >= time -> resourceProvider.getString(R.string.Feed_NewPost_ExpirationDateValidationError)
                    time < currentTime -> resourceProvider.getString(R.string.Feed_NewPost_ExpirationDateInFutureError)
                    else -> null
                }
            }
            else -> null
        }
    }

    /** Reports an action of the post screen (a changed button, say) to analytics. */
    fun dispatchAction(action: AnalyticsEvent) = trackEvent(action)

    /**
     * Takes epochSeconds, not milliseconds.
     */
    fun formatDate(epochSeconds: Long, pattern: String): String = dateUtils.formatSystemZonedDateTime(epochSeconds, pattern)

    /**
     * Stores the date without checking it. validateDates checks it later in createPost, and in
     * updatePost only when the publish date changed.
     */
    fun setPublishTimeMillis(time: Long?) {
        publishDate = time
    }

    /**
     * Stores the expiry without checking it; the same later checks apply as for the publish date.
     */
    fun setExpiryTimeMillis(time: Long?) {
        expiryDate = time
    }
}

package com.evsara.admin.presentation.ui.feed.post

import analytics.AnalyticsEvent
import android.graphics.Bitmap
import androidx.lifecycle.SavedStateHandle
import viewmodel.BaseSharedViewModel
import base.requireSavedValue
import bitmap.BitmapUtils
import body.FeedBodyItem
import cta.CallToAction
import dagger.hilt.android.lifecycle.HiltViewModel
import date.DateUtils
import deeplink.deeplinkLabel
import feeddata.FeedAdminRepository
import feed.repository.FeedRepository
import feed.repository.FeedRepositoryProvider
import holder.FeedTabsDataHolder
import holder.HostContextDataHolder
import holder.NewFeedPostDataHolder
import host.HostType
import interactions.interactionsLabelRes
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import model.DeeplinkType
import model.FeedChannel
import model.FeedCta
import feed.FeedItem
import paging.FeedPublishedPagedResource
import paging.FeedScheduledPagedResource
import resources.InternalResourceProvider
import state.NewFeedPostAction
import state.NewFeedPostUiState
import textfield.InputFieldState

@HiltViewModel
class NewFeedPostViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val feedAdminRepository: FeedAdminRepository,
    private val internalResourceProvider: InternalResourceProvider,
    private val feedRepositoryProvider: FeedRepositoryProvider,
    private val bitmapUtils: BitmapUtils,
    private val feedPublishedPagedResource: FeedPublishedPagedResource,
    private val feedScheduledPagedResource: FeedScheduledPagedResource,
    private val newFeedPostDataHolder: NewFeedPostDataHolder,
    private val feedTabsDataHolder: FeedTabsDataHolder,
    private val hostContextDataHolder: HostContextDataHolder,
    private val dateUtils: DateUtils,
) : BaseSharedViewModel() {

    private val facilityId: Int =
        savedStateHandle.requireSavedValue<String>("facilityId").toInt()
    val isFacility: Boolean by lazy { hostContextDataHolder.getHostContext().hostType != HostType.FACILITY }

    private val editingFeedItemId: Int? =
        savedStateHandle.get<String>("itemId")?.toIntOrNull()

    /**
     * Resolved lazily from the host context on first use, not at construction.
     */
    private val feedRepository2: FeedRepository by lazy {
        feedRepositoryProvider.provide(hostContextDataHolder.getHostContext().hostType)
    }

    /**
     * The initial state is built during construction, before initData fills in an existing post.
     */
    private val _uiState = MutableStateFlow(buildUiState())

    private val _actions = MutableStateFlow<NewFeedPostAction>(NewFeedPostAction.None)

    private var feeds: List<FeedChannel> = emptyList()
    private lateinit var selectedLinkData: NewFeedPostDataHolder.CtaData

    private var currentFeed: FeedItem? = null

    var feedDetails: CallToAction? = null
    var publishDate: Long? = null
    var expiryDate: Long? = null

    private var bitmapCache: MutableMap<Int, Bitmap> = mutableMapOf()

    private val analyticsEvents = MutableSharedFlow<AnalyticsEvent>(replay = 1)

    private fun initData() {
        launchJob {
            preloadData()
            // The published list is searched before the scheduled one. The job stops quietly if
            // neither has the id, which includes the case where no "itemId" was saved and the id
            // is null.
            val feedItem = feedPublishedPagedResource.getItems()
                .firstOrNull { it.id == editingFeedItemId }
                ?: feedScheduledPagedResource.getItems()
                    .firstOrNull { it.id == editingFeedItemId }
                ?: return@launchJob
            // Only text posts can be edited here. Any other content type leaves the form in its
            // initial state.
            val content = feedItem.content as? FeedItem.Content.Text ?: return@launchJob

            val expirationDate = feedItem.expiresAt
            val publishDate = feedItem.post.publishedAt

            // Every field below is assigned only after both early returns, so a failed lookup
            // leaves the edit state as it was.
            currentFeed = feedItem
            // The feed item holds seconds, the view model keeps milliseconds
            this@NewFeedPostViewModel.publishDate = publishDate * 1000
            // A null expiry stays null rather than becoming zero.
            this@NewFeedPostViewModel.expiryDate = expirationDate?.let { it * 1000 }
            feeds = feedItem.feeds
            val current = _uiState.value
            _uiState.emit(
                current.copy(
                    heading = InputFieldState(feedItem.post.title),
                    feedBodyItems = content.paragraphs
                        .mapIndexed { index, value -> FeedBodyItem.Text(index + 1, value) },
                    details = _uiState.value.details.mapNotNull { detail ->
                        when (detail.type) {
                            NewFeedPostUiState.Detail.Type.PUBLISH_DATE ->
                                detail.copy(
                                    value = dateUtils.format(publishDate, "MMM dd, yyyy 'at' h:mm a"),
                                    isSet = true,
                                )
                            // Without an expiry, the row keeps its default value and stays unset.
                            NewFeedPostUiState.Detail.Type.EXPIRY_DATE ->
                                expirationDate?.let {
                                    detail.copy(
                                        value = dateUtils.format(it, "MMM dd, yyyy 'at' h:mm a"),
                                        isSet = true,
                                    )
                                } ?: detail
                            NewFeedPostUiState.Detail.Type.INTERACTIONS ->
                                detail.copy(
                                    value = internalResourceProvider.getString(interactionsLabelRes(feedItem.interactions)),
                                )
                            NewFeedPostUiState.Detail.Type.PUBLISH_LOCATION ->
                                detail.copy(value = formatFeeds(feedItem.feeds))
                            // An unrecognised or absent deeplink gives a null type, so the row is
                            // kept. Only a recognised giveaway link removes it.
                            NewFeedPostUiState.Detail.Type.CTA -> {
                                val deeplinkType = (feedItem.cta?.action as? FeedCta.Action.Deeplink)
                                    ?.link
                                    ?.let { DeeplinkType.fromLink(it) }
                                // Giveaway posts hide the call-to-action row
                                if (deeplinkType != DeeplinkType.GIVEAWAY) detail else null
                            }
                        }
                    },
                )
            )

            feedItem.cta?.let { cta ->
                val ctaData = when (val action = cta.action) {
                    is FeedCta.Action.Url -> {
                        val callToAction = CallToAction(CallToAction.Target.Url(cta.label, action.url))
                        val label = cta.label
                        NewFeedPostDataHolder.CtaData(callToAction, label, "$label \u2022 ${action.url}")
                    }
                    is FeedCta.Action.Deeplink -> {
                        val type = DeeplinkType.fromLink(action.link)
                        // A link that DeeplinkType cannot parse still produces a CallToAction, but
                        // with a null target.
                        val target = if (type != null) {
                            when (type) {
                                // Both tee-time types carry a date read from the link after the
                                // type's path. If that value cannot be read, it falls back to 0.
                                DeeplinkType.TEE_TIMES_DATE,
                                DeeplinkType.TEE_TIMES_TODAY ->
                                    CallToAction.Target.Date(type, extractLongValue(action.link, type.path) ?: 0L)
                                // A giveaway id that cannot be read falls back to 0.
                                DeeplinkType.GIVEAWAY ->
                                    CallToAction.Target.Giveaway(type, extractIntValue(action.link, type.path) ?: 0)
                                else -> CallToAction.Target.Plain(type)
                            }
                        } else {
                            null
                        }
                        val callToAction = CallToAction(target)
                        // Only date targets add a date to the summary. Other targets have no date
                        // part.
                        val dateText = (callToAction.target as? CallToAction.Target.Date)
                            ?.let { dateUtils.format(it.date, "MMM dd, yyyy") }
                        // feedDetails is set only for deeplinks. URL buttons leave it unchanged.
                        feedDetails = callToAction
                        // The label comes from deeplinkLabel twice: once as the stored label and
                        // once as the start of the summary.
                        NewFeedPostDataHolder.CtaData(
                            callToAction,
                            deeplinkLabel(type, getResourceProvider()),
                            "${deeplinkLabel(type, getResourceProvider())}${dateText?.let { " \u2022 $it" }}",
                        )
                    }
                }
                // The holder is updated only when the post has a call-to-action. Otherwise it
                // keeps whatever it already held.
                newFeedPostDataHolder.setCta(ctaData)
            }

            val cta = feedItem.cta
            // analyticsEvents replays one event, so a collector that subscribes after this emit
            // still receives the Edited event. The event is sent only after a text post has been
            // found and loaded.
            analyticsEvents.emit(
                AnalyticsEvent.FeedPost.Edited(
                    AnalyticsEvent.FeedPost.buildProperties(
                        editingFeedItemId,
                        content.paragraphs.firstOrNull()?.isNotEmpty() ?: false,
                        AnalyticsEvent.FeedPost.PostType.GENERIC,
                        when (cta?.action) {
                            is FeedCta.Action.Url -> AnalyticsEvent.FeedPost.ButtonType.URL
                            is FeedCta.Action.Deeplink -> AnalyticsEvent.FeedPost.ButtonType.DEEPLINK
                            else -> AnalyticsEvent.FeedPost.ButtonType.NONE
                        },
                        cta?.label ?: "No Button",
                        when (val action = cta?.action) {
                            is FeedCta.Action.Url -> action.url
                            is FeedCta.Action.Deeplink -> action.link
                            else -> "no_button"
                        },
                        feedItem.post.title,
                    ),
                    getPostMode(),
                )
            )
        }
    }

}

/*
 * Builds and drives the list of call-to-action choices for a new feed post. initData runs from
 * onCreate. It reads the host info and the pending post link, turns each offered LinkType into a
 * row, and places the rows between a leading row with no link type and a trailing external-URL
 * row. It then publishes the list with a pre-selected position through uiState. Rows that need
 * more input (a date, a URL and button name, a giveaway) emit a CallToActionEvent on events, and
 * the answers come back through onDateSelected, onUrlAdded or the giveaway holder. A completed
 * choice updates the selected position and writes a NewFeedPost to newFeedPostDataHolder; the date
 * and URL paths and direct selections also emit DismissAction.
 */
package com.evsara.admin.presentation.ui.feed.cta

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.calltoaction.CallToActionEvent
import app.calltoaction.CallToActionEvent.AddUrlAction
import app.calltoaction.CallToActionEvent.NameButtonAction
import app.calltoaction.CallToActionEvent.RefreshAction
import app.calltoaction.CallToActionEvent.SelectDateAction
import app.calltoaction.CallToActionEvent.SelectGiveawayAction
import app.calltoaction.CallToActionViewData
import app.calltoaction.CallToActionViewData.ViewType.DateViewType
import app.calltoaction.CallToActionViewData.ViewType.EmptyViewType
import app.calltoaction.CallToActionViewData.ViewType.IdViewType
import app.calltoaction.CallToActionViewData.ViewType.LoadingViewType
import app.calltoaction.CallToActionViewData.ViewType.UrlViewType
import app.calltoaction.FeedCallToActionViewState
import com.evsara.admin.R
import dagger.hilt.android.lifecycle.HiltViewModel
import holder.NewFeedPostDataHolder
import holder.NewFeedPostDataHolder.NewFeedPost
import hostcontext.HostContextDataHolder
import feed.LinkType
import app.feed.request.FeedItemLink
import app.feed.request.FeedItemLink.FeedItemLinkAction.Id as FeedItemLinkIdAction
import app.feed.request.FeedItemLink.FeedItemLinkAction.NoArguments as FeedItemLinkNoArgumentsAction
import app.feed.request.FeedItemLink.FeedItemLinkAction.Time as FeedItemLinkTimeAction
import app.feed.request.FeedItemLink.FeedItemLinkAction.Url as FeedItemLinkUrlAction
import giveaway.SelectGiveawayDataHolder
import host.HostType
import fielddata.ActionUrl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import linktitle.getTitle
import app.info.InfoService
import app.usecase.utils.ValidateInputFieldUseCase
import app.core.TimeFormatter
import validation.FieldType
import validation.ValidationResult
import viewmodel.BaseSharedViewModel
import viewmodel.requireSavedValue
import javax.inject.Inject

/**
 * Hilt supplies every constructor argument; savedStateHandle is used only to read facilityId at
 * construction and is not kept as a property.
 */
@HiltViewModel
internal class FeedCallToActionViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val hostRepository: InfoService,
    private val validateInputFieldUseCase: ValidateInputFieldUseCase,
    private val newFeedPostDataHolder: NewFeedPostDataHolder,
    private val hostContextDataHolder: HostContextDataHolder,
    private val selectGiveawayDataHolder: SelectGiveawayDataHolder,
    private val dateUtils: TimeFormatter,
) : BaseSharedViewModel() {

    /**
     * Read once at construction; toInt throws NumberFormatException if the saved string is not a
     * decimal integer, so a malformed id fails while the view model is being created.
     */
    private val facilityId: Int = savedStateHandle.requireSavedValue<String>("facilityId").toInt()
    /**
     * Starts with no rows and position 0 until initData emits the real list; every later change
     * replaces the whole state value.
     */
    private val feedState = MutableStateFlow(viewState())
    /**
     * Holds the last event for the screen, with RefreshAction as the idle value. Because a
     * StateFlow drops a value equal to its current one, resetting to RefreshAction is what lets an
     * equal event, such as the same date picker request, be delivered again.
     */
    private val ctaEvents = MutableStateFlow<CallToActionEvent>(CallToActionEvent.RefreshAction)

    // Latest selectable date, in epoch seconds
    private val defaultDuration by lazy { dateUtils.getEndOfDay(3L) }

    /**
     * Read-only views of the two mutable flows, so only this class can change them.
     */
    val events: StateFlow<CallToActionEvent>
        get() = ctaEvents

    val uiState: StateFlow<FeedCallToActionViewState>
        get() = feedState

    /**
     * Must run before the selection handlers are used: onItemSelect, onDateSelected and onUrlAdded
     * all look rows up in feedState, and on the initial empty list they find nothing. If
     * getHostInfo fails, the block stops before any state is emitted.
     */
    private fun initData() {
        runSafely {
            val hostInfo = hostRepository.getHostInfo(
                hostId = facilityId,
                hostType = hostContextDataHolder.getHostContext().type,
            )
            // The link of the post being edited, if any. Its data type decides the pre-filled
            // values of the date, giveaway and URL rows and which row starts selected.
            val selectedLink = newFeedPostDataHolder.pending.value.link
            // A FACILITY host is offered every LinkType; any other host type loses the entries
            // whose isHidden is true. Row order follows enum order.
            val linkTypes = if (hostContextDataHolder.getHostContext().type == HostType.FACILITY) LinkType.entries else LinkType.entries.filter { !it.isHidden }
            // mapNotNull drops link types that have no row, so row indices do not line up with
            // enum ordinals.
            val initialItems = linkTypes.mapNotNull {
                val selectedData = selectedLink?.data
                when (it) {
                    // Rows with EmptyViewType need no further input: selecting one saves a link
                    // with no arguments straight away in onItemSelect.
                    LinkType.POST_SCORE -> CallToActionViewData(
                        linkType = it,
                        title = linkTitle(it),
                        description = resourceProvider.getString(R.string.Feed_CallToAction_PostScoreDescription),
                        viewType = EmptyViewType,
                    )
                    LinkType.ADD_BUDDY -> CallToActionViewData(
                        linkType = it,
                        title = linkTitle(it),
                        description = resourceProvider.getString(R.string.Feed_CallToAction_AddBuddyDescription),
                        viewType = EmptyViewType,
                    )
                    LinkType.YARDS_STORE -> CallToActionViewData(
                        linkType = it,
                        title = linkTitle(it),
                        description = resourceProvider.getString(R.string.Feed_CallToAction_YardsStoreDescription),
                        viewType = EmptyViewType,
                    )
                    LinkType.HOW_TO_EARN_YARDS -> CallToActionViewData(
                        linkType = it,
                        title = linkTitle(it),
                        description = resourceProvider.getString(R.string.Feed_CallToAction_HowToEarnYardsDescription),
                        viewType = EmptyViewType,
                    )
                    LinkType.TEE_TIMES_TODAY -> CallToActionViewData(
                        linkType = it,
                        title = linkTitle(it),
                        description = resourceProvider.getString(R.string.Feed_CallToAction_BookNowTodayDescription),
                        viewType = EmptyViewType,
                    )
                    // The saved timestamp is in epoch seconds. When present, the description shows
                    // it as MMM dd, yyyy and the picker opens on it; otherwise the generic
                    // description is used and the picker opens on the current time. DateViewType
                    // stores milliseconds, so 1_700_000_000 becomes 1_700_000_000_000.
                    LinkType.TEE_TIMES_DATE -> {
                        val timestamp = (selectedData as? FeedItemLinkTimeAction)?.timestamp
                        CallToActionViewData(
                            linkType = it,
                            title = linkTitle(it),
                            description = if (timestamp == null) {
                                resourceProvider.getString(R.string.Feed_CallToAction_BookNowDescription)
                            } else {
                                resourceProvider.getFormattedString(
                                    R.string.Feed_CallToAction_BookNowDescriptionWithValue,
                                    dateUtils.formatSystemZonedDateTime(timestamp, "MMM dd, yyyy")
                                )
                            },
                            viewType = DateViewType(
                                timestampMillis = (timestamp ?: dateUtils.getCurrentEpoch()) * 1000
                            ),
                        )
                    }
                    // The only row whose text depends on the host; hostInfo.brasaVioName is filled
                    // into the description.
                    LinkType.BRASAVIO_RELOAD -> CallToActionViewData(
                        linkType = it,
                        title = linkTitle(it),
                        description = resourceProvider.getFormattedString(R.string.Feed_CallToAction_ReloadNowDescription, hostInfo.brasaVioName),
                        viewType = EmptyViewType,
                    )
                    LinkType.DAILY_DEALS_TODAY -> CallToActionViewData(
                        linkType = it,
                        title = linkTitle(it),
                        description = resourceProvider.getString(R.string.Feed_CallToAction_ViewDailyDealsDescription),
                        viewType = EmptyViewType,
                    )
                    LinkType.SPIN_AND_WIN -> CallToActionViewData(
                        linkType = it,
                        title = linkTitle(it),
                        description = resourceProvider.getString(R.string.Feed_CallToAction_SpinWheelDescription),
                        viewType = EmptyViewType,
                    )
                    // Pushes the saved giveaway id, or null when the link is not an id link, into
                    // the shared holder before the rows are published.
                    LinkType.GIVEAWAY -> {
                        val giveawayId = (selectedData as? FeedItemLinkIdAction)?.value
                        selectGiveawayDataHolder.select(giveawayId)
                        CallToActionViewData(
                            linkType = it,
                            title = linkTitle(it),
                            description = resourceProvider.getString(R.string.Feed_CallToAction_ViewGiveawayDescription),
                            viewType = IdViewType(
                                value = giveawayId
                            ),
                        )
                    }
                    // Link types with no row of their own (unknown, the general tee-time and deal
                    // pages, spin the wheel, Facebook) are not offered.
                    else -> null
                }
            }
            // Index 0 is always a row with no link type and LoadingViewType, and the last index is
            // always the external-link row; with nine link rows the URL row sits at index 10.
            val finalList = listOf(
                CallToActionViewData(
                    linkType = null,
                    title = linkTitle(null),
                    description = null,
                    viewType = LoadingViewType,
                ),
            ) + initialItems + externalLinkItem((selectedLink?.data as? FeedItemLinkUrlAction))
            val selectedPosition = selectedItemIndex(
                items = finalList,
                selectedLink = selectedLink,
            )
            feedState.emit(
                FeedCallToActionViewState(
                    items = finalList,
                    selectedItemPosition = selectedPosition,
                )
            )
            // Started only after the emit above, so its lookup of the GIVEAWAY row runs against
            // the built list rather than the empty initial one.
            observeGiveawayIdSelection()
        }
    }

    /**
     * Delegates to the getTitle extension on a nullable LinkType, so the leading row with no link
     * type also gets its title here.
     */
    private fun linkTitle(linkType: LinkType?): String = linkType.getTitle(resourceProvider)

    private fun externalLinkItem(urlData: FeedItemLinkUrlAction?) = CallToActionViewData(
        linkType = null,
        title = urlData?.actionName ?: resourceProvider.getString(R.string.Feed_CallToAction_ExternalLinkTitle),
        description = urlData?.url ?: resourceProvider.getString(R.string.Feed_CallToAction_ExternalLinkDescription),
        viewType = UrlViewType(
            title = urlData?.actionName ?: resourceProvider.getString(R.string.Feed_CallToAction_LearnMoreTitle),
            url = urlData?.url ?: "https://",
        )
    )

    /**
     * Time and id links match the row of their type, a URL link matches the first UrlViewType row,
     * and any other data or no link gives -1. A -1 becomes 0, so a saved type that is no longer
     * offered, such as a hidden type for a non-FACILITY host, selects the leading row.
     */
    private fun selectedItemIndex(
        items: List<CallToActionViewData>,
        selectedLink: FeedItemLink?,
    ): Int = when (val data = selectedLink?.data) {
        is FeedItemLinkTimeAction -> items.indexOfFirst { it.linkType == data.type }
        is FeedItemLinkUrlAction -> items.indexOfFirst { it.viewType is UrlViewType }
        is FeedItemLinkIdAction -> items.indexOfFirst { it.linkType == data.type }
        else -> -1
    }.let { if (it < 0) 0 else it }

    /**
     * Collects for the lifetime of viewModelScope; each new non-null id saves an Id link for the
     * GIVEAWAY row. If no GIVEAWAY row is offered, a non-null id changes nothing.
     */
    private fun observeGiveawayIdSelection() {
        viewModelScope.launch {
            selectGiveawayDataHolder.selected.collect {
                // A non-null id selects the giveaway row and saves it as the post link; a null id
                // moves a selection on the giveaway row back to row 0.
                if (it != null) {
                    val position = feedState.value.items.indexOfFirst { it.linkType == LinkType.GIVEAWAY }.takeIf { it >= 0 }
                    if (position != null) {
                        feedState.update { state ->
                            state.copy(selectedItemPosition = position)
                        }
                        // Read after the update at the same index; the saved id comes from the
                        // collected value, not from the row's IdViewType.
                        val item = feedState.value.items[position]
                        newFeedPostDataHolder.send(
                            NewFeedPost(
                                link = item.linkType?.let { type ->
                                    FeedItemLink(
                                        data = FeedItemLinkIdAction(
                                            type = type,
                                            value = it,
                                        )
                                    )
                                },
                                subtitle = linkTitle(item.linkType),
                            )
                        )
                    }
                } else {
                    // getOrNull covers a selected position past the end of the list, in which case
                    // the state is left unchanged.
                    feedState.update { state ->
                        if (state.items.getOrNull(state.selectedItemPosition)?.linkType == LinkType.GIVEAWAY) {
                            state.copy(selectedItemPosition = 0)
                        } else {
                            state
                        }
                    }
                }
            }
        }
    }

    /**
     * Date, URL and giveaway rows only request follow-up input through an event and return early.
     * Only LoadingViewType and EmptyViewType rows reach the end, where the link is saved and
     * DismissAction is emitted.
     */
    fun onItemSelect(item: CallToActionViewData) {
        runSafely {
            when (val viewType = item.viewType) {
                is DateViewType -> {
                    // A date row without a link type cannot build SelectDateAction, so nothing
                    // happens.
                    val linkType = item.linkType ?: return@runSafely
                    // The picker opens on the row's stored value, already in milliseconds; its
                    // bounds run from now to defaultDuration, both converted from seconds by
                    // multiplying by 1000.
                    ctaEvents.emit(
                        SelectDateAction(
                            type = linkType,
                            dateMillis = viewType.timestampMillis,
                            minDateMillis = dateUtils.getCurrentEpoch() * 1000L,
                            maxDateMillis = 1000L * defaultDuration,
                        )
                    )
                    return@runSafely
                }
                is UrlViewType -> {
                    // The URL flow starts by naming the button: ActionUrl wraps the row's current
                    // title, and the url travels along so onButtonNameAdded can carry it into
                    // AddUrlAction.
                    ctaEvents.emit(
                        NameButtonAction(
                            buttonName = ActionUrl(viewType.title),
                            url = viewType.url,
                        )
                    )
                    return@runSafely
                }
                // The row is found by linkType, so a null type matches index 0, the first null
                // entry, rather than the external-link row that also has a null type.
                LoadingViewType, EmptyViewType -> {
                    feedState.value.items.indexOfFirst { it.linkType == item.linkType }.takeIf { it >= 0 }?.let { position ->
                        feedState.emit(feedState.value.copy(selectedItemPosition = position))
                    }
                }
                is IdViewType -> {
                    // Only GIVEAWAY rows emit a request here; the chosen id is saved later by
                    // observeGiveawayIdSelection when the holder's selected id changes.
                    if (item.linkType == LinkType.GIVEAWAY) {
                        item.linkType.let {
                            ctaEvents.emit(
                                SelectGiveawayAction(
                                    type = it,
                                    value = viewType.value,
                                )
                            )
                        }
                    }
                    return@runSafely
                }
                else -> return@runSafely
            }
            // For the leading row linkType is null, so the post's link becomes null; its subtitle
            // still comes from linkTitle(null).
            newFeedPostDataHolder.send(
                NewFeedPost(
                    link = item.linkType?.let { FeedItemLink(data = FeedItemLinkNoArgumentsAction(it)) },
                    subtitle = linkTitle(item.linkType),
                )
            )
            ctaEvents.emit(CallToActionEvent.DismissAction)
        }
    }

    /**
     * Takes the picker's result in milliseconds. The matching row gets the new DateViewType and is
     * selected, the link is saved in seconds, and the button label is the title, " • ", then the
     * date as MMM dd, yyyy.
     */
    fun onDateSelected(
        linkType: LinkType,
        timestampMillis: Long,
    ) {
        viewModelScope.launch {
            // An unknown link type ends the call without saving or dismissing.
            val position = feedState.value.items.indexOfFirst { it.linkType == linkType }.takeIf { it >= 0 } ?: return@launch
            // Integer division drops the milliseconds: 1_700_000_123_456 becomes 1_700_000_123.
            val newTimestamp = timestampMillis / 1000
            // Only the viewType changes; the row's description keeps the text built in initData.
            feedState.emit(
                feedState.value.copy(
                    items = feedState.value.items.mapIndexed { index, item ->
                        if (index == position) item.copy(
                            viewType = DateViewType(
                                timestampMillis = timestampMillis,
                            )
                        ) else {
                            item
                        }
                    },
                    selectedItemPosition = position,
                )
            )
            newFeedPostDataHolder.send(
                NewFeedPost(
                    link = FeedItemLink(
                        FeedItemLinkTimeAction(
                            type = linkType,
                            timestamp = newTimestamp,
                        ),
                    ),
                    subtitle = linkTitle(linkType),
                    buttonName = linkTitle(linkType) + " • " +
                        dateUtils.formatSystemZonedDateTime(newTimestamp, "MMM dd, yyyy"),
                ),
            )
            ctaEvents.emit(CallToActionEvent.DismissAction)
        }
    }

    /**
     * Ends the URL flow: the first UrlViewType row gets the url as its description and button and
     * is selected. The post then saves a Url link whose buttonName reads name, " • ", then url.
     */
    fun onUrlAdded(url: String, buttonName: String) {
        viewModelScope.launch {
            // Without a UrlViewType row nothing is saved and no DismissAction is sent.
            val position = feedState.value.items.indexOfFirst { it.viewType is UrlViewType }.takeIf { it >= 0 } ?: return@launch
            feedState.emit(
                feedState.value.copy(
                    items = feedState.value.items.mapIndexed { index, item ->
                        if (index == position) item.copy(
                            description = url,
                            viewType = UrlViewType(
                                title = buttonName,
                                url = url,
                            )
                        ) else {
                            item
                        }
                    },
                    selectedItemPosition = position,
                )
            )
            newFeedPostDataHolder.send(
                NewFeedPost(
                    link = FeedItemLink(
                        FeedItemLinkUrlAction(
                            url = url,
                            actionName = buttonName,
                        )
                    ),
                    subtitle = buttonName,
                    buttonName = "$buttonName • $url",
                ),
            )
            ctaEvents.emit(CallToActionEvent.DismissAction)
        }
    }

    /**
     * Acts only while the current event is AddUrlAction and ignores input otherwise. Spaces are
     * removed from the stored value, and error holds the Invalid message, or null when validation
     * returns anything else.
     */
    fun onUrlChange(value: String) {
        (ctaEvents.value as? AddUrlAction)?.let { action ->
            runSafely {
                ctaEvents.emit(
                    action.copy(
                        url = ActionUrl(
                            value = value.replace(" ", ""),
                            error = (validateInputFieldUseCase.validate(value, FieldType.URL) as? ValidationResult.Invalid)?.message,
                        ),
                    )
                )
            }
        }
    }

    /**
     * Acts only while a NameButtonAction is current and replaces only the name's value, keeping
     * the ActionUrl's other fields.
     */
    fun onButtonNameChange(value: String) {
        (ctaEvents.value as? NameButtonAction)?.let {
            viewModelScope.launch {
                ctaEvents.emit(it.copy(buttonName = it.buttonName.copy(value = value)))
            }
        }
    }

    /**
     * Moves from naming the button to entering the URL; the url starts with no error, so none is
     * shown until onUrlChange validates input.
     */
    fun onButtonNameAdded(value: String, url: String) {
        viewModelScope.launch {
            ctaEvents.emit(AddUrlAction(url = ActionUrl(url, null), buttonName = value))
        }
    }

    /**
     * After this, onUrlChange and onButtonNameChange ignore input, because the current event is no
     * longer AddUrlAction or NameButtonAction.
     */
    fun acknowledgeEvent() {
        viewModelScope.launch { ctaEvents.emit(RefreshAction) }
    }

    private fun viewState() = FeedCallToActionViewState(
        items = emptyList(),
        selectedItemPosition = 0,
    )

    /**
     * Builds the rows once the base class has handled onCreate for the observed lifecycle.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        initData()
    }
}

/*
 * Loads unread notifications once when the view model is built, publishes the unread count,
 * renders them as date-grouped list rows and then marks everything read on the server. Each click
 * handler finds the clicked row's notification in the cached list by id and reports one-shot UI
 * events through a state flow, which the UI resets with acknowledgeEvent. Accepting or declining a
 * buddy request calls the buddy repository, removes the item from the cache, re-renders it and
 * shows an info dialog. Declining takes two steps: onDeclineBuddyRequestClick emits ItemUpdated,
 * and declineBuddyRequest acts only while that event is still current. Subclasses supply the
 * navigation and can hook resolved requests and triggered actions.
 */
package com.evsara.shared.presentation.ui.notifications

import actions.NotificationAction.ActionKind
import androidx.lifecycle.viewModelScope
import avatar.AvatarModel
import buddy.BuddyRepository
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import datetime.DateUtils
import dialog.DialogData
import dialog.DialogData.DialogType
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import notificationdata.NotificationsRepository
import notificationmodel.Notification
import notificationui.NotificationEvent
import notificationui.NotificationListItem
import notificationui.NotificationsState
import resources.SharedRes.StringRes

abstract class BaseNotificationsViewModel(
    private val notificationsRepository: NotificationsRepository,
    private val buddyRepository: BuddyRepository,
    private val dateUtils: DateUtils,
) : BaseSharedViewModel() {
    private val _contentState = MutableStateFlow<NotificationsState>(NotificationsState.Loading)
    val contentState: StateFlow<NotificationsState> get() = _contentState

    /**
     * A StateFlow does not re-emit a value equal to the current one, so the UI must reset it to
     * Idle through acknowledgeEvent before the same event can be delivered again.
     */
    private val _notificationEvents = MutableStateFlow<NotificationEvent>(NotificationEvent.Idle)
    val notificationEvents: StateFlow<NotificationEvent> get() = _notificationEvents

    /**
     * replay = 1 lets a collector that subscribes after loading still receive the last unread
     * count.
     */
    private val _unreadCount = MutableSharedFlow<Int>(replay = 1)
    val unreadCount: MutableSharedFlow<Int> get() = _unreadCount

    /**
     * Cache that every click handler searches by id; removeNotification replaces it with a new
     * list rather than changing it in place.
     */
    private var notifications: List<Notification> = emptyList()

    init {
        initData()
    }

    private fun initData() {
        runSafely {
            // Only unread notifications are requested, so the screen lists just the items that
            // were unread at load time.
            val result = notificationsRepository.fetchNotifications(unreadOnly = true)

            unreadCount.emit(result.unreadCount)
            notifications = result.notifications
            _contentState.emit(notifications.toUiState())

            // This runs after the rows are built, so the rows keep the isRead flags from the
            // fetch.
            markAllAsRead()
        }
    }

    fun markAllAsRead() {
        runSafely(createScope()) {
            notificationsRepository.markAllAsRead()
        }
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            _notificationEvents.emit(NotificationEvent.Idle)
        }
    }

    fun onNotificationClick(item: NotificationListItem.NotificationRow) {
        viewModelScope.launch {
            val notification = notifications.firstOrNull { it.id == item.id }
            // Returns without any event when the id is no longer cached or the type is not
            // Labelled, so tapping buddy-request or plain rows does nothing.
            val notificationType = notification?.type as? Notification.Type.Labelled ?: return@launch
            _notificationEvents.emit(NotificationEvent.Processing)
            // The event stays Processing for these 50 ms and afterwards until the UI acknowledges
            // it.
            delay(NOTIFICATION_CLICK_DELAY_MS)
            openNotificationTarget(notificationType)
        }
    }

    fun onActionClick(item: NotificationListItem.NotificationRow) {
        val notification = notifications.find { it.id == item.id } ?: return
        val action = notification.action ?: return

        viewModelScope.launch {
            // The link is resolved for both kinds so the hook below gets a single string, for
            // example the url of a Web action.
            val actionLink = when (val actionKind = action.kind) {
                is ActionKind.Deeplink -> actionKind.link
                is ActionKind.Web -> actionKind.url
            }

            // Deeplinks are handed to the UI as a Navigate event, while web links go through
            // Processing and the subclass's openExternalLink.
            when (val actionKind = action.kind) {
                is ActionKind.Deeplink ->
                    _notificationEvents.emit(NotificationEvent.Navigate(actionKind.link))

                is ActionKind.Web -> {
                    _notificationEvents.emit(NotificationEvent.Processing)
                    delay(NOTIFICATION_CLICK_DELAY_MS)
                    openExternalLink(actionKind.url)
                }
            }

            // Called only after the navigation event or the external open has been issued.
            onNotificationActionTriggered(
                notificationTitle = notification.title,
                actionName = action.name,
                link = actionLink,
            )
        }
    }

    fun onAcceptBuddyRequestClick(item: NotificationListItem.NotificationRow) {
        val notification = notifications.find { it.id == item.id } ?: return
        val buddyRequest = notification.type as? Notification.Type.BuddyRequest ?: return

        runSafely(
            createScope(),
            {
                // The handler passed to runSafely resets the event to Idle and returns false.
                acknowledgeEvent()
                false
            },
        ) {
            // The row is dismissed before the repository call; the cache removal and the dialog
            // only follow if acceptBuddyRequest returns without throwing.
            _notificationEvents.emit(NotificationEvent.Dismiss(item.id))

            buddyRepository.acceptBuddyRequest(buddyRequest.requestId)
            removeNotification(item.id)

            _notificationEvents.emit(
                NotificationEvent.ShowDialog(
                    DialogData(
                        title = resourceProvider.getString(StringRes.buddyRequestDialogTitle),
                        message = resourceProvider.format(
                            StringRes.buddyRequestAcceptedMessage,
                            buddyRequest.displayName(),
                        ),
                        type = DialogType.Info,
                    ),
                ),
            )
        }
    }

    /**
     * First step of declining: it only publishes ItemUpdated with isBusy false, which
     * declineBuddyRequest later requires.
     */
    fun onDeclineBuddyRequestClick(item: NotificationListItem.NotificationRow) {
        val notification = notifications.find { it.id == item.id } ?: return
        val buddyRequest = notification.type as? Notification.Type.BuddyRequest ?: return

        viewModelScope.launch {
            _notificationEvents.emit(
                NotificationEvent.ItemUpdated(item, buddyRequest.displayName(), isBusy = false),
            )
        }
    }

    fun declineBuddyRequest(item: NotificationListItem.NotificationRow) {
        val notification = notifications.find { it.id == item.id } ?: return
        val buddyRequest = notification.type as? Notification.Type.BuddyRequest ?: return
        // If the event has since been acknowledged or replaced, the decline is dropped.
        val loadingState =
            _notificationEvents.value as? NotificationEvent.ItemUpdated ?: return

        runSafely(
            createScope(),
            {
                // The handler passed to runSafely puts the same item back with isBusy false.
                _notificationEvents.emit(loadingState.copy(isBusy = false))
                false
            },
        ) {
            _notificationEvents.emit(loadingState.copy(isBusy = true))

            buddyRepository.declineBuddyRequest(buddyRequest.requestId)
            // Only the decline path calls this hook; accepting does not.
            onBuddyRequestResolved()
            removeNotification(item.id)

            _notificationEvents.emit(
                NotificationEvent.ShowDialog(
                    DialogData(
                        title = resourceProvider.getString(StringRes.buddyRequestDialogTitle),
                        message = resourceProvider.getString(StringRes.buddyRequestDeclinedMessage),
                        type = DialogType.Info,
                    ),
                ),
            )
        }
    }

    private suspend fun removeNotification(id: Int) {
        // While the state is Loading or Empty the cache is left unchanged as well.
        if (_contentState.value !is NotificationsState.Content) return
        notifications = notifications.toMutableList()
            .apply { removeAll { it.id == id } }
            .toList()
        // Removing the last notification turns the state into Empty through toUiState.
        _contentState.emit(notifications.toUiState())
    }

    protected open fun onBuddyRequestResolved() = Unit

    protected open fun onNotificationActionTriggered(
        notificationTitle: String,
        actionName: String,
        link: String,
    ) = Unit

    protected abstract fun openNotificationTarget(type: Notification.Type)

    protected abstract fun openExternalLink(url: String)

    private fun List<Notification>.toUiState(): NotificationsState {
        if (isEmpty()) return NotificationsState.Empty

        // Newest first, grouped by formatted day; groupBy keeps first-seen order, so groups stay
        // newest first. Example: two items today and one yesterday give header, row, divider, row,
        // header, row, because a divider never follows the last row of a group.
        val rows = sortedByDescending { it.date }
            .groupBy { dateUtils.format(it.date, "EEE, MMM dd") }
            .flatMap { (date, rows) ->
                listOf(NotificationListItem.DateHeader(date)) + rows.mapIndexed { index, notification ->
                    notification.toListItems(showDivider = index < rows.size - 1)
                }.flatten()
            }

        return NotificationsState.Content(rows)
    }

    private fun Notification.toListItems(showDivider: Boolean) =
        buildList {
            add(toListItem())
            if (showDivider) {
                add(NotificationListItem.Divider)
            }
        }

    private fun Notification.toListItem(): NotificationListItem.NotificationRow {
        // Labelled avatars are built from title and text together, all other types from the title
        // alone.
        val avatar = when (type) {
            is Notification.Type.Labelled -> AvatarModel("$title $text", title)

            else -> AvatarModel(title)
        }

        // Labelled rows get no subtitle, since their label text goes into the trailing slot; other
        // rows show text only when it is not blank.
        return NotificationListItem.NotificationRow(
            id = id,
            avatar = avatar,
            subtitle = when (type) {
                is Notification.Type.Labelled -> null
                else -> text.takeIf { it.isNotBlank() }
            },
            isRead = isRead,
            trailing = when (val notificationType = type) {
                Notification.Type.None -> NotificationListItem.NotificationRow.Trailing.None
                is Notification.Type.Labelled -> NotificationListItem.NotificationRow.Trailing.Label(notificationType.text)
                is Notification.Type.BuddyRequest -> NotificationListItem.NotificationRow.Trailing.Buddy(notificationType.requesterName)
            },
            actionName = action?.name,
        )
    }

    companion object {
        /**
         * Pause in milliseconds between emitting Processing and opening a target or an external
         * link.
         */
        private const val NOTIFICATION_CLICK_DELAY_MS = 50L
    }
}

package app.notifications.ui

import androidx.lifecycle.viewModelScope
import app.buddy.BuddyItem
import app.buddy.BuddyRequestAction
import app.buddy.NotificationsState
import app.core.TimeFormatter
import app.texts.AnnotatedTextViewData
import buddy.repository.BuddyRepository
import feed.NavigationAction
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import notification.Notification
import notification.repository.NotificationsRepository
import localization.ResourceIds
import alerts.AlertUi
import viewmodel.BaseSharedViewModel

abstract class BaseNotificationsViewModel(
    private val notificationsRepository: NotificationsRepository,
    private val buddyRepository: BuddyRepository,
    private val dateUtils: TimeFormatter
) : BaseSharedViewModel() {

    private val _uiState = MutableStateFlow<NotificationsState>(NotificationsState.NotificationsReset)
    val uiState: StateFlow<NotificationsState> get() = _uiState
    /**
     * Starts as DismissBuddyRequest, the same value acknowledgeEvent restores, meaning no pending
     * event.
     */
    private val _events = MutableStateFlow<BuddyRequestAction>(BuddyRequestAction.DismissBuddyRequest)
    val events: StateFlow<BuddyRequestAction> get() = _events

    val scrollIndexChannel: MutableSharedFlow<Int> = MutableSharedFlow(replay = 1)
    private var notifications: List<Notification> = emptyList()

    init {
        initData()
    }

    private fun initData() {
        runSafely {
            val data = notificationsRepository.fetchNotificationData(shouldRefresh = true)
            // The unread count is emitted before the list state; with replay = 1 a collector
            // subscribing later still receives it.
            scrollIndexChannel.emit(data.unreadCount)
            notifications = data.notifications

            _uiState.emit(notifications.buildSections())

            // Marking as read runs after the fetch so the unread count and isRead flags reflect
            // the state before this screen opened.
            markAllAsRead()
        }
    }

    fun markAllAsRead() {
        runSafely {
            notificationsRepository.markAllAsRead()
        }
    }

    fun onAcceptBuddyRequestClick(item: BuddyItem.BuddyItemType) {
        // Only NewBuddy notifications can be accepted; any other type or an unknown id returns
        // silently.
        val newBuddy = notifications
            .find { it.id == item.id }
            ?.type
            ?.let { it as? Notification.NotificationType.NewBuddy }
            ?: return

        runSafely(
            errorHandled = {
                acknowledgeEvent()
                false
            }
        ) {
            _events.emit(
                BuddyRequestAction.AcceptBuddyRequestLoading(id = item.id)
            )

            buddyRepository.acceptBuddyRequest(
                friendshipId = newBuddy.buddyId
            )

            // Removal happens before the success alert so the list no longer shows the request
            // when the alert appears. It is skipped when the state is not Data.
            removeNotification(notificationId = item.id)

            _events.emit(
                BuddyRequestAction.BuddyRequestOperationSuccess(
                    alertUI = AlertUi(
                        title = resourceProvider.getString(ResourceIds.Strings.successTitle),
                        message = resourceProvider.getFormattedString(
                            ResourceIds.Strings.buddyRequestAccepted,
                            newBuddy.fullName
                        ),
                        type = AlertUi.AlertType.DefaultAlertType
                    )
                )
            )
        }
    }

    fun onActionClick(item: BuddyItem.BuddyItemType) {
        val notification = notifications.find { it.id == item.id } ?: return
        val action = notification.action ?: return

        viewModelScope.launch {
            when (val actionType = action.type) {
                is NavigationAction.ActionTarget.Link -> {
                    _events.emit(BuddyRequestAction.OpenUrl(actionType.url))
                }

                is NavigationAction.ActionTarget.Navigation -> {
                    _events.emit(BuddyRequestAction.BuddyRequestIdle)
                    // Emitting BuddyRequestIdle replaces any pending event in the StateFlow first,
                    // so a later identical event is not swallowed by equality conflation; the 50
                    // ms pause lets collectors observe it before navigating.
                    delay(50)
                    openLink(actionType.deepLinkPath)
                }
            }

            // The reported link is the URL for Link targets and the deep-link path for Navigation
            // targets, and is reported after the event or navigation has been issued.
            val actionUrl = when (val actionType = action.type) {
                is NavigationAction.ActionTarget.Link -> actionType.url
                is NavigationAction.ActionTarget.Navigation -> actionType.deepLinkPath
            }
            onNotificationAction(notification.title, action.name, actionUrl)
        }
    }

    open fun onNotificationAction(
        notificationTitle: String,
        actionName: String,
        link: String
    ) {
        // NO-OP by default
    }

    open fun onDeclineSucceeded() {
        // NO-OP by default
    }

    fun onDeclineBuddyRequestClick(item: BuddyItem.BuddyItemType) {
        notifications
            .find { it.id == item.id }
            ?.let { it.type as? Notification.NotificationType.NewBuddy }
            ?.let { newBuddy ->
                viewModelScope.launch {
                    _events.emit(
                        BuddyRequestAction.DeclineBuddyRequestConfirmation(
                            item = item,
                            name = newBuddy.fullName,
                            isLoading = false
                        )
                    )
                }
            }
    }

    fun onNotificationClick(item: BuddyItem.BuddyItemType) {
      viewModelScope.launch {

          val notificationType = notifications.find { it.id == item.id }?.type

          if (notificationType is Notification.NotificationType.FeedItem) {
              _events.emit(BuddyRequestAction.BuddyRequestIdle)
              // Same idle-then-wait sequence as in onActionClick: the idle event clears the
              // previous event before openNotificationContent runs, giving collectors 50 ms to
              // react.
              delay(50)
              openNotificationContent(notificationType)
          }
      }
    }

    abstract fun openNotificationContent(notificationType: Notification.NotificationType)
    abstract fun openLink(link: String)

    private suspend fun removeNotification(notificationId: Int) {
        val uiState = _uiState.value

        // Only a loaded list is rebuilt; in Reset or Idle state the cached notifications stay
        // unchanged.
        if (uiState !is NotificationsState.Data) {
            return
        }

        val newNotifications = notifications.toMutableList().apply {
            // Removes every entry with this id, so duplicates disappear together; an unknown id
            // leaves the list as is but still re-emits the sections.
            removeAll { it.id == notificationId }
        }

        notifications = newNotifications.toList()

        _uiState.emit(notifications.buildSections())
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            _events.emit(BuddyRequestAction.DismissBuddyRequest)
        }
    }

    private fun List<Notification>.buildSections(): NotificationsState {
        // An empty list maps to NotificationsIdle rather than a Loaded state with no sections.
        // Removing the last notification therefore switches to Idle.
        return if (isEmpty()) {
            NotificationsState.NotificationsIdle
        } else {
            // Newest first, grouped under a header per formatted day, with dividers between items of a day
            val sections = sortedByDescending { it.publishDate }
                .groupBy { dateUtils.formatSystemZonedDateTime(it.publishDate, "EEE, MMM dd") }
                .flatMap { (header, dataForHeader) ->
                    (listOf(BuddyItem.Header(title = header)) +
                         dataForHeader.flatMapIndexed { index, notification ->

                            val textData = if (notification.type is Notification.NotificationType.FeedItem) {
                                // Feed items show title and description as one text with the title
                                // outlined, so they carry no separate subtitle below.
                                AnnotatedTextViewData(text = notification.title + " " + notification.description, annotatedPart = notification.title)
                            } else {
                                AnnotatedTextViewData(text = notification.title)
                            }

                            val subtitle = if (notification.type is Notification.NotificationType.FeedItem) {
                                null
                            } else {
                                // Blank descriptions become null so no empty subtitle is shown.
                                notification.description.takeIf { it.isNotBlank() }
                            }

                            listOfNotNull(
                                BuddyItem.BuddyItemType(
                                    id = notification.id,
                                    textData = textData,
                                    subtitle = subtitle,
                                    isRead = notification.isRead,
                                    avatar = when (val notificationType = notification.type) {
                                        Notification.NotificationType.Empty -> BuddyItem.BuddyItemType.Avatar.Empty
                                        is Notification.NotificationType.NewBuddy -> BuddyItem.BuddyItemType.Avatar.Picture(notificationType.profilePicture)
                                        is Notification.NotificationType.FeedItem -> BuddyItem.BuddyItemType.Avatar.Url(notificationType.profilePictureUrl)
                                    },
                                    actionName = notification.action?.name
                                ),
                                if (index < dataForHeader.size - 1) BuddyItem.Divider else null
                            )
                         }
                        )
                    }
            NotificationsState.Data(
                notifications = sections
            )
        }
    }

    fun declineBuddyRequest(item: BuddyItem.BuddyItemType) {
        val newBuddy = notifications
            .find { it.id == item.id }
            ?.type
            ?.let { it as? Notification.NotificationType.NewBuddy }
            ?: return

        // Declining only proceeds while the confirmation dialog state is current; if the event was
        // dismissed or replaced meanwhile, nothing happens. The captured action is reused to
        // toggle isLoading.
        val action = _events.value as? BuddyRequestAction.DeclineBuddyRequestConfirmation ?: return

        runSafely(
            errorHandled = {
                _events.emit(
                    action.copy(isLoading = false)
                )
                false
            }
        ) {
            _events.emit(action.copy(isLoading = true))

            buddyRepository.declineBuddyRequest(
                friendshipId = newBuddy.buddyId
            )

            // The hook runs before the notification is removed and the success alert is emitted.
            onDeclineSucceeded()

            removeNotification(item.id)

            _events.emit(
                BuddyRequestAction.BuddyRequestOperationSuccess(
                    alertUI = AlertUi(
                        title = resourceProvider.getString(ResourceIds.Strings.successTitle),
                        message = resourceProvider.getString(ResourceIds.Strings.buddyRequestDeclined),
                        type = AlertUi.AlertType.DefaultAlertType
                    )
                )
            )
        }
    }
}

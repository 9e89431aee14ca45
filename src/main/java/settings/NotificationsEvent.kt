package settings

/** The notification settings screen's events; AcknowledgeEvent is the idle one. */
sealed interface NotificationsEvent {
    /**
     * The value held when no event is pending, before and after each one.
     */
    data object AcknowledgeEvent : NotificationsEvent

    /** The user asked to unsubscribe from chat notifications: the confirm dialog shows. */
    data object UnsubscribeChatTokenEvent : NotificationsEvent

    /** Unsubscribing is under way: the row shows its progress indicator. */
    data object UnsubscribeChatsEvent : NotificationsEvent
}

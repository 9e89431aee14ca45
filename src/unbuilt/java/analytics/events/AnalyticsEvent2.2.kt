package analytics.events

import tracking.EventCategory

sealed class AnalyticsEvent2(
        val eventName: String,
        val category: EventCategory,
        val properties: AnalyticsProperties,
        val bypassesFilter: Boolean = false,
) : AnalyticsEvent {

    companion object {
        data class BookingDetails(
                val id: Int
        ) : AnalyticsEvent2(
                eventName = "booking_details_screen",
                category = EventCategory.BASIC,
                properties =
                        AnalyticsProperties().put("booking_id", id),
                bypassesFilter = true,
        )

        data class BookingShared(
                val id: Int,
                val timestamp: Long,
                val shareLocation: CardProperties.BookingEventType.ShareLocation,
        ) : AnalyticsEvent2(
                eventName = "tee_time_booking_shared",
                category = EventCategory.BASIC,
                properties =
                        AnalyticsProperties()
                                .put("booking_id", id)
                                .put("booking_timestamp", timestamp)
                                .put("share_location", shareLocation),
                bypassesFilter = true,
        )

        data class LeaveBookingSuccessfully(
                val id: Int
        ) : AnalyticsEvent2(
                eventName = "booking_left_booking_successfully",
                category = EventCategory.BASIC,
                properties =
                        AnalyticsProperties().put("booking_id", id),
                bypassesFilter = true,
        )

        data class PlayerAdded(
                val playersToAdd: Int,
                val totalPlayersAdded: Int,
        ) : AnalyticsEvent2(
                eventName = "tee_time_add_buddies_player_added",
                category = EventCategory.BASIC,
                properties =
                        AnalyticsProperties()
                                .put("players_to_add", playersToAdd)
                                .put("total_players_added", totalPlayersAdded),
        )

        data class PlayersUpdated(
                val playersToAdd: Int,
                val totalPlayersAdded: Int,
                val addedAllPlayers: Boolean,
        ) : AnalyticsEvent2(
                eventName = "tee_time_add_buddies_updated_successfully",
                category = EventCategory.BASIC,
                properties =
                        AnalyticsProperties()
                                .put("players_to_add", playersToAdd)
                                .put("total_players_added", totalPlayersAdded)
                                .put("added_all_players", addedAllPlayers),
        )
    }
}

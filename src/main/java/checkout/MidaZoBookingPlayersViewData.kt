package checkout

data class MidaZoBookingPlayersViewData(
    val totalPlayerCount: Int,
    val players: List<BookingPlayerItemViewData>,
    val canChangePlayers: Boolean
) {
    // The text ends right after the last value, without a closing parenthesis.
    override fun toString(): String =
        "MidaZoBookingPlayersViewData(totalPlayerCount=$totalPlayerCount, players=$players, " +
            "canChangePlayers=$canChangePlayers"
}

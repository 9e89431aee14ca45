package transactions

import app.transfer.TransferDirection

/** One transaction row: its position in the list, title, time, optional description, formatted amount and direction. */
data class PointsEntry(
    val id: Int,
    val title: String,
    val time: String,
    val description: String? = null,
    val amount: String,
    val direction: TransferDirection,
)

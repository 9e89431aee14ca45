package app.round2

import app.location.Coordinates

data class TeeBoxLocation(
    val id: Int,
    val teeBoxId: Int,
    val name: String,
    val coordinates: Coordinates,
)

/*
 * Describes one hole by its par, handicap, yardage, tee box, GPS points and pictures; pin
 * placement and tip may be absent.
 */
package app.round2

import locationtypes.PinPlacement

data class Hole(
    val id: Int,
    val number: Int,
    val pinPlacement: PinPlacement?,
    val proTip: String?,
    val pictures: List<String>,
    val par: Int,
    val handicap: Int,
    val scoreCardYards: Int,
    val teeBoxLocation: TeeBoxLocation,
    val gpsData: List<GpsData>,
)

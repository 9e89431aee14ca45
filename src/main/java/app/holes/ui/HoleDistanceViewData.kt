/*
 * Pairs a distance label with its already formatted distance text.
 */
package app.holes.ui

data class HoleDistanceViewData(val name: String, val distance: String)

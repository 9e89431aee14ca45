/*
 * Groups a hole's number, optional pin placement, tee boxes, green locations and picture strings.
 */
package app.course.model

import locationtypes.PinPlacement

data class HoleDetails(val id: Int, val number: Int, val pinPlacement: PinPlacement?, val updatedAt: Long?, val teeBoxLocation: List<TeeBoxLocation>, val greensLocations: List<GreenLocation>, val pictures: List<String>)

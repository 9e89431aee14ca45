/*
 * Holds one view state; zoom defaults to 1 and rotation to 0, while both regions must be given.
 */
package app.style

import g4.s_2
import s2.f_2
import s2.i_2
import z1.m1_2

@m1_2
data class EnhancedZoomData(
    val zoom: Float = 1f,
    val pan: f_2 = f_2.c(),
    val rotation: Float = 0f,
    val imageRegion: i_2,
    val visibleRegion: s_2,
)

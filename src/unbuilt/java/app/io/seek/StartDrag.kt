package app.io.seek

import b3.z_2
import s2.f_2

/**
 * Start of a drag: the pointer id and, optionally, the offset where it began.
 */
internal data class StartDrag(
    val id: z_2,
    val offset: f_2? = null
)

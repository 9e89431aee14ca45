/*
 * Inline wrapper over a private Int whose companion snap constants are plain Ints rather than
 * instances.
 */
package app.snapping

import kotlin.jvm.JvmInline
import ur0.g_2

@g_2
@JvmInline
value class FinalSnappingItem internal constructor(
    private val value: Int,
) {
    companion object {
        val SnapStart: Int = 0
        val SnapCenter: Int = 1
        val SnapEnd: Int = 2
    }
}

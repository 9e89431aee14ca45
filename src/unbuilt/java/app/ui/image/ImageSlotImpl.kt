/*
 * Image slot whose composable c ignores modifier and options, calls executor with a fixed size (15
 * by 15 by default) and returns itself.
 */
package app.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import eg0.a_2
import tf0.l_2

internal class ImageSlotImpl(
    val size: IntSize = IntSize(
        15,
        15
    )) : a_2.b_2 {
    @Composable
    override fun c(
        modifier: Modifier,
        imageOptions: l_2,
        executor: @Composable (IntSize) -> Unit)
            : a_2 {
        executor.invoke(size)
        return this
    }
}

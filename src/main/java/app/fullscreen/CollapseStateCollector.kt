package app.fullscreen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

// Shows the toolbar again once the content is scrolled back to the top
internal class CollapseStateCollector(
    private val toolbarVisible: MutableState<Boolean>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Also reached after flinging back to the top even if the nested offset was still below
        // the threshold.
        if (value == 0) {
            toolbarVisible.value = true
        }
    }
}

/*
 * A Compose host view that lives in its own window-manager sub-window tied to another view's
 * window. The constructor copies the host view's lifecycle, view-model-store and saved-state
 * owners so composition works in the new window. It also sets a saveable-state key from the given
 * UUID. Callers call attachContent before addToWindow, because the composition is created on
 * attach only once the flag is set. dispose tears down the composition and removes the view.
 */
package app.fullscreen

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.R
import androidx.compose.ui.platform.AbstractComposeView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import java.util.UUID

@SuppressLint("ViewConstructor")
class FullScreenLayout(
    private val composeView: View,
    uniqueId: UUID,
    private val softInputMode: Int? = null
) : AbstractComposeView(composeView.context) {

    private val windowManager: WindowManager
    private val layoutParams: WindowManager.LayoutParams

    private var shouldCreateComposition = false
    /**
     * AbstractComposeView reads this on attach; it stays false until attachContent sets it, so
     * attaching earlier creates no composition.
     */
    public override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = shouldCreateComposition

    /**
     * Held in snapshot state so replacing the lambda recomposes Content.
     */
    private var content: @Composable () -> Unit by mutableStateOf({})

    init {
        windowManager = composeView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        layoutParams = createLayoutParams()

        id = android.R.id.content
        setViewTreeLifecycleOwner(composeView.findViewTreeLifecycleOwner())
        setViewTreeViewModelStoreOwner(composeView.findViewTreeViewModelStoreOwner())
        setViewTreeSavedStateRegistryOwner(composeView.findViewTreeSavedStateRegistryOwner())
        // Keys saved state by the UUID, so a recreated layout with the same UUID finds the same
        // saved entries.
        setTag(R.id.compose_view_saveable_id_tag, "CustomLayout:$uniqueId")
    }

    // Translucent sub-window of the host view's window that fills the whole screen.
    private fun createLayoutParams(): WindowManager.LayoutParams = WindowManager.LayoutParams().apply {
        type = WindowManager.LayoutParams.FIRST_SUB_WINDOW
        // The host's application window token makes this a sub-window of that window; it is read
        // once, when init builds the params.
        token = composeView.applicationWindowToken

        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.MATCH_PARENT
        format = PixelFormat.TRANSLUCENT
        flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        this@FullScreenLayout.softInputMode?.also { softInputMode = it }
    }

    @Composable
    override fun Content() {
        content()
    }

    fun dispose() {
        disposeComposition()
        setViewTreeLifecycleOwner(null)
        // Immediate removal detaches the view synchronously before dispose returns.
        windowManager.removeViewImmediate(this)
    }

    fun attachContent(parent: CompositionContext, content: @Composable () -> Unit) {
        setParentCompositionContext(parent)
        this.content = content
        shouldCreateComposition = true
    }

    fun setShouldCreateComposition(value: Boolean) {
        shouldCreateComposition = value
    }

    fun addToWindow() {
        windowManager.addView(this, layoutParams)
    }
}

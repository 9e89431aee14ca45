/*
 * Paints the hosting Activity's status and navigation bars while this is composed. The effect
 * walks the Context wrappers to the Activity, saves both bar colours and applies color. On
 * dispose, which happens on leaving composition and before re-running for a new color, it puts the
 * saved colours back.
 */
package app.ui.systembars

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext

/** Paints the status and navigation bars [color] while this is composed, and restores them after. */
@Composable
fun SystemBarsColor(color: Color) {
    val context = LocalContext.current
    DisposableEffect(color) {
        var base = context
        // With no Activity in the chain, window stays null and every later step does nothing.
        while (base !is Activity && base is ContextWrapper) base = base.baseContext
        val window = (base as? Activity)?.window
        val status = window?.statusBarColor
        val navigation = window?.navigationBarColor
        window?.statusBarColor = color.toArgb()
        window?.navigationBarColor = color.toArgb()
        onDispose {
            status?.let { window?.statusBarColor = it }
            navigation?.let { window?.navigationBarColor = it }
        }
    }
}

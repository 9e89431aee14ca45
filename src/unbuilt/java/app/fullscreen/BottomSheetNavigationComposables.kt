/*
 * Holds one composable that draws a single icon, tinted with iconColor from the app colors read
 * through MaterialTheme.getAppColors().
 */
package app.fullscreen

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import graphics.path.s3_2
import theme.getAppColors

object BottomSheetNavigationComposables {
    @Composable
    fun content() {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Icon(
            imageVector = s3_2.a(g1.a_2.b_2.a),
            contentDescription = null,
            tint = MaterialTheme.getAppColors().iconColor,
        )
    }
}

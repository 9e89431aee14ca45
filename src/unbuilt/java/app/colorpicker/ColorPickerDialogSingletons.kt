/*
 * Holds one shared composable lambda that draws the palette drawable as an icon, tinted with the
 * theme's primary app color and given no content description.
 */
package app.colorpicker

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.evsara.admin.R
import theme.getAppColors

internal object ColorPickerDialogSingletons {

    val colorPickerDialogLambda:  @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.palette),
            contentDescription = null,
            tint = MaterialTheme.getAppColors().primary
        )
    }
}

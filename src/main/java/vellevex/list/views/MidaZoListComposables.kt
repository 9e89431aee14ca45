/*
 * Supplies two composable slots, a header and a footer, meant to run inside lazy list items; each
 * shows a localized string as auto-sized title text in the primary text color, set off by the
 * theme's spacing height.
 */
package vellevex.list.views

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import localization.ResourceIds
import ui.styles2.appColors
import ui.styles2.appDimens
import ui.styles2.appTypography
import app.texts.autoSizeText

object MidaZoListComposables {

    /**
     * Draws the text first with a single spacing gap beneath it, so nothing separates its top
     * edge.
     */
    val headerSlot: @Composable LazyItemScope.() -> Unit = {
        val txt = stringResource(ResourceIds.DimenIds.velleVexHeader)
        autoSizeText(
            txt,
            color = MaterialTheme.appColors.textPrimary,
            style = MaterialTheme.appTypography.title
        )
        Spacer(
            Modifier
                .height(MaterialTheme.appDimens.spacing)
        )
    }

    /**
     * Mirrors the header, but puts a spacing gap above the text as well as below, so the footer is
     * padded on both sides.
     */
    val footerSlot: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            Modifier
                .height(MaterialTheme.appDimens.spacing)
        )
        val textSpaceToAddYYPosition = stringResource(ResourceIds.DimenIds.velleVexFooter)
        autoSizeText(
            text = textSpaceToAddYYPosition,
            color = MaterialTheme.appColors.textPrimary,
            style = MaterialTheme.appTypography.title
        )
        Spacer(
            Modifier
                .height(MaterialTheme.appDimens.spacing)
        )
    }
}

/*
 * Draws a toolbar with a close icon at the start, caller-supplied title content in the middle and
 * a tappable minimize label at the end. The three pieces are stacked in one Box and placed by
 * alignment. Both click handlers are passed straight through, and the toolbar keeps no state of
 * its own.
 */
package scoring.round.views

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.transition.noRippleClickable
import androidx.compose.ui.res.stringResource
import com.evsara.admin.R as ResourceIds
import app.texts.AppText
import ui.styles2.appColors
import ui.styles2.appDimens
import ui.styles2.spacing
import ui.styles2.appTypography

@Composable
fun RoundToolbarLayout(
    titleContent: @Composable () -> Unit = {},
    onMinimizeClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // Children overlap instead of flowing in a row, so each one sets its own alignment. The height
    // is at least toolbarHeight and grows if the title content is taller.
    Box(
        modifier = Modifier.fillMaxWidth().heightIn(min = MaterialTheme.appDimens.toolbarHeight),
    ) {
        IconButton(
            onClick = onCloseClick,
            modifier = Modifier.align(Alignment.CenterStart),
        ) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }

        // The title spans the full width less 80dp on each side, so it stays centred on the whole
        // toolbar whatever the side controls measure.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 80.dp)
                .align(Alignment.Center),
            contentAlignment = Alignment.Center,
        ) {
            titleContent()
        }

        // The label has a fixed 96dp width with its text pushed to the end. Because
        // noRippleClickable follows the end padding in the chain, the tap area is the 96dp width
        // minus that padding.
        AppText(
            text = stringResource(ResourceIds.string.minimize),
            modifier = Modifier.width(96.dp)
                .padding(end = MaterialTheme.spacing.medium)
                .align(Alignment.CenterEnd)
                .noRippleClickable(onClick = onMinimizeClick),
            color = MaterialTheme.appColors.textPrimary,
            textAlign = TextAlign.End,
            style = MaterialTheme.appTypography.labelLarge,
        )
    }
}

/**
 * The preview uses the default empty title, so only the close icon and the minimize label render.
 */
@Preview(showBackground = true)
@Composable
fun RoundToolbarLayoutPreview() {
    RoundToolbarLayout(
        onMinimizeClick = {},
        onCloseClick = {},
    )
}

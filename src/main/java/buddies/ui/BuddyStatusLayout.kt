/*
 * Maps a buddy relationship status to a single action button. The status sets the button style,
 * label and enabled handling, and every click goes to the same onClick callback.
 */
package buddies.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.buddy2.BuddyStatus
import common.ui.buttons.OutlinedButton
import common.ui.buttons.TextButton
import com.evsara.admin.R
import ui.styles2.ButtonDimens
import ui.styles2.appColors
import ui.styles2.buttonDimens
import ui.styles2.spacing

/**
 * The caller decides what a click means for the current status. dimens defaults to the theme's
 * small button size, and modifier is applied to whichever button is shown.
 */
@Composable
fun BuddyStatusLayout(
    status: BuddyStatus,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    dimens: ButtonDimens.Dimens = MaterialTheme.buttonDimens.small,
    onClick: () -> Unit,
) {
    // Statuses not listed here fall to the else branch and render nothing.
    when (status) {
        // Pending actions (adding or accepting) use the text style with horizontal padding from
        // the theme spacing, while the two states below use the outlined style.
        BuddyStatus.NOT_BUDDIES -> TextButton(
            modifier = modifier,
            onClick = onClick,
            text = stringResource(R.string.AddFriend),
            color = MaterialTheme.appColors.contentColor,
            enabled = enabled,
            dimens = dimens,
            paddingValues = PaddingValues(horizontal = MaterialTheme.spacing.buttonHorizontal),
        )

        BuddyStatus.REQUEST_RECEIVED -> TextButton(
            modifier = modifier,
            onClick = onClick,
            text = stringResource(R.string.AcceptRequest),
            color = MaterialTheme.appColors.contentColor,
            enabled = enabled,
            dimens = dimens,
            paddingValues = PaddingValues(horizontal = MaterialTheme.spacing.buttonHorizontal),
        )

        BuddyStatus.REQUEST_SENT -> OutlinedButton(
            modifier = modifier,
            onClick = onClick,
            text = stringResource(R.string.RequestSent),
            color = MaterialTheme.appColors.contentColor,
            enabled = enabled,
            dimens = dimens,
        )

        BuddyStatus.BUDDIES -> OutlinedButton(
            modifier = modifier,
            onClick = onClick,
            text = stringResource(R.string.Buddies),
            color = MaterialTheme.appColors.contentColor,
            dimens = dimens,
        )

        else -> Unit
    }
}

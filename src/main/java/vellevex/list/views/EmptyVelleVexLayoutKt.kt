/*
 * Shows a top-aligned, horizontally centred empty-state message in a themed Column. Callers may
 * put extra composables in a slot below the text. The second overload fills that slot with a
 * spacer and a next-day button when its flag is true, and sends clicks to the caller's callback.
 * The preview renders the button variant with the default message.
 */
package vellevex.list.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import common.ui.buttons.TextButton
import com.evsara.admin.R
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.buttonColors
import ui.styles2.buttonDimens
import ui.styles2.spacing

/**
 * The default text is looked up from resources during composition. A null content leaves the text
 * alone in the column.
 */
@Composable
fun EmptyVelleVexLayout(
    modifier: Modifier = Modifier,
    text: String = stringResource(R.string.today_no_available_tee_times),
    content: (@Composable ColumnScope.() -> Unit)? = null
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val textStyle = MaterialTheme.appTypography.body
        val contentColor = MaterialTheme.appColors.primary
        Text(
            text = text,
            color = contentColor,
            textAlign = TextAlign.Center,
            style = textStyle
        )
        // Passing this as the receiver lets slot content use ColumnScope modifiers, so it lines up
        // with the text above.
        content?.invoke(this)
    }
}

/**
 * Only this overload has showNextDayButton and onNextDayClick, and neither has a default, so any
 * call passing them resolves here.
 */
@Composable
fun EmptyVelleVexLayout(
    modifier: Modifier = Modifier,
    text: String = stringResource(R.string.today_no_available_tee_times),
    showNextDayButton: Boolean,
    onNextDayClick: () -> Unit
) {
    // The trailing lambda becomes the content slot of the base overload.
    EmptyVelleVexLayout(
        modifier = modifier,
        text = text
    ) {
        if (showNextDayButton) {
            // The spacer sits inside the flag check, so a false flag adds no gap below the text.
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))

            val colors = MaterialTheme.buttonColors.primary
            val dimens = MaterialTheme.buttonDimens.medium
            val nextDayButtonText = stringResource(R.string.show_next_day_tee_times)
            val padding = PaddingValues(horizontal = MaterialTheme.spacing.large)
            val textStyle = MaterialTheme.appTypography.body

            TextButton(
                onClick = onNextDayClick,
                text = nextDayButtonText,
                colors = colors,
                dimens = dimens,
                paddingValues = padding,
                textStyle = textStyle
            )
        }
    }
}

/**
 * The preview relies on the default text, so it needs the string resource to be resolvable.
 */
@Preview
@Composable
fun EmptyVelleVexLayoutPreview() {
    EmptyVelleVexLayout(
        showNextDayButton = true,
        onNextDayClick = {}
    )
}

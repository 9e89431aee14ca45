/*
 * Renders one row for entering a stroke count from a RoundStrokesViewData. While loading, the left
 * side shows a spinner with a caption; otherwise it shows a strokes heading. The right side always
 * holds a quantity picker whose changes go straight to onScoreChange. ScoreStatusLayout is the
 * private helper that lays out the loading state, and the preview feeds the row data from
 * ParProvider.
 */
package scoring.round.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.holes.ui.RoundStrokesViewData
import app.texts.autoSizeText as AutosizeText
import app.ui.quantitypicker.LargeQuantityPickerLayout
import com.evsara.admin.R
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.spacing

@Composable
fun RoundStrokesLayout(
    data: RoundStrokesViewData,
    onScoreChange: (Int) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = MaterialTheme.spacing.medium,
                vertical = MaterialTheme.spacing.medium
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // While loading, the status row takes weight 1f and so fills the leftover width, which
        // keeps the picker at the end. The heading branch has natural width and relies on
        // SpaceBetween instead.
        if (data.isLoading) {
            ScoreStatusLayout(
                Modifier.weight(1f),
                stringResource(R.string.loading)
            ) {
                CircularProgressIndicator()
            }
        } else {
            AutosizeText(
                text = stringResource(R.string.strokes),
                style = MaterialTheme.appTypography.subtitle,
                fontSize = 17.sp,
                color = MaterialTheme.appColors.textPrimary
            )
            Spacer(modifier = Modifier.width(4.dp))
        }

        // The picker is drawn in both states, so taps can still reach onScoreChange while loading.
        // The minus button is hidden until a score is set. It is enabled only when both flags are
        // true, so it is never enabled while hidden.
        LargeQuantityPickerLayout(
            label = data.label,
            count = data.score,
            showMinus = data.isScoreSet,
            minusEnabled = data.isMinusEnabled && data.isScoreSet,
            plusEnabled = data.isPlusEnabled,
            onChange = onScoreChange
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun RoundStrokesLayoutPreview(
    @PreviewParameter(ParProvider::class) data: RoundStrokesViewData
) {
    // The no-op callback means picker taps in the preview change nothing.
    RoundStrokesLayout(data, {})
}

@Composable
private fun ScoreStatusLayout(
    modifier: Modifier = Modifier,
    label: String,
    content: @Composable RowScope.() -> Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Content is emitted before the label, so the indicator sits left of its caption.
        content()
        AutosizeText(
            text = label,
            style = MaterialTheme.appTypography.caption,
            color = MaterialTheme.appColors.textPrimary
        )
    }
}

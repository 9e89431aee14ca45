/*
 * Renders a round's score card: a large auto-sized score on the left and, in a column on the
 * right, two comparison rows for target score and par. Each row passes a text and its value to
 * AnnotatedText with an accent spanColor, then adds an optional difference badge. All values
 * arrive as preformatted strings in RoundSummaryScoreViewData, and nothing is computed here.
 */
package app.scoring.summary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evsara.admin.R
import app.texts.AnnotatedText
import app.texts.AnnotatedTextViewData
import app.texts.autoSizeText as AutoSizeText
import ui.styles2.appColors
import ui.styles2.appDimens
import ui.styles2.appTypography
import ui.styles2.spacing

/**
 * The caller's modifier comes first, so its size or placement applies outside the surface
 * background and inner padding added here.
 */
@Composable
internal fun RoundSummaryScoreLayout(
    modifier: Modifier = Modifier,
    data: RoundSummaryScoreViewData,
    color: Color = MaterialTheme.appColors.primaryText
) {
    // SpaceBetween pins the score to the start edge and the comparison column to the end edge.
    Row(
        modifier = modifier
            .background(
                MaterialTheme.appColors.surface,
                RoundedCornerShape(MaterialTheme.appDimens.cardCornerRadius)
            )
            .padding(MaterialTheme.spacing.medium),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AutoSizeText(
            text = data.score,
            color = color,
            style = MaterialTheme.appTypography.title
        )
        // Keeps a minimum gap when the score and the column nearly fill the width.
        Spacer(modifier = Modifier.width(MaterialTheme.spacing.small))
        Column {
            // The target value is both formatted into the string resource and passed as the second
            // argument, which AnnotatedText receives alongside the full text.
            ScoreLayout(
                data = AnnotatedTextViewData(
                    stringResource(R.string.target_score_with_value, data.targetScore),
                    data.targetScore
                ),
                label = data.scoreOverTargetScore
            )
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
            // Par text is built by appending ": " and the value to the resource string, so par
            // "72" gives "<label>: 72".
            ScoreLayout(
                data = AnnotatedTextViewData(
                    "${stringResource(R.string.par_with_value)}: ${data.par}",
                    data.par
                ),
                label = data.scoreOverPar
            )
        }
    }
}

@Preview
@Composable
internal fun RoundSummaryScorePreview() {
    // Sample data: score 84 against target 85 and par 72, with differences "-1" and "+13" given as
    // strings rather than derived.
    RoundSummaryScoreLayout(
        data = RoundSummaryScoreViewData(
            score = "84",
            targetScore = "85",
            scoreOverTargetScore = "-1",
            par = "72",
            scoreOverPar = "+13"
        )
    )
}

/**
 * A null label leaves only the annotated text in the row.
 */
@Composable
private fun ScoreLayout(data: AnnotatedTextViewData, label: String?) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        AnnotatedText(
            data = data,
            style = MaterialTheme.appTypography.label,
            color = MaterialTheme.appColors.secondaryText,
            spanColor = MaterialTheme.appColors.accent
        )
        // A fixed 4dp gap, independent of theme spacing.
        Spacer(modifier = Modifier.width(4.dp))
        // Difference badge, shown only when a value is present
        label?.let {
            // Width is clamped to 23–36dp so short differences share one pill size while longer
            // ones stop growing at 36dp.
            Box(
                modifier = Modifier
                    .widthIn(23.dp, 36.dp)
                    .background(MaterialTheme.appColors.badgeBackground, RoundedCornerShape(8.5.dp))
                    .padding(vertical = 2.dp),
                contentAlignment = Alignment.Center
            ) {
                // The badge reuses the label style but overrides the font size to 11sp.
                AutoSizeText(
                    text = it,
                    color = MaterialTheme.appColors.accent,
                    style = MaterialTheme.appTypography.label.copy(fontSize = 11.sp)
                )
            }
        }
    }
}

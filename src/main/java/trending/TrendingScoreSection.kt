package trending

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.scoring.summary.ScoreLayout
import com.evsara.admin.R
import ui.styles2.appColors
import ui.styles2.appTypography

/**
 * The scorecard's trending score (the round's projected total, the TrendingScore the backend sends)
 * under its label, with its difference to par as the score's badge when there is one.
 */
@Composable
fun TrendingScoreSection(
    trendingScore: String,
    trendingScoreOverPar: String?,
) {
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // The label comes first, so it sits above the score, and both are centred across the full
        // width.
        Text(
            text = stringResource(R.string.trending_score),
            color = MaterialTheme.appColors.secondaryText,
            style = MaterialTheme.appTypography.caption,
        )
        // A null over-par text is passed through unchanged as the subtitle.
        ScoreLayout(score = trendingScore, subtitle = trendingScoreOverPar)
    }
}

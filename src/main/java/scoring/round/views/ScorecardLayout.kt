/*
 * Shows a round's scorecard in a full-height modal bottom sheet. ScorecardLayout stacks the
 * trending score, the target score, the game date, the course title and details, the hole grid and
 * a close button. ScoreLayout draws the front row and, when the back list has entries, a separated
 * back row. Each row goes through HoleScoresLayout, which places a label column, one
 * HoleScoreDetailsLayout per hole and the row total. The same onDismiss callback is given to both
 * the sheet and the close button.
 */
package scoring.round.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import common.ui.buttons.AppButton as PrimaryButton
import ui.indicators.HorizontalSeparatorLine
import ui.indicators.VerticalSeparatorLine
import com.evsara.admin.R
import app.holes.ui.ScorecardViewData
import app.holes.ui.ScorecardViewData.HoleScore
import app.holes.ui.ScorecardViewData.NineHoleScores
import app.fullscreen.FullHeightModalBottomSheetScreenWithXButton
import app.feed.injection.SpacedContent
import app.texts.AnnotatedText
import app.texts.AnnotatedTextViewData
import app.texts.autoSizeText as AutoSizeText
import ui.styles2.buttonColors
import ui.styles2.appColors
import ui.styles2.spacing
import ui.styles2.appTypography
import trending.TrendingScoreSection

/**
 * One hole's column: its number, par and score stacked with 10dp between them and centred
 * horizontally, filling the height its parent row grants.
 */
@Composable
private fun HoleScoreDetailsLayout(
  score: HoleScore,
) {
  Column(modifier = Modifier.fillMaxHeight(),
    verticalArrangement = Arrangement.spacedBy(10.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Text(
      "${score.number}",
      color = MaterialTheme.appColors.secondaryText,
      style = MaterialTheme.appTypography.headlineLarge,
    )
    Text(
      "${score.par}",
      color = MaterialTheme.appColors.primaryColor,
      style = MaterialTheme.appTypography.headlineLarge,
    )
    // Text returns Unit, which is non-null, so the let result is never null and the elvis branch
    // runs only when score.score itself is null. A hole with no score then shows the score_missing
    // string in gray at the same size as a real score.
    score.score?.let {
    Text(
      "${score.score}",
      color = MaterialTheme.appColors.primaryColor,
      fontSize = 13.sp,
      style = MaterialTheme.appTypography.titleMedium,
    )
    }?: Text(
      stringResource(R.string.score_missing),
      color = Color.Gray,
      fontSize = 13.sp,
      style = MaterialTheme.appTypography.titleMedium,
    )
  }
}

/**
 * One row of the scorecard: a column of row labels, one column per hole and
 * the total for the row at the end.
 */
@Composable
private fun HoleScoresLayout(modifier: Modifier = Modifier, title: String, scores: List<HoleScore>) {
  // IntrinsicSize.Max makes the row as tall as its tallest child. The fillMaxHeight label column,
  // hole row and separator then all stretch to the height of the hole columns.
  Row(
    modifier = modifier.height(IntrinsicSize.Max).fillMaxWidth(),
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // SpaceBetween over the full row height spreads the three 16dp label boxes from top to bottom,
    // beside the three texts of each hole column. Each label auto-sizes between 9sp and 7sp so it
    // stays inside its box.
    Column(
      modifier = Modifier.fillMaxHeight(),
      verticalArrangement = Arrangement.SpaceBetween,
    ) {
      Box(modifier = Modifier.height(16.dp), contentAlignment = Alignment.Center) {
        AutoSizeText(
          stringResource(R.string.hole_label),
          color = MaterialTheme.appColors.secondaryText,
          fontSize = 9.sp,
          minFontSize = 7.sp,
          style = MaterialTheme.appTypography.headlineLarge,
        )
      }
      Box(modifier = Modifier.height(16.dp), contentAlignment = Alignment.Center) {
        AutoSizeText(
          stringResource(R.string.par_label),
          color = MaterialTheme.appColors.primaryColor,
          fontSize = 9.sp,
          minFontSize = 7.sp,
          style = MaterialTheme.appTypography.headlineLarge,
        )
      }
      Box(modifier = Modifier.height(16.dp), contentAlignment = Alignment.Center) {
        AutoSizeText(
          stringResource(R.string.score_label),
          color = MaterialTheme.appColors.primaryColor,
          fontSize = 9.sp,
          minFontSize = 7.sp,
          style = MaterialTheme.appTypography.titleMedium,
        )
      }
    }
    // weight(1f) gives the hole area all width left after the label column and the fixed 60dp
    // total cell. Inside it the spacers (0.06 each) and the hole row (1) share that width in the
    // ratio 0.06:1:0.06. For a leftover width of 224dp, each spacer gets 12dp and the holes get
    // 200dp.
    Row(
      modifier = Modifier.fillMaxHeight().fillMaxWidth().weight(1f),
      horizontalArrangement = Arrangement.SpaceBetween,
    ) {
      Spacer(modifier = Modifier.weight(0.06f))
      Row(
        modifier = Modifier.weight(1f),
        horizontalArrangement = Arrangement.SpaceBetween,
      ) {
        // One column per list entry, with no limit on the count. SpaceBetween pushes the first and
        // last columns to the edges and spreads the rest evenly.
        scores.forEach {
           HoleScoreDetailsLayout(score = it)
        }
      }
      Spacer(modifier = Modifier.weight(0.06f))
    }
    // The total cell is fixed at 60dp, so a long title shrinks from 17sp toward 15sp instead of
    // squeezing the hole columns. The vertical separator fills the row height set by the intrinsic
    // measurement above.
    Row(
      modifier = Modifier.width(60.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      VerticalSeparatorLine(Modifier.fillMaxHeight())
      Box(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp),
        contentAlignment = Alignment.Center,
      ) {
        AutoSizeText(
          title,
          color = MaterialTheme.appColors.primaryColor,
          fontSize = 17.sp,
          minFontSize = 15.sp,
          style = MaterialTheme.appTypography.titleLarge,
        )
      }
    }
  }
}

@Preview(showBackground = true)
@Composable
private fun RoundNavigationLayoutPreview() {
  // The second argument "86" is the part of the sentence that AnnotatedText colours with
  // spanColor.
  val targetScore = AnnotatedTextViewData("Target Score: 86", "86")
  val frontScores = listOf(
    HoleScore(1, score = 2, par = "2"),
    HoleScore(2, score = 2, par = "4"),
    HoleScore(3, score = 2, par = "1"),
    HoleScore(4, score = 2, par = "3"),
    HoleScore(5, score = 2, par = "2"),
    HoleScore(6, score = 2, par = "4"),
    HoleScore(7, score = 2, par = "3"),
    HoleScore(8, score = 2, par = "4"),
    HoleScore(9, score = 2, par = "2"),
  )
  // Totals are passed in as given and are not summed from the hole scores. 20 here is not 9 × 2.
  val front = NineHoleScores(totalCardScore = 20, frontScores)
  // Holes 16 to 18 have null scores so the preview shows the missing-score text.
  val backScores =
    listOf(
      HoleScore(10, score = 2, par = "2"),
      HoleScore(11, score = 2, par = "4"),
      HoleScore(12, score = 2, par = "1"),
      HoleScore(13, score = 2, par = "3"),
      HoleScore(14, score = 2, par = "2"),
      HoleScore(15, score = 2, par = "4"),
      HoleScore(16, score = null, par = "3"),
      HoleScore(17, score = null, par = "4"),
      HoleScore(18, score = null, par = "2"),
    )
  val back = NineHoleScores(totalCardScore = 17, backScores)
  ScorecardLayout(
    ScorecardViewData(
      "86",
      "1",
      targetScore,
      "Nov 13, 2022",
      "Langdon Farms (18)",
      "6 Holes Par: 66 White Tee (270 Yards)",
      front,
      back,
    ),
  ) {}
}

/**
 * Stacks the two scorecard rows under a horizontal separator. Each row's title is its
 * totalCardScore turned into a string.
 */
@Composable
private fun ScoreLayout(
  modifier: Modifier = Modifier,
  front: NineHoleScores,
  back: NineHoleScores,
) {
  Column(
    modifier = modifier,
  ) {
    HorizontalSeparatorLine()
    Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
    // The front row is drawn even when its list is empty, unlike the back row below.
    HoleScoresLayout(title = front.totalCardScore.toString(), scores = front.cardScore)
    // The back row is only shown when there are back holes
    if (back.cardScore.isNotEmpty()) {
      Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
      HorizontalSeparatorLine()
      Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
      HoleScoresLayout(title = back.totalCardScore.toString(), scores = back.cardScore)
    }
  }
}

/**
 * The content lambda receives contentPadding from the sheet. Only its top value is applied; start,
 * end and bottom come from theme spacing.
 */
@Composable
fun ScorecardLayout(data: ScorecardViewData, onDismiss: () -> Unit) {
  FullHeightModalBottomSheetScreenWithXButton(
    stringResource(R.string.scorecard_title),
    onDismiss = onDismiss,
    modifier = Modifier.fillMaxWidth(),
  ) { contentPadding ->
    Column(
      modifier = Modifier.padding(
        start = MaterialTheme.spacing.medium,
        top = contentPadding.calculateTopPadding(),
        end = MaterialTheme.spacing.medium,
        bottom = MaterialTheme.spacing.medium,
      ),
    ) {
      Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
      // Both trending values are passed straight through from the view data, so this section
      // always appears.
      TrendingScoreSection(
        trendingScore = data.trendingScore,
        trendingScoreOverPar = data.trendingScoreOverPar,
      )

      AnnotatedText(
        data = data.targetScore,
        style = MaterialTheme.appTypography.headlineLarge,
        color = MaterialTheme.appColors.secondaryText,
        spanColor = MaterialTheme.appColors.primaryColor,
        textAlign = TextAlign.Center,
      )
      Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))

      Text(
        data.gameDate,
        color = MaterialTheme.appColors.secondaryText,
        fontSize = 13.sp,
        style = MaterialTheme.appTypography.titleMedium,
      )

      // SpacedContent is called with 4.dp and a plain Modifier between the date and the course
      // title. The following gaps use plain Spacers.
      SpacedContent(4.dp, Modifier)

      Text(
        data.courseTitle,
        color = MaterialTheme.appColors.primaryColor,
        fontSize = 17.sp,
        style = MaterialTheme.appTypography.titleLarge,
      )
      Spacer(modifier = Modifier.height(4.dp))
      Text(
        data.courseDetails,
        color = MaterialTheme.appColors.secondaryText,
        style = MaterialTheme.appTypography.headlineLarge,
      )
      Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
      // nineHoleScorecard becomes the front row and eighteenHoleScorecard the back row. The back
      // row therefore appears only when eighteenHoleScorecard.cardScore has entries.
      ScoreLayout(front = data.nineHoleScorecard, back = data.eighteenHoleScorecard)
      Spacer(modifier = Modifier.height(MaterialTheme.spacing.extraLarge))
      // The close button calls the same onDismiss that is passed to the bottom sheet.
      PrimaryButton(
        Modifier.fillMaxWidth(),
        onDismiss,
        stringResource(R.string.close),
        MaterialTheme.buttonColors.primary,
      )
    }
  }
}

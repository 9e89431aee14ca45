/*
 * Shows an end-of-round bottom sheet that summarizes a scored round and offers save and discard
 * actions. EndRoundScreen draws anything only when the given ScoreAction is ScoreData, and it
 * hands that score to RoundScoreLayout above a save button and a discard link. The sheet's
 * visibility lives in a MutableState that the sheet's own dismiss callback sets to false, while
 * the caller's onDismiss is passed separately as onClose. The preview feeds sample round data with
 * saving disabled.
 */
package app.scoring.endround

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.checkout.state.ScoreAction
import app.fullscreen.BottomSheetScreenWithTitle
import app.scoring.summary.RoundScoreLayout
import app.scoring.summary.RoundViewData
import app.texts.autoSizeText
import app.transition.noRippleClickable
import common.ui.buttons.TextButton
import resources.ResourceIds
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.buttonColors
import ui.styles2.spacing

/**
 * showSheet defaults to a remembered true state, so the sheet is open on first composition unless
 * the caller hoists and supplies its own state. Only the bottom inset of contentPadding is used;
 * the other sides come from theme spacing.
 */
@Composable
fun EndRoundScreen(
    contentPadding: PaddingValues = PaddingValues(0.dp),
    showSheet: MutableState<Boolean> = remember { mutableStateOf(true) },
    viewState: ScoreAction,
    enabled: Boolean,
    onDismiss: () -> Unit,
    onSaveClick: () -> Unit,
    onDiscardClick: () -> Unit
) {
    // Any other ScoreAction variant composes nothing at all, not even an empty sheet.
    if(viewState is ScoreAction.ScoreData) {
        // The two dismiss paths differ: the sheet's onDismiss only flips showSheet locally, while
        // the caller's onDismiss is wired to onClose.
        BottomSheetScreenWithTitle(
            title = stringResource(ResourceIds.string.end_round_title),
            onDismiss = { showSheet.value = false },
            showSheet = showSheet,
            onClose = onDismiss,
            isDismissible = true,
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = MaterialTheme.spacing.small,
                            top = MaterialTheme.spacing.small,
                            end = MaterialTheme.spacing.small,
                            bottom = contentPadding
                                .calculateBottomPadding()
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.height(MaterialTheme.spacing.extraSmall))
                    RoundScoreLayout(
                        data = viewState.score
                    )
                    Spacer(modifier = Modifier.height(MaterialTheme.spacing.extraLarge))
                    // The enabled flag gates only this save button.
                    TextButton(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onSaveClick,
                        text = stringResource(ResourceIds.string.save_round),
                        colors = MaterialTheme.buttonColors.primary,
                        enabled = enabled
                    )
                    Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
                    // The discard link is not gated by enabled, so it stays clickable even while
                    // saving is disabled. It uses noRippleClickable, so tapping it shows no
                    // ripple.
                    autoSizeText(
                        text = stringResource(ResourceIds.string.discard_round),
                        modifier = Modifier.fillMaxWidth()
                            .noRippleClickable { onDiscardClick() },
                        color = MaterialTheme.appColors.primary,
                        textAlign = TextAlign.Center,
                        textStyle = MaterialTheme.appTypography.link
                    )
                    Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
                }
            }
        )
    }

}

@Preview
@Composable
fun EndRoundScreenPreview() {
    // enabled = false previews the disabled save button, and showSheet falls back to its default
    // so the sheet renders open.
    EndRoundScreen(
        viewState = ScoreAction.ScoreData(RoundViewData(
            date = "Nov 13",
            holesPlayed =15,
            teeUsed = "Green Tee",
            courseName = "Black Course",
            score = "82",
            scoreRelativeToHole = "+13"
        )),
        enabled = false,
        onDismiss = {},
        onSaveClick = {},
        onDiscardClick = {}
    )
}

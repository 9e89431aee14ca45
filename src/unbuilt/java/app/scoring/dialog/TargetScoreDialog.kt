package app.scoring.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.c
import androidx.compose.foundation.layout.e
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.scoring.model.ActionUrl
import app.shared.R
import common.ui.buttons.TextButton
import app.fullscreen.BottomSheetScreenWithTitle
import app.ui.textfield.TextFieldSource
import app.ui.textfield.UnderlinedTextFieldWithSource
import app.ui.theme.appButtonColors
import ui.styles2.appColors
import ui.styles2.appTypography
import app.ui.theme.dimens

/**
 * Stateless dialog: the caller owns the score value and its error, receives every edit through
 * onScoreChange and decides on submit and dismiss.
 */
@Composable
fun TargetScoreDialog(
    score: ActionUrl,
    onScoreChange: (String) -> Unit,
    onSubmitClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    // This state starts as true and is handed to the sheet as its readiness flag; nothing here
    // changes it.
    val isLoading = remember { mutableStateOf(true) }
    BottomSheetScreenWithTitle(
        title = stringResource(R.string.target_score_title),
        hidingOffset = 0.dp,
        isBottomSheetReady = isLoading,
        onDismiss = onDismiss,
        hideAndExecute = {
            focusRequester.e()
        },
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .e()
                .c()
                .padding(horizontal = MaterialTheme.dimens.horizontalPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.o,
        ) {
            Text(
                text = stringResource(R.string.target_score_description),
                modifier = Modifier.padding(horizontal = MaterialTheme.dimens.horizontalPadding),
                color = MaterialTheme.appColors.primaryColor,
                textAlign = TextAlign.a,
                style = MaterialTheme.appTypography.body,
            )
            Spacer(Modifier.height(MaterialTheme.dimens.itemSpacing))
            UnderlinedTextFieldWithSource(
                value = TextFieldSource.Value(score.value, score.value.length),
                onValueChange = onScoreChange,
                modifier = Modifier.focusRequester(focusRequester),
                label = stringResource(R.string.target_score_label),
                error = score.error,
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.b,
                    imeAction = ImeAction.b,
                ),
            )
            Spacer(Modifier.height(MaterialTheme.dimens.itemSpacing))
            // The button is enabled only while score.error is null, so submitting is blocked until
            // the current input passes validation; an empty value with no error still enables it.
            TextButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onSubmitClick,
                text = stringResource(R.string.target_score_submit),
                colors = MaterialTheme.appButtonColors.primary,
                enabled = score.error == null,
            )
        }
    }
}

@Preview
@Composable
fun TargetScoreDialogPreview() {
    // Preview with an empty value and no error, which renders the submit button enabled.
    TargetScoreDialog(
        score = ActionUrl(
            value = "",
        ),
        onScoreChange = {},
        onSubmitClick = {},
        onDismiss = {},
    )
}

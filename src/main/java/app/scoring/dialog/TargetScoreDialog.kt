/*
 * Shows a bottom sheet where the user types a target score and submits it. The dialog keeps no
 * score of its own: the caller passes the current text and error in an ActionUrl, gets each edit
 * through onScoreChange, and handles submit and dismiss through the other callbacks. Its only
 * local state is a focus requester tied to the text field and the sheet's visibility flag, both
 * kept across recompositions with remember.
 */
package app.scoring.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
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
import fielddata.ActionUrl
import com.evsara.admin.R
import common.ui.buttons.TextButton
import app.fullscreen.BottomSheetScreen
import app.ui.textfield.TextFieldContent
import app.ui.textfield.UnderlinedTextField
import ui.styles2.buttonColors
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.spacing

@Composable
fun TargetScoreDialog(
    score: ActionUrl,
    onScoreChange: (String) -> Unit,
    onSubmitClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    // Passed to BottomSheetScreen as its visible state. It starts true, so the sheet is asked to
    // show on first composition, and this function never changes it.
    val isLoading = remember { mutableStateOf(true) }
    // Dismiss requests go straight to the caller. Once the sheet is hidden, focus is freed on the
    // requester attached to the text field.
    BottomSheetScreen(
        title = stringResource(R.string.target_score_title),
        visible = isLoading,
        onDismiss = onDismiss,
        onHidden = {
            focusRequester.freeFocus()
        },
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .imePadding()
                .padding(horizontal = MaterialTheme.spacing.horizontalPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.target_score_description),
                modifier = Modifier.padding(horizontal = MaterialTheme.spacing.horizontalPadding),
                color = MaterialTheme.appColors.primaryColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.appTypography.body,
            )
            Spacer(Modifier.height(MaterialTheme.spacing.itemSpacing))
            // The field's content is rebuilt from score.value on every recomposition, so typed
            // text only appears once the caller passes back an updated score. No keyboard action
            // handler is given, so Done does not submit; submitting happens only through the
            // button.
            UnderlinedTextField(
                value = TextFieldContent.TextFieldValue(score.value, score.value.length),
                onValueChange = onScoreChange,
                modifier = Modifier.focusRequester(focusRequester),
                labelText = stringResource(R.string.target_score_label),
                supportingText = score.error,
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done,
                ),
            )
            Spacer(Modifier.height(MaterialTheme.spacing.itemSpacing))
            // Enabled only while score.error is null, so an error the caller sets both shows under
            // the field and blocks submission.
            TextButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onSubmitClick,
                text = stringResource(R.string.target_score_submit),
                colors = MaterialTheme.buttonColors.primary,
                enabled = score.error == null,
            )
        }
    }
}

@Preview
@Composable
fun TargetScoreDialogPreview() {
    // Renders the dialog with an empty value and no-op callbacks.
    TargetScoreDialog(
        score = ActionUrl(
            value = "",
        ),
        onScoreChange = {},
        onSubmitClick = {},
        onDismiss = {},
    )
}

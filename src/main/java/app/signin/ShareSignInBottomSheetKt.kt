/*
 * Shows a dismissible bottom sheet that asks to share the sign-in with a named facility, with a
 * headline, a description and a single confirm button. Visibility lives in a remembered Boolean
 * state that starts true and is passed to OnTopBottomSheetScreen. The confirm button runs the
 * caller's callback and then clears that state through ConfirmDismissAction. The preview passes
 * the no-op singletons in place of real callbacks.
 */
package app.signin

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import app.fullscreen.OnTopBottomSheetScreen
import app.texts.AnnotatedText
import app.texts.AnnotatedTextViewData
import common.ui.buttons.TextButton
import ui.styles2.buttonColors
import ui.styles2.buttonDimens
import ui.styles2.appColors
import ui.styles2.spacing
import ui.styles2.appTypography
import com.evsara.admin.R

/**
 * Bottom sheet that offers to share the sign-in with [facilityName].
 * Pressing the button calls [onButtonClick] and hides the sheet.
 */
@Composable
fun ShareSignInBottomSheet(
  facilityName: String,
  onButtonClick: () -> Unit,
  onDismiss: () -> Unit
) {
  // Starts as true and is remembered, so recomposition keeps the current value; the same state
  // object is handed to the sheet screen as its visibility and cleared by the confirm action.
  val showSheet = remember { mutableStateOf(true) }

  // onDismiss is passed straight to the sheet screen; the confirm path never calls it and only
  // sets showSheet to false.
  OnTopBottomSheetScreen(
      title = stringResource(R.string.share_sign_in_title), visible = showSheet, onDismiss = onDismiss
  ) {

    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = MaterialTheme.spacing.medium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
      Spacer(
          modifier = Modifier.height(MaterialTheme.spacing.small)
      )
      // facilityName is used twice: once formatted into the message string and once as the second
      // argument to AnnotatedTextViewData.
      val annotatedText = AnnotatedTextViewData(
        stringResource(R.string.share_sign_in_message, facilityName), facilityName
      )
      AnnotatedText(
          data = annotatedText,
          style = MaterialTheme.appTypography.headline,
          color = MaterialTheme.appColors.textPrimary,
          textAlign = TextAlign.Center
      )
      Spacer(
          modifier = Modifier.height(MaterialTheme.spacing.medium)
      )
      Text(
          text = stringResource(R.string.share_sign_in_description),
          textAlign = TextAlign.Center,
          style = MaterialTheme.appTypography.body,
          color = MaterialTheme.appColors.textSecondary,
        )
      Spacer(
          modifier = Modifier.height(MaterialTheme.spacing.large)
      )
      // Confirms, then hides the sheet; recreated only when the callback changes
      val onClick = remember(onButtonClick) {
        ConfirmDismissAction(
          onButtonClick, showSheet
        )
      }
      // Clicking runs the remembered action, so the caller's callback runs before the sheet's
      // visibility is set to false.
      TextButton(
          modifier = Modifier.fillMaxWidth(),
          onClick = onClick,
          text = stringResource(R.string.continue_button),
          colors = MaterialTheme.buttonColors.primary,
          dimens = MaterialTheme.buttonDimens.medium,
        )
      Spacer(
          modifier = Modifier.height(MaterialTheme.spacing.small)
      )
    }
  }
}

/**
 * Preview only; it uses the no-op singletons, so clicking or dismissing does nothing.
 */
@Preview
@Composable
private fun ShareSignInPreview() {
  ShareSignInBottomSheet(
      facilityName = "Riverview",
      onButtonClick = NoOpClickAction,
      onDismiss = NoOpDismissAction
  )
}

/*
 * Shows the user's first name, last name and email as read-only fields inside a scrollable toolbar
 * screen with a back button. The entry composable collects the view model's state and event flows.
 * The state goes to ViewStateLayout, which draws the fields only for the content state. An error
 * dialog event adds a warning alert. The fields never write back, so the screen only reflects what
 * the view model emits, and each field's error text appears as supporting text under it.
 */
package app.ui.personaldetails

import alerts.WarningAlert
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import com.evsara.admin.R
import com.evsara.admin.presentation.ui.account.personal.PersonalDetailsViewModel
import com.evsara.shared.presentation.ui.common.viewmodel.injectViewModel
import dialog.DialogState
import ui.styles2.spacing
import app.fullscreen.DefaultScrollableToolbarScreen
import fielddata.ActionUrl
import ui.styles2.appColors
import app.ui.textfield.UnderlinedTextField
import personaldetails.PersonalDetailsViewState

@Composable
fun PersonalDetailsScreen(model: PersonalDetailsViewModel = injectViewModel()) {
  // collectAsState recomposes the screen each time the view model's state flow emits.
  val uiState by model.state.collectAsState()
  // Events are held as state, so the alert stays shown for as long as the latest event is an
  // ErrorDialog and goes away only when the flow emits something else.
  val uiEvent by model.uiEvents.collectAsState()

  // The layout is drawn for every event, including while an alert is shown.
  ViewStateLayout(uiState)

  // Only ErrorDialog events produce UI here; any other event value draws nothing.
  when (val event = uiEvent) {
    is DialogState.ErrorDialog -> {
      WarningAlert(ui = event.alert)
    }

    else -> {}
  }
}

/**
 * Feeds a fixed content state straight into ViewStateLayout, bypassing the view model and the
 * event handling.
 */
@Preview
@Composable
private fun PersonalDetailsViewStatePreview() {
  val uiState = PersonalDetailsViewState.PersonalDetailsContent(
    firstName = ActionUrl("John"),
    lastName = ActionUrl("Doe"),
    email = ActionUrl("john@doe.com")
  )

  ViewStateLayout(uiState)
}

/**
 * Stacks the three fields with equal gaps; imePadding keeps them clear of the on-screen keyboard.
 * The Next keyboard action runs the default Next behaviour, moving focus on to the following
 * field.
 */
@Composable
private fun ViewStateDataLayout(content: PersonalDetailsViewState.PersonalDetailsContent) {
  Column(
    modifier = Modifier
      .fillMaxSize()
      .imePadding(),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // The fields only display the current values
    UnderlinedTextField(
      value = content.firstName.value,
      onValueChange = {},
      modifier = Modifier.fillMaxWidth(),
      labelText = stringResource(R.string.PersonalDetails_FirstNameLabel),
      readOnly = true,
      supportingText = content.firstName.error,
      keyboardOptions = KeyboardOptions.Default.copy(
        capitalization = KeyboardCapitalization.Words,
        imeAction = ImeAction.Next
      ),
      keyboardActions = KeyboardActions(onNext = { defaultKeyboardAction(ImeAction.Next) })
    )

    // Theme spacing gives the same gap between each pair of fields.
    Spacer(modifier = Modifier.height(MaterialTheme.spacing.fieldGap))

    UnderlinedTextField(
      value = content.lastName.value,
      onValueChange = {},
      modifier = Modifier.fillMaxWidth(),
      labelText = stringResource(R.string.PersonalDetails_LastNameLabel),
      readOnly = true,
      supportingText = content.lastName.error,
      keyboardOptions = KeyboardOptions.Default.copy(
        capitalization = KeyboardCapitalization.Words,
        imeAction = ImeAction.Next
      ),
      keyboardActions = KeyboardActions(onNext = { defaultKeyboardAction(ImeAction.Next) })
    )

    Spacer(modifier = Modifier.height(MaterialTheme.spacing.fieldGap))

    // The email field switches to an email keyboard and drops the word capitalization used by the
    // name fields.
    UnderlinedTextField(
      value = content.email.value,
      onValueChange = {},
      modifier = Modifier.fillMaxWidth(),
      labelText = stringResource(R.string.PersonalDetails_EmailLabel),
      readOnly = true,
      supportingText = content.email.error,
      keyboardOptions = KeyboardOptions.Default.copy(
        keyboardType = KeyboardType.Email,
        imeAction = ImeAction.Next
      ),
      keyboardActions = KeyboardActions(onNext = { defaultKeyboardAction(ImeAction.Next) }),
    )
  }
}

/**
 * Wraps every state in the toolbar screen, so the title and back button show even when the body is
 * empty for a non-content state.
 */
@Composable
private fun ViewStateLayout(state: PersonalDetailsViewState) {
  // rememberScrollState keeps the scroll position across recompositions, and the title uses the
  // theme's background colour.
  DefaultScrollableToolbarScreen(
    title = stringResource(R.string.PersonalDetails_Title),
    scrollState = rememberScrollState(),
    titleColor = MaterialTheme.appColors.background,
    showBackButton = true
  ) {
    when (state) {
      is PersonalDetailsViewState.PersonalDetailsContent -> ViewStateDataLayout(state)

      else -> {}
    }
  }
}

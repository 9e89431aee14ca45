/*
 * Builds a feedback form screen with a toolbar title, a growing message field and a confirm button
 * pinned in the bottom bar. All displayed data comes from the SendFeedbackViewState plus the
 * separate title and isLoading arguments. Typed edits leave only through onMessageChange, and the
 * screen keeps no copy of the text, so the caller must pass the updated message back in viewState
 * for the field to change. Taps go out through onConfirmClick. Two previews show an empty state
 * and a filled state.
 */
package app.feedback

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import feedback.SendFeedbackViewState
import app.transition.isKeyboardVisible
import common.ui.buttons.TextButton
import app.ui.facility.FacilityNameViewData
import app.ui.facility.FacilityScreenToolbarTitleLayout
import ui.styles2.buttonColors
import ui.styles2.appColors
import ui.styles2.spacing
import app.ui.textfield.UnderlinedTextField
import app.fullscreen.ScrollableToolbarScreen
import kotlinx.coroutines.delay
import localization.ResourceIds

/**
 * The default title is resolved from string resources at the call site, which a composable default
 * allows. A caller passing null gets an empty toolbar title through orEmpty.
 */
@Composable
fun SendFeedbackScreen(
    viewState: SendFeedbackViewState,
    title: String? = stringResource(ResourceIds.Strings.sendFeedbackTitle),
    isLoading: Boolean,
    onMessageChange: (String) -> Unit,
    onConfirmClick: () -> Unit,
) {
    // The toolbar lambda ignores its argument. viewState.facilityName is passed through unchanged
    // and is null unless the state sets it.
    ScrollableToolbarScreen(
        toolbar = { _ -> FacilityScreenToolbarTitleLayout(title.orEmpty(), viewState.facilityName) },
        bottomBar = {
            val isVisible = isKeyboardVisible()

            Box(
                modifier = Modifier
                    .background(MaterialTheme.appColors.background)
                    .imePadding()
                    .padding(
                        // Less bottom padding while the keyboard is shown
                        if (isVisible) {
                            // Neither padding branch adds top padding. The keyboard state only
                            // switches the bottom value between medium and large. Because
                            // background comes before imePadding in the chain, the background
                            // colour also fills the keyboard inset area.
                            PaddingValues(
                                start = MaterialTheme.spacing.medium,
                                end = MaterialTheme.spacing.medium,
                                bottom = MaterialTheme.spacing.medium
                            )
                        } else {
                            PaddingValues(
                                start = MaterialTheme.spacing.medium,
                                end = MaterialTheme.spacing.medium,
                                bottom = MaterialTheme.spacing.large
                            )
                        }
                    ),
                contentAlignment = Alignment.Center
            ) {
                // Enablement depends only on viewState.isButtonEnabled and not on whether the
                // message is empty. Loading is driven by the separate isLoading argument.
                TextButton(
                    text = stringResource(ResourceIds.Strings.sendFeedbackConfirm),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onConfirmClick,
                    colors = MaterialTheme.buttonColors.primary,
                    enabled = viewState.isButtonEnabled,
                    isLoading = isLoading
                )
            }
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(
                    start = MaterialTheme.spacing.medium,
                    top = innerPadding.calculateTopPadding(),
                    end = MaterialTheme.spacing.medium,
                    bottom = innerPadding.calculateBottomPadding() + MaterialTheme.spacing.medium
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // remember keeps one FocusRequester across recompositions. The focusRequester modifier
            // must attach it to the text field before requestFocus can reach that field.
            val focusRequester = remember { FocusRequester() }

            // Focus the message field shortly after the screen appears
            LaunchedEffect(Unit) {
                // Keyed on Unit, this effect runs once each time the content enters composition.
                // It waits 300 ms before requesting focus, and it is cancelled if the content
                // leaves composition first.
                delay(300)
                focusRequester.requestFocus()
            }

            // With singleLine false and maxLines at Int.MAX_VALUE, the field grows with its text.
            // Once the field is taller than the screen, the Column's verticalScroll lets the user
            // reach the rest. The 104.dp minimum keeps an empty field tall.
            UnderlinedTextField(
                value = viewState.message,
                onValueChange = onMessageChange,
                modifier = Modifier
                    .heightIn(min = 104.dp)
                    .focusRequester(focusRequester),
                labelText = stringResource(ResourceIds.Strings.sendFeedbackMessageHint),
                keyboardOptions = KeyboardOptions.Default.copy(
                    capitalization = KeyboardCapitalization.Sentences
                ),
                singleLine = false,
                maxLines = Int.MAX_VALUE
            )

            // This adds trailing space below the field, on top of the Column's bottom padding.
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.extraLarge))
        }
    }
}

@Composable
@Preview
private fun SendFeedbackContentEmptyPreview() {
    // Leaving facilityName and isButtonEnabled at their defaults gives a null facility name and a
    // disabled button.
    SendFeedbackScreen(
        viewState = SendFeedbackViewState(
            message = ""
        ),
        onMessageChange = {},
        onConfirmClick = {},
        isLoading = false
    )
}

@Composable
@Preview
private fun SendFeedbackContentNotEmptyPreview() {
    // isButtonEnabled is still left at its default of false, so this filled preview also shows a
    // disabled button.
    SendFeedbackScreen(
        viewState = SendFeedbackViewState(
            facilityName = FacilityNameViewData(
                name = "Willow Creek Club",
                image = "123"
            ),
            message = "Hello!"
        ),
        onMessageChange = {},
        onConfirmClick = {},
        isLoading = false
    )
}

/*
 * Draws a bottom-sheet form for a delivery address, driven by a DeliveryAddressState and one
 * callback per field. While the state is Data, each of the eight text fields reads its text and
 * error from the matching getter and sends edits out through its callback. While it is Loading,
 * the sheet has a blank title, an empty column and no save button. The save button is drawn over
 * the bottom of a Box on top of the scrolling column, so the column reserves bottom padding for
 * it. Save progress comes from the separate isSaving flag, not from the state.
 */
package app.giveaway.address

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import app.fullscreen.ModalBottomSheetScreenWithXButtonAndContentPadding
import app.address.form.DeliveryAddressState
import app.transition.isKeyboardVisible
import common.ui.buttons.TextButton
import app.ui.textfield.UnderlinedTextField
import com.evsara.admin.R
import ui.styles2.appColors
import ui.styles2.appDimens
import ui.styles2.buttonColors
import ui.styles2.buttonDimens
import ui.styles2.spacing

/**
 * Renders the screen once for each sample state from DeliveryAddressSampleProvider, with no-op
 * callbacks and isSaving false.
 */
@Preview
@Composable
private fun DeliveryAddressPreview(
    @PreviewParameter(DeliveryAddressSampleProvider::class) viewState: DeliveryAddressState,
) {
    DeliveryAddressScreen(
        viewState = viewState,
        isSaving = false,
        onFirstNameChange = {},
        onLastNameChange = {},
        onAddress1Change = {},
        onAddress2Change = {},
        onCityChange = {},
        onStateChange = {},
        onPostalCodeChange = {},
        onPhoneNumberChange = {},
        onSaveClick = {},
        onDismiss = {},
    )
}

/**
 * Holds no state of its own: each field shows only the value found in viewState. Typed text
 * appears only after the caller handles the change callback and passes back a new viewState.
 */
@Composable
fun DeliveryAddressScreen(
    viewState: DeliveryAddressState,
    isSaving: Boolean,
    onFirstNameChange: (String) -> Unit,
    onLastNameChange: (String) -> Unit,
    onAddress1Change: (String) -> Unit,
    onAddress2Change: (String) -> Unit,
    onCityChange: (String) -> Unit,
    onStateChange: (String) -> Unit,
    onPostalCodeChange: (String) -> Unit,
    onPhoneNumberChange: (String) -> Unit,
    onSaveClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The safe cast yields null for Loading, so the sheet title falls back to an empty string
    // until Data arrives.
    val form = viewState as? DeliveryAddressState.Data
    ModalBottomSheetScreenWithXButtonAndContentPadding(
        title = form?.getTitleText() ?: "",
        onDismiss = onDismiss,
        contentPadding = PaddingValues(
            top = MaterialTheme.appDimens.toolbarHeight,
            start = MaterialTheme.spacing.small,
            end = MaterialTheme.spacing.small,
            // Less bottom space while the keyboard is open
            bottom = if (isKeyboardVisible()) MaterialTheme.spacing.small else MaterialTheme.spacing.extraLarge,
        ),
    ) {
        // The Box lets the save button overlap the column instead of following it.
        // fillMaxHeight(0.95f) takes 95% of the height the sheet offers. navigationBarsPadding
        // keeps both the column and the button clear of the system navigation bar.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.95f)
                .navigationBarsPadding()
        ) {
            // rememberScrollState keeps the scroll position across recompositions, so typing in a
            // field does not jump the form back to the top.
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        // Keeps the last field clear of the save button drawn over the bottom
                        .padding(bottom = MaterialTheme.buttonDimens.large.height + MaterialTheme.spacing.extraLarge)
            ) {
                // The when covers both state kinds. Loading leaves the column empty while it still
                // holds its size and padding.
                when (viewState) {
                    is DeliveryAddressState.Data -> {
                        // First and last name share a row with equal weights. Each takes half of
                        // the width left after the small spacer between them.
                        Row {
                            // ImeAction.Next asks the keyboard to move focus to the following
                            // field. Words capitalization suggests a capital letter at the start
                            // of each word of a name.
                            UnderlinedTextField(
                                value = viewState.getFirstNameText().value,
                                onValueChange = onFirstNameChange,
                                modifier = Modifier.weight(1f),
                                labelText = stringResource(R.string.first_name),
                                supportingText = viewState.getFirstNameText().error,
                                keyboardOptions = KeyboardOptions.Default.copy(
                                    imeAction = ImeAction.Next,
                                    keyboardType = KeyboardType.Text,
                                    capitalization = KeyboardCapitalization.Words,
                                ),
                            )
                            Spacer(Modifier.width(MaterialTheme.spacing.small))
                            UnderlinedTextField(
                                value = viewState.getLastNameText().value,
                                onValueChange = onLastNameChange,
                                modifier = Modifier.weight(1f),
                                labelText = stringResource(R.string.last_name),
                                supportingText = viewState.getLastNameText().error,
                                keyboardOptions = KeyboardOptions.Default.copy(
                                    imeAction = ImeAction.Next,
                                    keyboardType = KeyboardType.Text,
                                    capitalization = KeyboardCapitalization.Words,
                                ),
                            )
                        }
                        Spacer(Modifier.height(MaterialTheme.spacing.small))
                        // Sentences capitalization suggests a capital only at the start of each
                        // sentence, so the rest of the street text keeps the case the user types.
                        UnderlinedTextField(
                            value = viewState.getAddressLine1Text().value,
                            onValueChange = onAddress1Change,
                            modifier = Modifier.fillMaxWidth(),
                            labelText = stringResource(R.string.address_line_1),
                            supportingText = viewState.getAddressLine1Text().error,
                            keyboardOptions = KeyboardOptions.Default.copy(
                                imeAction = ImeAction.Next,
                                keyboardType = KeyboardType.Text,
                                capitalization = KeyboardCapitalization.Sentences,
                            ),
                        )
                        Spacer(Modifier.height(MaterialTheme.spacing.small))
                        // The second address line uses the same value, error and keyboard setup as
                        // the first. It differs only in its label and callback.
                        UnderlinedTextField(
                            value = viewState.getAddressLine2Text().value,
                            onValueChange = onAddress2Change,
                            modifier = Modifier.fillMaxWidth(),
                            labelText = stringResource(R.string.address_line_2),
                            supportingText = viewState.getAddressLine2Text().error,
                            keyboardOptions = KeyboardOptions.Default.copy(
                                imeAction = ImeAction.Next,
                                keyboardType = KeyboardType.Text,
                                capitalization = KeyboardCapitalization.Sentences,
                            ),
                        )
                        Spacer(Modifier.height(MaterialTheme.spacing.small))
                        // City and state split the row by weight 1.55 to 1. For example, with 255
                        // dp left after the spacer, city gets 155 dp and state gets 100 dp.
                        Row {
                            UnderlinedTextField(
                                value = viewState.getCityText().value,
                                onValueChange = onCityChange,
                                modifier = Modifier.weight(1.55f),
                                labelText = stringResource(R.string.city),
                                supportingText = viewState.getCityText().error,
                                keyboardOptions = KeyboardOptions.Default.copy(
                                    imeAction = ImeAction.Next,
                                    keyboardType = KeyboardType.Text,
                                    capitalization = KeyboardCapitalization.Words,
                                ),
                            )
                            Spacer(Modifier.width(MaterialTheme.spacing.small))
                            // Characters capitalization suggests upper case for every letter,
                            // which suits short state codes. It is only a keyboard hint, so
                            // onStateChange can still receive lower-case text.
                            UnderlinedTextField(
                                value = viewState.getStateText().value,
                                onValueChange = onStateChange,
                                modifier = Modifier.weight(1f),
                                labelText = stringResource(R.string.state),
                                supportingText = viewState.getStateText().error,
                                keyboardOptions = KeyboardOptions.Default.copy(
                                    imeAction = ImeAction.Next,
                                    keyboardType = KeyboardType.Text,
                                    capitalization = KeyboardCapitalization.Characters,
                                ),
                            )
                        }
                        Spacer(Modifier.height(MaterialTheme.spacing.small))
                        // No capitalization is set here, so the field keeps the
                        // KeyboardOptions.Default setting. A Text keyboard allows letters as well
                        // as digits in the postal code.
                        UnderlinedTextField(
                            value = viewState.getPostalCodeText().value,
                            onValueChange = onPostalCodeChange,
                            modifier = Modifier.fillMaxWidth(),
                            labelText = stringResource(R.string.postal_code),
                            supportingText = viewState.getPostalCodeText().error,
                            keyboardOptions = KeyboardOptions.Default.copy(
                                imeAction = ImeAction.Next,
                                keyboardType = KeyboardType.Text,
                            ),
                        )
                        Spacer(Modifier.height(MaterialTheme.spacing.small))
                        // As the last field, it uses ImeAction.Done instead of Next.
                        // KeyboardType.Number only picks a digit keyboard and does not filter
                        // input, so onPhoneNumberChange gets whatever string the field produces.
                        UnderlinedTextField(
                            value = viewState.getPhoneNumberText().value,
                            onValueChange = onPhoneNumberChange,
                            modifier = Modifier.fillMaxWidth(),
                            labelText = stringResource(R.string.phone_number),
                            supportingText = viewState.getPhoneNumberText().error,
                            keyboardOptions = KeyboardOptions.Default.copy(
                                imeAction = ImeAction.Done,
                                keyboardType = KeyboardType.Number,
                            ),
                        )
                        // A trailing gap under the last field. It adds to the column's bottom
                        // padding that keeps the field clear of the save button.
                        Spacer(Modifier.height(MaterialTheme.spacing.small))
                    }
                    // Nothing is drawn while loading.
                    DeliveryAddressState.Loading -> Unit
                }
            }
            // The save button appears only for Data, matching the fields above. A Loading sheet
            // offers only the X button to dismiss.
            if (viewState is DeliveryAddressState.Data) {
                // BottomCenter pins the button to the bottom of the Box above the column.
                // imePadding lifts it above the on-screen keyboard. Whether it can be pressed
                // comes from isButtonEnabledValue on the state, and its loading look comes only
                // from isSaving, so the caller controls the two separately.
                TextButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .imePadding(),
                    onClick = onSaveClick,
                    text = stringResource(R.string.save),
                    colors = MaterialTheme.buttonColors.primary,
                    enabled = viewState.isButtonEnabledValue(),
                    isLoading = isSaving,
                )
            }
        }
    }
}

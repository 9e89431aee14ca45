/*
 * Draws a one-row comment composer. A circular profile picture and a borderless text field sit in
 * a weighted group on the left, and a post button sits at the right edge. The composable keeps no
 * state of its own. The caller owns the text through input and onInputChange, and decides whether
 * posting is enabled and whether the button shows as pressed. A FocusRequester supplied by the
 * caller lets outside code move focus into the field.
 */
package feed.comments.input

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import localization.ResourceIds.Strings as StringIds
import common.ui.buttons.AppButton
import app.ui.image2.NetworkImage
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.buttonColors
import ui.styles2.buttonDimens
import ui.styles2.spacing

/**
 * The default FocusRequester is created inside this composable, so outside code can only request
 * focus when the caller passes its own instance. The enabled flag is used only by the button, and
 * the text field stays editable whatever its value.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FeedInputCommentLayout(
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester = remember { FocusRequester() },
    enabled: Boolean,
    isPressed: Boolean,
    input: String,
    profilePictureUrl: String,
    onInputChange: (String) -> Unit,
    onPostClick: () -> Unit
) {
    // With SpaceBetween and a weighted first child, the button is measured at its natural width
    // and pinned to the right. The left group receives all the width that remains.
    Row(
        modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight of 1f bounds this group to the leftover space. Without it, fillMaxWidth on
        // the text field would claim the full row width and push the button out.
        Row(
            Modifier
                .weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This leading gap uses the same small spacing as the gap between the avatar and the
            // field.
            Spacer(
                Modifier
                    .width(
                        MaterialTheme.spacing
                            .small
                    )
            )
            // The avatar is a fixed 42dp circle, shorter than the 74dp field, so the field sets
            // the height of the row.
            NetworkImage(
                modifier = Modifier
                    .size(42.dp),
                url = profilePictureUrl,
                shape = CircleShape
            )
            Spacer(
                Modifier.width(
                    MaterialTheme.spacing.small
                )
            )
            // Every keystroke goes straight to onInputChange, and the field only shows what the
            // caller passes back as input. singleLine is passed only to the DecorationBox for its
            // layout, while BasicTextField keeps its own default line handling. The Default IME
            // action does not call onPostClick, so posting happens only through the button. The
            // placeholder string appears while input is empty.
            BasicTextField(
                value = input,
                onValueChange = onInputChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(74.dp)
                    .background(Color.Transparent)
                    .focusRequester(focusRequester),
                textStyle = MaterialTheme.appTypography.body.copy(
                    color = MaterialTheme.appColors.textPrimary
                ),
                keyboardOptions = KeyboardOptions.Default.copy(
                    capitalization = KeyboardCapitalization.Sentences,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Default
                ),
                decorationBox = {
                    TextFieldDefaults.DecorationBox(
                        value = input,
                        innerTextField = it,
                        enabled = true,
                        singleLine = true,
                        visualTransformation = VisualTransformation.None,
                        interactionSource = remember { MutableInteractionSource() },
                        isError = false,
                        placeholder = {
                            Text(text = stringResource(StringIds.commentHint))
                        },
                        contentPadding = PaddingValues(0.dp),
                        // Transparent container and indicators so only the text is drawn
                        colors = TextFieldDefaults.colors(
                            focusedPlaceholderColor = MaterialTheme.appColors.textSecondary,
                            unfocusedPlaceholderColor = MaterialTheme.appColors.textSecondary,
                            errorContainerColor = MaterialTheme.appColors.textSecondary,
                            focusedTextColor = MaterialTheme.appColors.textPrimary,
                            unfocusedTextColor = MaterialTheme.appColors.textPrimary,
                            focusedContainerColor = Color.Transparent,
                            unfocusedContainerColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            focusedIndicatorColor = Color.Transparent
                        )
                    )
                }
            )
        }
        // The button height and its dimens both come from buttonDimens.medium, so changing that
        // entry resizes the button as a whole. selected mirrors isPressed as given, and enabled
        // decides whether taps reach onPostClick.
        AppButton(
            modifier = Modifier
                .height(
                    MaterialTheme.buttonDimens
                        .medium.height
                ),
            onClick = onPostClick,
            text = stringResource(StringIds.post),
            colors = MaterialTheme.buttonColors.secondary,
            enabled = enabled,
            selected = isPressed,
            dimens = MaterialTheme.buttonDimens.medium,
            paddingValues = PaddingValues(
                horizontal = MaterialTheme.spacing.small
            )
        )
    }
}

@Preview
@Composable
private fun FeedInputCommentPreview() {
    // Empty input shows the placeholder, and enabled set to false renders the button in its
    // disabled look.
    FeedInputCommentLayout(
        enabled = false,
        isPressed = false,
        input = "",
        profilePictureUrl = "",
        onInputChange = {},
        onPostClick = {}
    )
}

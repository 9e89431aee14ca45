/*
 * Renders a bottom sheet for entering and posting a golf score. PostScoreScreen puts a Close label
 * on the left of BottomSheetLayout that calls onDismissRequest, and chooses the sheet body from
 * viewState. ScoreData shows the form in ViewStateDataLayout, Loading shows a shimmer placeholder,
 * and any other state shows nothing. The screen keeps no state of its own: every value shown comes
 * from ScoreState and isPosting, and every edit or tap goes out through a callback. The caller
 * must therefore send back a new viewState before any change appears on screen.
 */
package app.scoring.post

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import app.fullscreen.BottomSheetLayout
import app.resources.Res
import app.resources.compose.stringResource
import app.scorecard.state.ScoreState
import app.scoring.summary.teeBoxesLayout
import app.scoring.teebox.TeeBox
import app.texts.Text
import app.transition.noRippleClickable
import common.ui.buttons.TextButton
import app.ui.dropdown.UnderlinedDropDown
import app.ui.dropdown.item.DropDownItem
import app.ui.textfield.TextFieldContent
import app.ui.textfield.UnderlinedTextField
import app.ui.textfield.UnderlinedTextFieldWithSource
import app.ui.textfield.underlinedTextFieldColors
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.buttonColors
import app.ui.styles2.dimens
import ui.indicators.shimmer

// Shimmering placeholder shown while the score data is loading
@Composable
private fun LoadingLayout() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = MaterialTheme.dimens.spacing,
                end = MaterialTheme.dimens.spacing,
                top = MaterialTheme.dimens.spacing
            )
    ) {
        // The placeholder follows the same vertical order and spacing as ViewStateDataLayout: a
        // row of two equal-weight boxes split by a small gap, one full-width box, a large gap, a
        // tall block, another large gap and a bottom block. The layout does not jump much when the
        // data arrives.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(54.dp)
        ) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .shimmer()
            )
            Spacer(modifier = Modifier.width(MaterialTheme.dimens.small))
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .shimmer()
            )
        }
        Spacer(modifier = Modifier.height(MaterialTheme.dimens.spacing))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(54.dp)
                .shimmer()
        )
        Spacer(modifier = Modifier.height(MaterialTheme.dimens.large))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(192.dp)
                .shimmer()
        )
        Spacer(modifier = Modifier.height(MaterialTheme.dimens.large))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .shimmer()
        )
    }
}

/**
 * PostScorePreviewProvider supplies the states, so the preview renders once for each state it
 * yields. The callbacks do nothing, and isPosting is false, so the Post button never shows its
 * loading look here.
 */
@Preview(showBackground = true)
@Composable
private fun PostScorePreview(@PreviewParameter(PostScorePreviewProvider::class) viewState: ScoreState){
    PostScoreScreen(
        viewState = viewState,
        isPosting = false,
        onDismissRequest = { },
        onScoreChange = {},
        onHolesChange = {},
        onDateClick = { },
        onTeeBoxSelected = {},
        onPostClick = { })
}

/**
 * The header defaults to an empty lambda, and its type is nullable, so callers may also pass null.
 * mainContentModifier caps the sheet body at 95% of the maximum height it is offered.
 */
@Composable
fun PostScoreScreen(
    viewState: ScoreState,
    isPosting: Boolean,
    header : @Composable (() -> Unit)? = {},
    onDismissRequest : () -> Unit,
    onScoreChange: (String) -> Unit,
    onHolesChange: (DropDownItem) -> Unit,
    onDateClick: () -> Unit,
    onTeeBoxSelected: (TeeBox) -> Unit,
    onPostClick: () -> Unit,
) {
    BottomSheetLayout(
        header = header,
        mainContentModifier = Modifier.fillMaxHeight(0.95f),
        leftElement = {
            Text(
                modifier = Modifier.noRippleClickable(onClick = { onDismissRequest() }),
                text = stringResource(Res.strings.close),
                color = MaterialTheme.appColors.primaryColor,
                style = MaterialTheme.appTypography.body
            )
        },
        mainContent = {
            when (viewState) {
                is ScoreState.ScoreData -> {
                    // Inside this branch, viewState is smart-cast to ScoreState.ScoreData. It is
                    // passed through whole, along with all of the screen's callbacks except
                    // onDismissRequest.
                    ViewStateDataLayout(
                        data = viewState,
                        isPosting = isPosting,
                        onScoreChange = onScoreChange,
                        onHolesChange = onHolesChange,
                        onDateClick = onDateClick,
                        onTeeBoxSelected = onTeeBoxSelected,
                        onPostClick = onPostClick
                    )
                }
                // Loading is matched by equality because it is not tested with is. Any state other
                // than ScoreData or Loading falls into the empty else branch and leaves the sheet
                // body blank.
                ScoreState.Loading -> {
                    LoadingLayout()
                }
                else -> {

                }
            }
        }
    )
}

/**
 * Turns one ScoreData snapshot into the form. Each control reads a single field of the state and
 * reports user input straight to its callback without changing anything here.
 */
@Composable
private fun ViewStateDataLayout(
    data: ScoreState.ScoreData,
    isPosting: Boolean,
    onScoreChange: (String) -> Unit,
    onHolesChange: (DropDownItem) -> Unit,
    onDateClick: () -> Unit,
    onTeeBoxSelected: (TeeBox) -> Unit,
    onPostClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Spacer(modifier = Modifier.height(MaterialTheme.dimens.spacing))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = MaterialTheme.dimens.spacing),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The score text is passed along with its own length, so the second value always
            // equals the current text's length. For example, a stored score of "72" gives 2. The
            // number keyboard only hints at the input type, so the raw string reaches
            // onScoreChange unchecked. Any error text comes back through data.score.error.
            UnderlinedTextField(
                value = TextFieldContent.Value(data.score.value, data.score.value.length),
                onValueChange = onScoreChange,
                modifier = Modifier.weight(1f),
                label = stringResource(Res.strings.score),
                error = data.score.error,
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                )
            )
            // The real gap before the date field is this small spacer plus the field's own start
            // padding. The date field is disabled so it cannot take focus or open a keyboard, and
            // its disabled colors are set to the normal text color so it does not look greyed out.
            Spacer(modifier = Modifier.width(MaterialTheme.dimens.small))
            // Read-only field: tapping it opens the date picker
            UnderlinedTextFieldWithSource(
                value = data.date,
                onValueChange = {},
                modifier = Modifier
                    .weight(1f)
                    .padding(start = MaterialTheme.dimens.spacing)
                    .noRippleClickable(onClick = { onDateClick() }),
                label = stringResource(Res.strings.date),
                enabled = false,
                readOnly = true,
                isError = false,
                colors = underlinedTextFieldColors(
                    disabledTextColor = MaterialTheme.appColors.textColor,
                    disabledLabelColor = MaterialTheme.appColors.textColor
                )
            )
        }
        Spacer(modifier = Modifier.height(MaterialTheme.dimens.spacing))
        // selectedPosition is an index into data.roundTypeItems, so the two must stay in sync in
        // the state. The chosen DropDownItem goes to onHolesChange.
        UnderlinedDropDown(
            modifier = Modifier
                .fillMaxWidth(0.7f)
                .padding(horizontal = MaterialTheme.dimens.spacing),
            label = stringResource(Res.strings.roundType),
            items = data.roundTypeItems,
            selectedPosition = data.roundTypeItemPosition,
            onItemSelected = onHolesChange
        )
        Spacer(modifier = Modifier.height(MaterialTheme.dimens.large))
        // The tee-box list and its selected index both come from the state. A tap reports the
        // TeeBox, and the highlight only moves once the caller updates selectedItemPosition.
        teeBoxesLayout(
           teeBoxes = data.teeBoxes,
           selectedItemPosition = data.selectedItemPosition,
           onTeeBoxSelected = onTeeBoxSelected
        )
        Spacer(modifier = Modifier.height(MaterialTheme.dimens.large))
        // This weighted spacer takes up any leftover vertical space in the column. That pushes the
        // Post button toward the bottom of the sheet.
        Spacer(modifier = Modifier.weight(1f))
        // data.isButtonEnabled and the separate isPosting flag set whether the button is enabled
        // and whether it shows loading, so the caller controls both.
        TextButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = MaterialTheme.dimens.spacing),
            onClick = onPostClick,
            text = stringResource(Res.strings.post),
            backgroundColor = MaterialTheme.buttonColors.background,
            enabled = data.isButtonEnabled,
            loading = isPosting
        )
        Spacer(modifier = Modifier.height(MaterialTheme.dimens.small))
    }
}

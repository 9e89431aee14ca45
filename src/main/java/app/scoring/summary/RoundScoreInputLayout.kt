/*
 * Lays out a single row holding a numeric score text field and a holes-completed dropdown. The
 * caller owns all state: score supplies the field's text and error, and selectedIndex picks the
 * dropdown item. Edits leave only through onScoreChange and onHolesChange. The field is rebuilt
 * from score.value on every recomposition, so typed text only shows once the caller passes an
 * updated score back in.
 */
package app.scoring.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import fielddata.ActionUrl
import com.evsara.admin.R as ResourceIds
import app.ui.dropdown.UnderlinedDropDown
import dropdown.DropDownItem
import app.ui.textfield.TextFieldContent
import app.ui.textfield.UnderlinedTextField
import ui.styles2.spacing

/**
 * focusRequester defaults to one remembered across recompositions. Pass your own to move focus
 * into the score field from outside this layout.
 */
@Composable
fun RoundScoreInputLayout(
    score: ActionUrl,
    focusRequester: FocusRequester = remember { FocusRequester() },
    holesCompletedItems: List<DropDownItem>,
    selectedIndex: Int,
    onScoreChange: (String) -> Unit,
    onHolesChange: (DropDownItem) -> Unit,
) {
    // Both children are given Modifier.weight(1f), so they split the width left after the spacer
    // equally. SpaceBetween keeps them against the row's edges.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = MaterialTheme.spacing.screenPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // The second argument is the text's length, e.g. 3 for "125". Errors come from
        // score.error.
        UnderlinedTextField(
            TextFieldContent.TextFieldValue(score.value, score.value.length),
            onScoreChange,
            Modifier.focusRequester(focusRequester),
            Modifier.weight(1f),
            stringResource(ResourceIds.string.round_score_label),
            supportingText = score.error,
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
            ),
        )
        // Fixed gap between the field and the dropdown, taken from the theme spacing.
        Spacer(Modifier.width(MaterialTheme.spacing.itemSpacing))
        // selectedIndex refers to a position in holesCompletedItems. The chosen DropDownItem
        // itself, not its index, is handed to onHolesChange.
        UnderlinedDropDown(
            Modifier.weight(1f),
            stringResource(ResourceIds.string.holes_completed_label),
            holesCompletedItems,
            selectedIndex,
            onHolesChange,
        )
    }
}

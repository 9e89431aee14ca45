/*
 * Renders a search-and-sort header that switches between a collapsed row (search icon, sort
 * dropdown, optional trailing content) and an expanded row holding a search field and a close
 * button. Whether it is expanded is kept as local state, seeded from initialExpanded, and each
 * toggle is reported through onSearchStateChange. The query text belongs to the caller and comes
 * in through searchQuery and onSearchQueryChange. Both rows sit in one Box, so the expanded row is
 * drawn over the collapsed one rather than below it. On expansion, focus moves into the search
 * field 300 ms later.
 */
package app.giveaway.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.evsara.admin.R as Res
import common.ui.buttons.SecondaryButton
import app.ui.dropdown.DropDownContainer
import app.ui.textfield.SearchTextField
import app.ui.textfield.SearchTextFieldColors
import app.transition.noRippleClickable
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.spacing

@Composable
fun GiveawaySearchAndSortingLayout(
    searchQuery: String,
    initialExpanded: Boolean,
    selectedFilterName: String,
    onSearchStateChange: (Boolean) -> Unit,
    onFilterClick: () -> Unit,
    onSearchQueryChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color = MaterialTheme.appColors.surface,
    rightView: @Composable (() -> Unit)? = null,
) {
    // Keyed on initialExpanded, so a new value from the caller resets the local state. Passing the
    // same value again keeps whatever the user last toggled.
    var isExpanded by remember(initialExpanded) { mutableStateOf(initialExpanded) }
    val focusRequester = remember { FocusRequester() }

    // The effect restarts whenever isExpanded changes. Collapsing within 300 ms cancels the
    // running coroutine, so no focus request is made. The delay also gives the field inside the
    // AnimatedVisibility below time to be composed and attached to focusRequester before
    // requestFocus runs.
    LaunchedEffect(isExpanded) {
        if (isExpanded) {
            delay(300)
            focusRequester.requestFocus()
        }
    }

    // Box children are stacked, not laid out in sequence. The search icon stays in the first row
    // while expanded, underneath the expanded row.
    Box(modifier = Modifier.fillMaxWidth()) {
        // The caller's modifier is applied after fillMaxWidth and is reused on the expanded row,
        // so both rows get the same padding or other decoration.
        Row(
            modifier = Modifier.fillMaxWidth().then(modifier),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .background(containerColor, RoundedCornerShape(10))
                    .noRippleClickable {
                        // The local state is set first so the UI switches at once. The caller is
                        // then told, in case it tracks search mode itself.
                        isExpanded = true
                        onSearchStateChange(true)
                    },
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(Res.drawable.ic_search),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(MaterialTheme.appColors.primary)
                )
            }

            // Only the sort dropdown and rightView fade out on expansion. The icon box above is
            // outside this block and is always composed.
            AnimatedVisibility(
                visible = !isExpanded,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Spacer(modifier = Modifier.width(MaterialTheme.spacing.small))
                    DropDownContainer(
                        modifier = Modifier.height(40.dp),
                        shape = RoundedCornerShape(10),
                        backgroundColor = containerColor,
                        title = stringResource(Res.string.sort_label),
                        titleStyle = MaterialTheme.appTypography.caption.copy(
                            color = MaterialTheme.appColors.primary,
                            fontSize = 13.sp
                        ),
                        selectedTextStyle = MaterialTheme.appTypography.label,
                        selectedItemName = selectedFilterName,
                        onClick = onFilterClick
                    )
                    Spacer(modifier = Modifier.width(MaterialTheme.spacing.small))
                    Spacer(modifier = Modifier.weight(1f))
                    // When rightView is null, nothing is drawn here.
                    rightView?.invoke()
                }
            }
        }

        AnimatedVisibility(
            visible = isExpanded,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically(),
            modifier = Modifier.fillMaxWidth()
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().then(modifier),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The field is controlled: it always shows searchQuery. If the caller does not
                // pass the text from onSearchQueryChange back in, typed characters will not
                // appear. Weight 1f gives the field all the width left beside the close button.
                SearchTextField(
                    value = searchQuery,
                    onValueChange = onSearchQueryChange,
                    modifier = Modifier.weight(1f).focusRequester(focusRequester),
                    label = stringResource(Res.string.search_placeholder),
                    height = 40.dp,
                    keyboardOptions = KeyboardOptions.Default.copy(
                        capitalization = KeyboardCapitalization.Sentences
                    ),
                    colors = SearchTextFieldColors(containerColor, containerColor),
                    textStyle = MaterialTheme.appTypography.body.copy(color = MaterialTheme.appColors.primary),
                    shape = RoundedCornerShape(10)
                )
                // Closing only collapses the layout and notifies the caller. searchQuery is left
                // unchanged, so any existing query stays in effect unless the caller clears it.
                SecondaryButton(
                    onClick = {
                        isExpanded = false
                        onSearchStateChange(false)
                    },
                    modifier = Modifier.padding(start = MaterialTheme.spacing.medium),
                    text = stringResource(Res.string.close_search)
                )
            }
        }
    }
}

@Preview
@Composable
fun GiveawaySearchAndSortingPreview() {
    // Previews the collapsed state with no-op callbacks and no rightView.
    GiveawaySearchAndSortingLayout(
        searchQuery = "",
        initialExpanded = false,
        selectedFilterName = "Time Left",
        onSearchStateChange = {},
        onFilterClick = {},
        onSearchQueryChange = {}
    )
}

/*
 * Shows a search field tied to the shared query state, with a centered message below it for a
 * search that found nothing. Each edit goes through SearchQueryListener, which writes the text
 * into the state and then passes it to the view model's setSearchQuery. Because the field displays
 * query.value, the text on screen and the text sent to the view model come from the same edit.
 */
package channelscreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import res.R
import app.ui.textfield.SearchTextField
import ui.styles2.appColors
import ui.styles2.appTypography
import theme.dimens
import viewmodel.ChannelsViewModel

@Composable
fun SearchBar(query: MutableState<String>, viewModel: ChannelsViewModel) {
    Column {
        // The field's text is read from query.value, and the listener writes each edit back into
        // that state.
        SearchTextField(
            modifier = Modifier.fillMaxWidth().padding(horizontal = MaterialTheme.dimens.screenPadding),
            value = query.value,
            placeholder = stringResource(R.string.channels_search_hint),
            onValueChange = SearchQueryListener(query, viewModel)
        )
        // The spacer and the message's top padding both use sectionSpacing, so the message sits
        // two section spacings below the field.
        Spacer(modifier = Modifier.height(MaterialTheme.dimens.sectionSpacing))
        // The message fills the width, leaves textPadding on both sides and is centered, so longer
        // text wraps within those margins.
        Text(
            modifier = Modifier.fillMaxWidth().padding(
                start = MaterialTheme.dimens.textPadding,
                end = MaterialTheme.dimens.textPadding,
                top = MaterialTheme.dimens.sectionSpacing
            ),
            text = stringResource(R.string.channels_empty_search),
            style = MaterialTheme.appTypography.body,
            color = MaterialTheme.appColors.primaryText,
            textAlign = TextAlign.Center
        )
    }
}

package app.interaction.sheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.interaction.PostInteractionRequest
import com.evsara.admin.R
import com.evsara.admin.presentation.ui.feed.interaction.FeedPostInteractionViewModel
import com.evsara.shared.presentation.ui.common.viewmodel.injectViewModel
import feed.AllowReactionsRequest

/**
 * The post interaction sheet: what readers may do with a post (nothing, react, react and comment),
 * opened on the [request]'s choice; a tap picks one, dismissing keeps the post as it was.
 */
@Composable
fun PostInteractionSheet(
    request: PostInteractionRequest,
    onOptionSelected: (AllowReactionsRequest) -> Unit,
    onDismiss: () -> Unit,
    model: FeedPostInteractionViewModel = injectViewModel(),
) {
    LaunchedEffect(request) { model.initData(request.selected) }
    val state by model.getState().collectAsState()
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.Feed_NewPost_PostInteractionTitle)) },
        text = {
            Column {
                state.options.forEachIndexed { index, option ->
                    Row(
                        modifier = Modifier.fillMaxWidth().clickable { onOptionSelected(option.type) },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(selected = index == state.selectedIndex, onClick = { onOptionSelected(option.type) })
                        Text(option.title)
                    }
                }
            }
        },
        confirmButton = {},
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.General_Cancel)) } },
    )
}

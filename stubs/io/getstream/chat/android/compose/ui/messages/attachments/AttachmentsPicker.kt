// Stands in for Stream Chat's Compose attachments picker (not served here; the device's gallery and
// files are not reached): a link typed in is picked as an attachment; "Attach" hands the picked
// ones on, "Cancel" dismisses.
package io.getstream.chat.android.compose.ui.messages.attachments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.viewmodel.messages.AttachmentsPickerViewModel
import io.getstream.chat.android.models.Attachment

@Composable
fun AttachmentsPicker(
    viewModel: AttachmentsPickerViewModel,
    onAttachmentsSelected: (List<Attachment>) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    var link by remember { mutableStateOf("") }
    Column(modifier.fillMaxWidth().background(ChatTheme.colors.barsBackground).padding(8.dp)) {
        viewModel.attachments.forEach { Text(it.url, color = ChatTheme.colors.textHighEmphasis) }
        Row {
            TextField(value = link, onValueChange = { link = it }, modifier = Modifier.weight(1f), placeholder = { Text("Link") })
            TextButton(onClick = { viewModel.pick(Attachment(url = link.trim())); link = "" }, enabled = link.isNotBlank()) { Text("Add") }
        }
        Row {
            TextButton(onClick = onDismiss) { Text("Cancel") }
            TextButton(onClick = { onAttachmentsSelected(viewModel.attachments) }, enabled = viewModel.attachments.isNotEmpty()) { Text("Attach") }
        }
    }
}

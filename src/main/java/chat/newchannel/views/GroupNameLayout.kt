/*
 * Draws the last step of creating a chat group as a bottom sheet: a back arrow, the title, a
 * create button in the sheet's close slot, then a name field above a scrolling list of the chosen
 * members. It holds no state of its own. The name comes in as name, and each keystroke goes out
 * through onNameChange, so the caller must pass the new value back before the field shows it. The
 * caller's memberContent draws each member and also receives that member's position.
 */
package chat.newchannel.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.fullscreen.BottomSheetLayout
import app.texts.autoSizeText
import app.ui.textfield.SearchTextField
import com.evsara.admin.R
import common.ui.buttons.SecondaryButton
import customer.views.CustomerViewData
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.spacing

/**
 * The last step of a new group: its [name] and the [members] picked, each drawn by [memberContent]
 * with its index; the create button is enabled once the group can be created.
 */
@Composable
fun CreateGroupLayout(
    title: String,
    isButtonEnabled: Boolean,
    name: String,
    members: List<CustomerViewData>,
    onNameChange: (String) -> Unit,
    onCreate: () -> Unit,
    onBack: () -> Unit,
    memberContent: @Composable (Int, CustomerViewData) -> Unit,
) {
    // fillMaxHeight(0.95f) keeps the sheet just under full height: on a screen 800 dp tall it
    // takes 760 dp.
    BottomSheetLayout(
        title = {
            autoSizeText(title, color = MaterialTheme.appColors.primaryColor, fontSize = 17.sp, style = MaterialTheme.appTypography.title)
        },
        modifier = Modifier.fillMaxHeight(0.95f),
        icon = {
            IconButton(onClick = onBack) {
                // The arrow only calls onBack, so leaving this step is up to the caller.
                Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.General_Back))
            }
        },
        close = {
            SecondaryButton(modifier = Modifier, onClick = onCreate, text = stringResource(R.string.Chat_NewMessage_CreateBtn), enabled = isButtonEnabled)
        },
    ) {
        Column(Modifier.fillMaxSize()) {
            Spacer(Modifier.height(MaterialTheme.spacing.medium))
            // The group name goes through a search-style text field with its own label, and it
            // only changes when the caller feeds name back.
            SearchTextField(
                modifier = Modifier.fillMaxWidth().padding(horizontal = MaterialTheme.spacing.medium),
                value = name,
                label = stringResource(R.string.Chat_NewMessage_GroupNameLabel),
                onValueChange = onNameChange,
            )
            Spacer(Modifier.height(MaterialTheme.spacing.small))
            // The list sits under the name field and scrolls on its own, and the bottom padding
            // keeps the last member off the sheet's edge.
            LazyColumn(Modifier.fillMaxWidth(), contentPadding = PaddingValues(bottom = MaterialTheme.spacing.medium)) {
                // The index passed to memberContent is the member's position in members, starting
                // at 0.
                itemsIndexed(members) { index, member -> memberContent(index, member) }
            }
        }
    }
}

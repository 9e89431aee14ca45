package chat.addmember.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.chat.ui4.AddChatMemberViewData
import com.evsara.admin.R
import customer.views.CustomerViewData
import customer.views.customerItemLayout

/**
 * The customers [data] lists, one row each; a tap selects or unselects one, and a selected row
 * shows a check. [lazyContent] is the caller's: it has drawn it above these rows already.
 */
fun LazyListScope.AddChatMemberListItemsContent(
    lazyContent: (LazyListScope.() -> Unit)?,
    data: AddChatMemberViewData,
    onCustomerSelect: (CustomerViewData) -> Unit,
) {
    // Customer ids are the list keys, so an id may appear only once in data.customers; a lazy list
    // throws on a duplicate key.
    items(data.customers, key = { it.id }) { customer ->
        customerItemLayout(item = customer, onClick = { onCustomerSelect(customer) }) {
            // The check is the row's trailing content; an unselected row draws nothing there.
            if (customer.id in data.selectedCustomerIds) SelectedCheck()
        }
    }
}

@Composable
private fun SelectedCheck() {
    Image(painter = painterResource(R.drawable.ic_check), contentDescription = stringResource(R.string.selected))
}

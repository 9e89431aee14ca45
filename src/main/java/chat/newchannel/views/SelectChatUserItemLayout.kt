/*
 * Shows one customer entry in a selectable list, with the caller's trailing content in the entry's
 * end slot. A tap hands the same item back through onSelect, and a separator line appears under
 * the entry while it is selected.
 */
package chat.newchannel.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import customer.views.CustomerViewData
import customer.views.customerItemLayout
import ui.indicators.HorizontalSeparatorLine
import ui.styles2.appDimens

@Composable
fun SelectChatUserItemLayout(
    item: CustomerViewData,
    selected : Boolean,
    onSelect:(CustomerViewData)->Unit,
    trailingContent: @Composable () -> Unit,
    ) {
    // The column stacks the entry above the optional separator, and the bare Modifier lets it size
    // to its content.
    Column(
        modifier = Modifier,
        content ={
            customerItemLayout(
                item = item,
                onClick = {
                    onSelect(item)
                },
                endContent = { trailingContent() })
            if (selected){
                // The separator is inset by the medium dimension on both sides.
                HorizontalSeparatorLine(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = MaterialTheme.appDimens.medium))
            }
        })
}

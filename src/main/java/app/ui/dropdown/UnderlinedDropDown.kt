/*
 * Shows a read-only underlined text field holding the selected item's name, with a tinted
 * down-arrow image in its bottom-end corner. Tapping the field opens a menu listing every item.
 * Picking an entry closes the menu and passes that item to the caller. The caller must then supply
 * a new selectedIndex for the field to change, because this composable keeps only the open/closed
 * flag and a measured width. Two previews render it with and without a label.
 */
package app.ui.dropdown

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import app.transition.noRippleClickable
import app.texts.autoSizeText
import dropdown.DropDownItem
import app.ui.textfield.underlinedTextFieldColors
import app.ui.textfield.UnderlinedTextField
import ui.styles2.appColors
import ui.styles2.appDimens
import ui.styles2.appTypography
import com.evsara.admin.R

@Composable
fun UnderlinedDropDown(
    modifier: Modifier = Modifier,
    label: String = "",
    items: List<DropDownItem>,
    selectedIndex: Int?,
    onItemSelectionChange: (DropDownItem) -> Unit
) {
    // Local open/closed state. The field's tap sets it to true, and both a dismiss and an item
    // click set it back to false.
    var expanded by remember { mutableStateOf(false) }
    // A null or out-of-range index yields null, so the field shows an empty string. For example,
    // index 5 with two items gives null. The lookup runs again only when items or selectedIndex
    // change.
    val selectedItem = remember(items, selectedIndex) {
        selectedIndex?.let { items.getOrNull(it) }
    }

    // Holds the Box's measured width in pixels, starting at 0 before the first layout. At density
    // 2, a 360 px width becomes a 180 dp menu.
    var height by remember { mutableStateOf(0) }

    Box(
        modifier = modifier.onGloballyPositioned { height = it.size.width },
        contentAlignment = Alignment.TopStart
    ) {
        // Disabled and read-only, so it takes no typed input and onValueChange can stay empty. The
        // noRippleClickable modifier is what opens the menu.
        UnderlinedTextField(
            value = selectedItem?.name ?: "",
            onValueChange = {},
            labelText = label,
            enabled = false,
            readOnly = true,
            modifier = Modifier.noRippleClickable { expanded = true },
            colors = underlinedTextFieldColors(
                unfocusedIndicatorColor = MaterialTheme.appColors.primaryColor,
            )
        )

        val density = LocalDensity.current
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            // The menu takes the measured size of the field
            modifier = Modifier.width(with(density) { height.toDp() })
        ) {
            // Each entry closes the menu before calling onItemSelectionChange with that item.
            items.forEach { item ->
                DropdownMenuItem(
                    text = {
                        autoSizeText(
                            item.name,
                            color = MaterialTheme.appColors.primaryColor,
                            style = MaterialTheme.appTypography.body
                        )
                    },
                    onClick = {
                        expanded = false
                        onItemSelectionChange(item)
                    }
                )
            }
        }

        // Drawn after the field in the same Box, so it sits over the field's bottom-end corner. A
        // null contentDescription marks it as decorative.
        Image(
            painter = painterResource(R.drawable.arrow_down),
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = MaterialTheme.appDimens.defaultPadding)
                .align(Alignment.BottomEnd),
            colorFilter = ColorFilter.tint(MaterialTheme.appColors.primaryColor)
        )
    }
}

@Preview
@Composable
private fun UnderlinedDropDownNoLabelPreview() {
    val items = listOf(
        DropDownItem(id = 9, name = "9"),
        DropDownItem(id = 18, name = "18"),
    )

    // No label is given, so the default empty string is used. Index 0 shows "9".
    UnderlinedDropDown(items = items, selectedIndex = 0, onItemSelectionChange = {})
}

@Preview
@Composable
private fun UnderlinedDropDownPreview() {
    val items = listOf(
        DropDownItem(id = 9, name = "9"),
        DropDownItem(id = 18, name = "18"),
    )

    UnderlinedDropDown(
        label = "Label",
        items = items,
        selectedIndex = 0,
        onItemSelectionChange = {}
    )
}

package app.ui.dropdown

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import app.texts.autoSizeText
import dropdown.DropDownItem
import ui.styles2.appColors
import ui.styles2.appDimens
import ui.styles2.spacing
import ui.styles2.appTypography

/**
 * This is a DropDownBox. It is a box that can expand to show a list of items to choose from.
 * When clicked, the box expands and shows a list of items. When an item is clicked, the box collapses
 * and the selected item is shown.
 *
 * @param modifier The modifier to be applied to the box.
 * @param cornerRadius Passed on to the container of the box.
 * @param shape The shape of the container of the box.
 * @param backgroundColor The color of the background of the box.
 * @param label The label to be shown on the box.
 * @param labelStyle The style of the label to be shown on the box.
 * @param textStyle The style of the text to be shown on the box.
 * @param items The list of items to be shown in the dropdown.
 * @param selectedIndex The index of the selected item in the list.
 * @param onItemSelectionChange The callback to be called when an item is selected.
 */
@Composable
fun DropDownBox(
    modifier: Modifier = Modifier, // The modifier to be applied to the box
    cornerRadius: Dp = MaterialTheme.appDimens.smallCornerRadius, // Passed on to the container of the box
    shape: Shape = RoundedCornerShape(MaterialTheme.appDimens.boxCornerRadius), // The shape of the container of the box
    backgroundColor: Color = MaterialTheme.appColors.fieldBackground, // The color of the background of the box
    label: String? = null, // The label to be shown on the box
    labelStyle: TextStyle? = null, // The style of the label to be shown on the box
    textStyle: TextStyle = MaterialTheme.appTypography.body, // The style of the text to be shown on the box
    items: List<DropDownItem>, // The list of items to be shown in the dropdown
    selectedIndex: Int, // The index of the selected item in the list
    onItemSelectionChange: (item: DropDownItem) -> Unit, // The callback to be called when an item is selected
) {
    // The state of the dropdown, whether it is expanded or not
    var expanded by remember { mutableStateOf(false) }
    // The selected item in the list
    val selectedItem = remember(items, selectedIndex) { items[selectedIndex] }
    // The width of the box in pixels
    val width = remember { mutableStateOf(0) }
    // The main box of the dropdown
    Column(
        modifier = modifier
            .width(IntrinsicSize.Max) // Set the width of the box to the maximum size
            .onGloballyPositioned {
                // The measured pixel width is fed back into the menu below so the popup matches
                // the box; it is 0 until the first layout pass, so the menu's first frame may use
                // a zero width before this callback runs and triggers a recomposition.
                width.value = it.size.width // Set the width of the box
            }, // The modifier to be applied to the box
        verticalArrangement = Arrangement.Top, // The arrangement of the items in the box
        horizontalAlignment = Alignment.Start // The horizontal alignment of the items in the box
    ) {
        // The DropDownContainer of the dropdown
        DropDownContainer(
            shape = shape, // The shape of the container
            backgroundColor = backgroundColor, // The color of the background of the container
            title = label, // The label to be shown on the container
            titleStyle = labelStyle, // The style of the label to be shown on the container
            selectedTextStyle = textStyle, // The style of the text to be shown on the container
            selectedItemName = selectedItem.name, // The text to be shown on the container
            onClick = { expanded = true } // The callback to be called when the container is clicked
        )
        // The spacer between the DropDownContainer and the dropdown menu
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
        // The dropdown menu
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier
                .width(with(LocalDensity.current) { width.value.toDp() }) // Set the width of the dropdown menu
        ) {
            // The items in the dropdown menu
            items.forEach { item ->
                DropdownMenuItem(
                    text = {
                        autoSizeText(
                            text = item.name, // The label of the item
                            color = MaterialTheme.appColors.primaryText, // The color of the text of the item
                            style = MaterialTheme.appTypography.body // The style of the text of the item
                        )
                    },
                    onClick = {
                        expanded = false // Set the state of the dropdown to collapsed
                        onItemSelectionChange(item) // Notify the callback of the selection
                    },
                )
            }
        }
    }
}

/**
 * This is a preview of the DropDownBox.
 */
@Preview
@Composable
fun DropDownBoxPreview() {
    // Index 0 must exist in the list given here; DropDownBox reads items[selectedIndex] directly,
    // so an empty list or an index outside 0..items.size-1 throws instead of showing a blank box.
    // With the two items here, selectedIndex 1 would show the "18" entry's selectedText.
    DropDownBox(
        items = listOf(
            DropDownItem(9, "9"), // The first item in the list
            DropDownItem(18, "18") // The second item in the list
        ), // The list of items to be shown in the dropdown
        selectedIndex = 0, // The index of the selected item in the list
        onItemSelectionChange = { /* Do nothing */ }, // The callback to be called when an item is selected
    )
}

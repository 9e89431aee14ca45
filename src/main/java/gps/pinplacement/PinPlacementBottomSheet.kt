/*
 * Shows a bottom sheet for choosing a pin placement from a dropdown and saving it. The choice is
 * held locally as an index into data.items, seeded from data.selectedItemPosition. Save turns that
 * index back into the item's id for onSaveClick. The loading flag goes to the button, and
 * dismissal goes to onDismiss.
 */
package gps.pinplacement

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.fullscreen.BottomSheetScreen
import dropdown.DropDownItem
import app.ui.dropdown.UnderlinedDropDown
import common.ui.buttons.TextButton
import ui.styles2.appDimens
import ui.styles2.spacing
import com.evsara.admin.R

@Composable
fun PinPlacementBottomSheet(data: PinPlacementViewData, onSaveClick: (Int) -> Unit, onDismiss: () -> Unit) {
    // Starts true and is not changed here; the state object itself is passed to BottomSheetScreen
    // as visible.
    val isExpanded = remember {
        mutableStateOf(true)
    }

    // Reset the selection whenever the preselected position changes
    var selectedIndex = remember(data.selectedItemPosition) {
        mutableStateOf(data.selectedItemPosition)
    }

    BottomSheetScreen(
        title = stringResource(id = R.string.ManageGps_SetHoles_PinPlacementTitle),
        onDismiss = onDismiss,
        visible = isExpanded
    ) {
        Column(
            modifier = Modifier
                .padding(MaterialTheme.appDimens.contentPadding),
        ) {

            UnderlinedDropDown(
                label = stringResource(id = R.string.ManageGps_SetHoles_PinPlacementTitle),
                items = data.items,
                selectedIndex = selectedIndex.value,
                onItemSelectionChange = { selectedDropDown ->
                    selectedIndex.value = data.items.indexOf(selectedDropDown)
                },
            )

            Spacer(modifier = Modifier.height(MaterialTheme.spacing.itemSpacing))


            TextButton(
                modifier = Modifier
                    .fillMaxWidth(),
                onClick = { onSaveClick(data.items[selectedIndex.value].id) },
                text = stringResource(id = R.string.General_Save),
                isLoading = data.isLoading
            )
        }
    }
}


@Composable
@Preview
private fun PinPlacementPreview() {
    // A single item at position 0 keeps the preselected index valid.
    PinPlacementBottomSheet(
        PinPlacementViewData(
            items = listOf(DropDownItem(0, "Front")),
            selectedItemPosition = 0,
            isLoading = false
        ),
        onSaveClick = {},
        onDismiss = {}
    )
}

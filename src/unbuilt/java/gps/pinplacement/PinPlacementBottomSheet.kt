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
import app.fullscreen.BottomSheetScreenWithTitle
import app.ui.dropdown.DropDownItem
import app.ui.dropdown.UnderlinedDropDown
import common.ui.buttons.TextButton
import ui.styles2.dimensions
import com.evsara.admin.R

@Composable
fun PinPlacementBottomSheet(data: PinPlacementViewData, onSaveClick: (Int) -> Unit, onDismiss: () -> Unit) {
    // Starts true and is handed to the sheet as state it can change.
    val isExpanded = remember {
        mutableStateOf(true)
    }

    // Reset the selection whenever the preselected position changes
    var selectedIndex = remember(data.selectedItemPosition) {
        mutableStateOf(data.selectedItemPosition)
    }

    BottomSheetScreenWithTitle(
        title = stringResource(id = R.string.ManageGps_SetHoles_PinPlacementTitle),
        onDismiss = onDismiss,
        expanded = isExpanded
    ) {
        Column(
            modifier = Modifier
                .padding(MaterialTheme.dimensions.contentPadding),
        ) {

            UnderlinedDropDown(
                titleText = stringResource(id = R.string.ManageGps_SetHoles_PinPlacementTitle),
                dropDownItems = data.items,
                selectedItemPosition = selectedIndex.value,
                onClick = { selectedDropDown ->
                    selectedIndex.value = data.items.indexOf(selectedDropDown)
                },
            )

            Spacer(modifier = Modifier.height(MaterialTheme.dimensions.itemSpacing))


            TextButton(
                modifier = Modifier
                    .fillMaxWidth(),
                onClick = { onSaveClick(data.items[selectedIndex.value].id) },
                label = stringResource(id = R.string.General_Save),
                isBusy = data.isLoading
            )
        }
    }
}


@Composable
@Preview
private fun PinPlacementPreview() {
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

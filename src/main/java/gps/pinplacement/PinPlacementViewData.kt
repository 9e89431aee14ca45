/*
 * Input for the pin placement sheet: loading flag, items, preselected index.
 */
package gps.pinplacement

import dropdown.DropDownItem

data class PinPlacementViewData(
    val isLoading: Boolean,
    val items: List<DropDownItem>,
    val selectedItemPosition: Int
)

package app.booking

/** One add-on product of a pending reservation as the golfer set it: its id, quantity and whether it is selected. */
data class UpdateAddOnRequest(val addOnId: Int, val addOnQuantity: Int, val isSelected: Boolean)

package app.ui.checkbox

import androidx.compose.ui.graphics.Color

/**
 * Checkbox view data.
 *
 * @property checkedBgColor     Checkbox background fill color when checked
 * @property uncheckedBgColor   Checkbox background fill color when unchecked
 * @property checkedBorderColor Checkbox border color when checked
 * @property uncheckedBorderColor Checkbox border color when unchecked
 * @property checkmarkColor     Checkmark tint color drawn over the checked state
 */
data class CheckboxViewData(
    val checkedBgColor: Color,
    val uncheckedBgColor: Color,
    val checkedBorderColor: Color,
    val uncheckedBorderColor: Color,
    val checkmarkColor: Color,
)

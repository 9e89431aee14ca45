package app.midazo.players

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.dropdown.DropDownContainer
import localization.ResourceIds
import ui.styles2.appColors
import ui.styles2.appTypography

/**
 * Shows the selected filter name in a dropdown-style field, or the course filter hint when the
 * name is empty; tapping only calls onClick.
 */
@Composable
fun CourseFiltersLayout(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.appColors.fieldBackground,
    selectedFilterName: String,
    onClick: () -> Unit
) {
    // The fixed 40.dp height comes first so a caller's modifier is applied after it and can still
    // override the height. RoundedCornerShape(10) is a percentage of the size, so 10 means about
    // 4.dp corners at this height.
    // The kit's DropDownContainer shows one text: the hint, in the hint style, stands in for an
    // empty name.
    val hint = stringResource(ResourceIds.DimenIds.courseFilterHint)
    DropDownContainer(
        modifier = Modifier.height(40.dp).then(modifier),
        shape = RoundedCornerShape(10),
        backgroundColor = color,
        selectedTextStyle = if (selectedFilterName.isEmpty()) MaterialTheme.appTypography.inputHint else MaterialTheme.appTypography.input.copy(
            color = MaterialTheme.appColors.primaryText,
            fontSize = 13.sp
        ),
        selectedItemName = selectedFilterName.ifEmpty { hint },
        onClick = onClick
    )
}

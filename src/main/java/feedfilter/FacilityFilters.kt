/*
 * Draws the filters as a horizontal row of pill chips and reports a tapped chip through
 * onFilterChange; the caller owns the selection and passes it back as selectedPosition.
 */
package feedfilter

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.variant.Filter
import com.evsara.admin.R
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.spacing

/**
 * The feed's facility filters (a facility host's courses, after "All"): one chip each, the one at
 * [selectedPosition] filled with [color]. Shows nothing while there are no filters.
 */
@Composable
fun FacilityFilters(
    color: Color,
    filters: List<Filter>,
    selectedPosition: Int,
    onFilterChange: (Filter) -> Unit,
) {
    // Returns before the LazyRow is composed, so an empty list leaves no padded gap.
    if (filters.isEmpty()) return
    LazyRow(
        contentPadding = PaddingValues(horizontal = MaterialTheme.spacing.medium, vertical = MaterialTheme.spacing.small),
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
    ) {
        // The index is compared with selectedPosition; a position outside the list, such as -1,
        // fills no chip.
        itemsIndexed(filters) { index, filter ->
            val selected = index == selectedPosition
            // Fifty percent corners round each chip's ends fully.
            val shape = RoundedCornerShape(50)
            // Border and background come before padding, so both wrap the padded text and the
            // whole chip is the click target; the text colour switches to onPrimary on the filled
            // chip.
            Text(
                text = when (filter) {
                    is Filter.Facility -> filter.name
                    // NoFilter carries no name, so its label comes from resources.
                    Filter.NoFilter -> stringResource(R.string.Feed_Filter_All)
                },
                modifier = Modifier
                    .border(1.dp, color, shape)
                    .background(if (selected) color else Color.Transparent, shape)
                    .clickable { onFilterChange(filter) }
                    .padding(horizontal = MaterialTheme.spacing.medium, vertical = MaterialTheme.spacing.small),
                color = if (selected) MaterialTheme.appColors.onPrimary else MaterialTheme.appColors.textPrimary,
                style = MaterialTheme.appTypography.caption,
            )
        }
    }
}

/*
 * Renders a horizontally scrolling row of day cells from a list of calendar items and reports taps
 * by list index. The caller owns the selection: it passes selectedIndex and gets taps through
 * onDayClick, and the row only recolors the matching cell and animates it into view when that
 * index changes. Each cell picks its layout from the item's subtype and takes one of two
 * theme-based color sets.
 */
package app.datetimepicker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.datetimepicker.CalendarDayItem.CalendarDayAvailable
import app.datetimepicker.CalendarDayItem.CalendarDayUnavailable
import app.feed.injection.SpacedContent
import app.texts.autoSizeText
import ui.styles2.appColors
import ui.styles2.appDimens
import ui.styles2.appTypography

/**
 * Color set for the selected cell, read from the theme on every access rather than cached.
 */
private val selectedColors: Colors
    @Composable
    @ReadOnlyComposable
    get() = Colors(
        MaterialTheme.appColors.primary,
        MaterialTheme.appColors.onPrimary,
        MaterialTheme.appColors.textSecondary
    )

/**
 * Color set for unselected cells, which use the caller's background color as their own background.
 */
@Composable
@ReadOnlyComposable
private fun unselectedColors(backgroundColor: Long) = Colors(
    backgroundColor,
    MaterialTheme.appColors.primary,
    MaterialTheme.appColors.textSecondary
)

@Composable
fun HorizontalCalendar(
    days: List<CalendarDayItem>,
    selectedIndex: Int?,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    backgroundColor: Long = MaterialTheme.appColors.background,
    onDayClick: (Int) -> Unit
) {
    val lazyListState = rememberLazyListState()

    // Half of the measured row width, used to scroll the selected day into view
    var containerWidth by remember { mutableStateOf(0) }
    val itemWidth = MaterialTheme.appDimens.dayItemWidth
    // Pixel distance from the item width minus the start content padding; for example a 60px item
    // with 16px start padding gives 44.
    val offset = with(LocalDensity.current) {
        itemWidth.toPx().toInt() - contentPadding.calculateStartPadding(LayoutDirection.Ltr).toPx().toInt()
    }

    // Keyed only on selectedIndex, so a later width change does not scroll again; a null index
    // scrolls nowhere. With a 400px row, containerWidth is 200, and with offset 44 the scroll
    // offset is -156, moving the item that far from its scrolled-to-start position. Before the
    // first layout containerWidth is still 0, so only offset applies.
    LaunchedEffect(selectedIndex) {
        selectedIndex?.let { index ->
            lazyListState.animateScrollToItem(
                index = index,
                scrollOffset = -containerWidth + offset
            )
        }
    }

    // The fixed height bounds the fillMaxSize cells below, and onGloballyPositioned stores half of
    // the measured width for the scroll effect.
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .height(81.dp)
            .onGloballyPositioned { containerWidth = it.size.width / 2 },
        state = lazyListState,
        contentPadding = contentPadding
    ) {
        // Keys are list positions, not day identities, so swapping the list contents reuses cells
        // by position.
        itemsIndexed(days, key = { index, _ -> index }) { index, day ->
            val colors =
                if (index == selectedIndex) selectedColors
                else unselectedColors(backgroundColor)

            // The click reports the index, not the day object, so the caller maps it back to its
            // own list.
            Box(modifier = Modifier.width(itemWidth).clickable { onDayClick(index) }) {
                // The when covers the two subtypes imported here; each chooses a layout suited to
                // the data that subtype carries.
                when (day) {
                    is CalendarDayAvailable -> FullDayLayout(day, colors)
                    is CalendarDayUnavailable -> TitleOnlyDayLayout(day, colors)
                }
            }
        }
    }
}

/**
 * Shows only the title, centered and fixed at 13sp, in the main text color.
 */
@Composable
private fun TitleOnlyDayLayout(day: CalendarDayUnavailable, colors: Colors) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        autoSizeText(
            day.title,
            color = colors.mainTextColor,
            fontSize = 13.sp,
            style = MaterialTheme.appTypography.body
        )
    }
}

/**
 * Stacks title, subtitle and caption centered vertically, with the title in the secondary text
 * color and the others in the main text color.
 */
@Composable
private fun FullDayLayout(day: CalendarDayAvailable, colors: Colors) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        autoSizeText(day.title, color = colors.secondaryTextColor, style = MaterialTheme.appTypography.overline)
        SpacedContent(3, Modifier)
        autoSizeText(day.subtitle, color = colors.mainTextColor, style = MaterialTheme.appTypography.body)
        Spacer(Modifier.height(2.dp))
        autoSizeText(day.caption, color = colors.mainTextColor, style = MaterialTheme.appTypography.bodySmall)
    }
}

/**
 * Preview with the first day selected, fed by ProvidePreviewData.
 */
@Preview
@Composable
private fun HorizontalCalendarPreview(
    @PreviewParameter(ProvidePreviewData::class) days: List<CalendarDayItem>) {
    HorizontalCalendar(
        days = days,
        selectedIndex = 0,
        onDayClick = {}
    )
}

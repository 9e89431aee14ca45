/*
 * Renders a titled, horizontally scrolling picker of tee box cards. Each card shows a selection
 * ring, the tee box title and three info lines (par, distance, rating and slope). The caller owns
 * the selection: selectedIndex decides which card is highlighted, and a tap only reports that
 * card's TeeBox through onItemSelected, so the highlight moves only when the caller passes a new
 * index. After layout the row records half its measured width, and each change of selectedIndex
 * animates the row to the selected card, using that half width and the card width.
 */
package app.scoring.summary

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.gestures.stopScroll
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.texts.autoSizeText as AutoSizeText
import ui.scoring.teebox.model.TeeBox
import app.transition.appClickable
import com.evsara.admin.R
import theme.sizes
import ui.styles2.appColors
import ui.styles2.appDimens
import ui.styles2.appTypography
import ui.styles2.spacing

/**
 * One icon-and-text line. The icon is tinted with the secondary text colour, so any drawable
 * matches the text beside it. Its contentDescription is null, so the icon is decorative and the
 * text carries the meaning.
 */
@Composable
private fun CourseInfoEntry(@DrawableRes iconRes: Int, value: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(
                id = iconRes
            ),
            modifier = Modifier
                .width(17.dp)
                .height(16.dp)
            ,
            contentDescription = null,
            colorFilter = ColorFilter.tint(MaterialTheme.appColors.textSecondary)
        )
        Spacer(
            modifier = Modifier
                .width(4.dp)
        )
        AutoSizeText(
            text = value,
            color = MaterialTheme.appColors.textSecondary,
            style = MaterialTheme.appTypography.caption
        )
    }
}


/**
 * Stacks the three info lines in a fixed order (par, distance, rating and slope) with small
 * spacing between them. The modifier applies to the outer column only.
 */
@Composable
private fun TeeBoxInfoLayout(
    modifier: Modifier = Modifier,
    teeBox: TeeBox
) {
    Column(modifier = modifier) {
        CourseInfoEntry(R.drawable.ic_course, teeBox.parText)
        Spacer(
            modifier = Modifier
                .height(
                    MaterialTheme
                        .spacing
                        .small
                )
        )
        CourseInfoEntry(R.drawable.golf_stick, teeBox.distanceText)
        Spacer(
            modifier = Modifier
                .height(
                    MaterialTheme
                        .spacing
                        .small
                )
        )
        CourseInfoEntry(R.drawable.map, teeBox.ratingAndSlopeText)
    }
}

/**
 * Fixed-size card whose look depends only on selected, which sets the colour of both the outer
 * border and the indicator ring. A tap passes this card's teeBox to onSelected; the card keeps no
 * selection state of its own.
 */
@Composable
private fun TeeBoxLayout(teeBox: TeeBox, selected: Boolean, onSelected: (TeeBox) -> Unit) {
    val borderColor = if (selected)
        MaterialTheme.appColors.primary
    else
        MaterialTheme.appColors.outline
    Column(
        modifier = Modifier
            .width(MaterialTheme.sizes.TeeBoxItemWidth)
            .height(MaterialTheme.sizes.TeeBoxItemHeight)
            .border(
                width = 2.dp,
                color = borderColor,
                shape = RoundedCornerShape(MaterialTheme.appDimens.cornerRadius)
            )
            .padding(MaterialTheme.spacing.medium)
            .appClickable {
                onSelected(teeBox)
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only a selected card gets a primary fill. Otherwise the fill is transparent, so only the
        // 2 dp ring in the border colour shows.
        val indicatorColor = if (selected)
            MaterialTheme.appColors.primary
        else
            Color.Transparent
        Box(
            modifier = Modifier
                .size(18.dp)
                .background(
                    color = indicatorColor,
                    shape = CircleShape
                )
                .border(
                    width = 2.dp,
                    color = borderColor,
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            // The check mark is drawn only when selected, tinted onPrimary so it shows against the
            // primary fill.
            if (selected) {
                Image(
                    painter = painterResource(
                        id = R.drawable.ic_check
                    ),
                    colorFilter = ColorFilter.tint(MaterialTheme.appColors.onPrimary),
                    contentDescription = null
                )
            }
        }
        Spacer(
            modifier = Modifier
                .height(14.dp)
        )
        // Long titles wrap to at most two lines, and the text is auto-sized to fit the fixed card
        // width.
        AutoSizeText(
            text = teeBox.title,
            color = MaterialTheme.appColors.textPrimary,
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = MaterialTheme.appTypography.subtitle
        )
        Spacer(
            modifier = Modifier
                .height(MaterialTheme.spacing.small)
        )
        TeeBoxInfoLayout(teeBox = teeBox)
    }
}

/**
 * Stateless about selection: it highlights the card at selectedIndex and forwards taps unchanged,
 * so the parent must update selectedIndex for the highlight and scroll to follow.
 */
@Composable
fun TeeBoxesLayout(
    teeBoxes: List<TeeBox>,
    selectedIndex: Int,
    onItemSelected: (TeeBox) -> Unit
) {
    Column {
        AutoSizeText(
            text = stringResource(
                id = R.string.tee_boxes_title
            ),
            modifier = Modifier
                .padding(
                    horizontal = MaterialTheme.spacing.medium
                ),
            color = MaterialTheme.appColors.textPrimary,
            style = MaterialTheme.appTypography.subtitle
        )

        // Density is needed to turn the dp sizes below into the pixel units that
        // animateScrollToItem takes.
        val localDensity = LocalDensity.current
        Spacer(
            modifier = Modifier
                .height(
                    MaterialTheme.spacing.medium
                )
        )
        // One list state is shared by the LazyRow and the scroll effect, so the effect drives the
        // same row the user sees.
        val listState = rememberLazyListState()
        // Despite its name, this is not a scroll position. It holds half the row's width in
        // pixels, written from onGloballyPositioned, and stays 0 until the row has been
        // positioned.
        var scrollState by remember {
            mutableStateOf(0)
        }
        val itemWidth = MaterialTheme.sizes.TeeBoxItemWidth
        // Item width minus the row's side padding, each rounded to whole pixels
        val itemOffset = with(localDensity) {
            // Example: with a 120 dp item width, 16 dp medium spacing and density 2, this is 240 -
            // 32 = 208 px.
            itemWidth.toPx().toInt() - MaterialTheme.spacing.medium.toPx().toInt()
        }
        // Keyed on selectedIndex, so it runs on first composition and again on each index change.
        // stopScroll first halts any fling or drag still running so the animation does not compete
        // with it. If the effect runs before the row is positioned, the offset is itemOffset
        // alone.
        LaunchedEffect(selectedIndex) {
            listState.stopScroll()
            // scrollState holds half of the row's measured width
            listState.animateScrollToItem(selectedIndex, -scrollState + itemOffset)
        }
        // The side padding and the gap between cards are both medium spacing, so the first and
        // last cards sit the same distance from the edges as the cards sit from each other.
        LazyRow (
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned {
                    // Integer half of the row width. The effect reads this value only when it
                    // launches, so a later width change does not rescroll until selectedIndex
                    // changes. With a 1080 px row it stores 540, and with itemOffset 208 the
                    // scroll offset becomes -540 + 208 = -332 px.
                    scrollState = it.size.width / 2
                },
            state = listState,
            contentPadding = PaddingValues(
                horizontal = MaterialTheme
                    .spacing
                    .medium
            ),
            horizontalArrangement = Arrangement
                .spacedBy(
                    MaterialTheme
                        .spacing
                        .medium
                )
        ) {
            // An empty list renders just the title and an empty row. selectedIndex is a position
            // in the list, as the scroll above takes it.
            itemsIndexed(teeBoxes) { index, teeBox ->
                TeeBoxLayout(
                    teeBox = teeBox,
                    selected = index == selectedIndex,
                    onSelected = onItemSelected
                )
            }

        }
    }
}

/**
 * The selection callback is empty, so taps in the preview leave the highlight on the first card.
 */
@Preview
@Composable
private fun TeeBoxesLayoutPreview() {
    // selectedIndex 0 highlights the first card; the sample boxes' ids are 0 and 1.
    TeeBoxesLayout(
        teeBoxes = listOf(
            TeeBox("White Tee", 0, "81 Par", "6932 Yds", "74.1 / 135"),
            TeeBox("Black Tee", 1, "92 Par", "6931 Yds", "74.1 / 135")
        ),
        selectedIndex = 0, onItemSelected = {
        })
}

/*
 * Lays out scrollable content with a header pinned to the top and an overlay pinned to the bottom,
 * and slides both out of view while the user scrolls forward. A nested scroll connection adds up
 * the scroll that the content consumes and sets a shared visibility flag from it. Two animated
 * offsets read that flag and move the header up by its height and the overlay down by its height.
 * The flag is also set whenever the list returns to its first item.
 */
package app.fullscreen

import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import ui.styles2.appColors
import ui.styles2.appDimens
import kotlin.math.abs
import kotlin.math.roundToInt

@Composable
fun ScrollableLazyContentScreen(
    color: Color = MaterialTheme.appColors.background,
    state: LazyListState? = null,
    headerHeight: Dp = MaterialTheme.appDimens.headerHeight,
    header: @Composable BoxScope.(topSpacerHeight: IntOffset) -> Unit = {},
    overlay: @Composable BoxScope.() -> Unit = {},
    disableTopScroll: Boolean = true,
    disableBottomScroll: Boolean = true,
    content: @Composable BoxScope.(paddingValues: PaddingValues) -> Unit
) {

    val showHeaderHolder = remember { mutableStateOf(true) }
    // Starts as headerHeight in pixels; the header's position callback later overwrites it with
    // the header's measured height.
    var heightPixels = with(LocalDensity.current) { headerHeight.toPx() }
    val scrollOffsetHolder = remember { mutableStateOf(0f) }

    // When the header is hidden and top scrolling is enabled, the target is minus the header
    // height. For example, 200 px gives IntOffset(0, -200), which moves the header fully above the
    // top edge. By default disableTopScroll is true, so the header stays at offset zero.
    val topSpacerHeight = animateIntOffsetAsState(if (getFlag(showHeaderHolder) || disableTopScroll) { IntOffset(0, 0) } else { IntOffset(0, -heightPixels.roundToInt()) }).value
    val heightPixelsHolder = remember { mutableStateOf(0f) }
    // The overlay moves down by its own measured height, which is 0 until the overlay has been
    // laid out once.
    val bottomSpacerHeight = animateIntOffsetAsState(if (getFlag(showHeaderHolder) || disableBottomScroll) { IntOffset(0, 0) } else { IntOffset(0, getOffsetValue(heightPixelsHolder).roundToInt()) }).value

    // Accumulates the consumed scroll to decide whether the header and overlay are shown
    val nestedConnection = remember {
        object : NestedScrollConnection {
            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                val delta = consumed.y

                // Scrolling forward gives a negative consumed.y. The running total is clamped
                // between minus the header height and 0, so it never runs past either end.
                val newHeightValue = (getOffsetValue(scrollOffsetHolder) + delta).coerceIn(-heightPixels, 0f).also {
                    setOffsetValue(scrollOffsetHolder, it)
                }
                // With a 200 px header, the header stays shown while the total is above -40. When
                // state is null, the index check is false and only the threshold decides.
                val visible = newHeightValue > (heightPixels * -0.2) || state?.firstVisibleItemIndex == 0

                setFlag(showHeaderHolder, visible)

                // None of the remaining scroll is consumed, so parent scroll containers still
                // receive all of it.
                return Offset.Zero
            }
        }
    }

    // Keyed on state, so the collector restarts when a different list state is passed. A null
    // state emits only nulls, which are filtered out.
    LaunchedEffect(state) {
        snapshotFlow { state?.firstVisibleItemIndex }
            .filterNotNull()
            .distinctUntilChanged()
            .collect { index ->
                if (index == 0) {
                    setFlag(showHeaderHolder, true)
                }// LazyList 스크롤 시 index 0이면 헤더 보이도록
            }
    }

    // The content's top padding equals the header height, so the first item starts below the
    // header.
    val topPadding = with(LocalDensity.current) { abs(heightPixels).toDp() }
    // The bottom padding follows the overlay's measured height held in the state. A change to that
    // height recomposes this screen with new padding.
    val bottomPadding = with(LocalDensity.current) { abs(getOffsetValue(heightPixelsHolder)).toDp() }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(nestedConnection)
            .background(color)
            .systemBarsPadding()
    ) {
        // Scrollable content, padded by the header and overlay heights
        content(PaddingValues(top = topPadding, bottom = bottomPadding))
        // Header at the top, shifted up while hidden
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .onGloballyPositioned { ctx ->
                    heightPixels = ctx.size.height.toFloat()
                }
                .offset { topSpacerHeight },
        ) { header(topSpacerHeight) }
        // Overlay at the bottom, shifted down while hidden
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .onGloballyPositioned { ctx ->
                    setOffsetValue(heightPixelsHolder, ctx.size.height.toFloat())
                }
                .offset { bottomSpacerHeight },
        ) { overlay() }
    }
}

/**
 * Reading value inside composition or snapshotFlow records the read, so later writes trigger
 * recomposition or a new emission.
 */
private fun getFlag(holder: MutableState<Boolean>): Boolean {
    return holder.value
}

private fun setFlag(holder: MutableState<Boolean>, value: Boolean) {
    holder.value = value
}

private fun getOffsetValue(holder: MutableState<Float>): Float {
    return holder.value
}

private fun setOffsetValue(holder: MutableState<Float>, value: Float) {
    holder.value = value
}

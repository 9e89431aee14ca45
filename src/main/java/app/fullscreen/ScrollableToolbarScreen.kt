/*
 * Builds a full-screen layout in which the top toolbar and bottom bar can slide out of view as the
 * content scrolls. The title overload turns a title into a toolbar lambda and delegates to the
 * toolbar overload, which holds all of the state. A nested scroll connection adds up scroll deltas
 * within the measured toolbar height and sets a shared visibility flag. A snapshotFlow on the
 * scroll state sets that flag back to true at position zero. The flag moves each bar that is not
 * pinned, and onGloballyPositioned callbacks feed the real bar heights back into those offsets,
 * while the remaining composables build the default back-button app bar and its text or image
 * title.
 */
package app.fullscreen

import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.styles2.appColors
import ui.styles2.appDimens
import ui.styles2.appTypography
import app.transition.findActivity
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Title-based entry point; the overload below holds all scroll and measurement state.
 */
@Composable
fun ScrollableToolbarScreen(
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.appColors.background,
    toolbarColor: Color = backgroundColor,
    contentColor: Color = MaterialTheme.appColors.textPrimary,
    title: String? = null,
    toolbarHeight: Dp = MaterialTheme.appDimens.toolbarHeight,
    scrollState: ScrollState? = null,
    bottomBar: @Composable BoxScope.() -> Unit = {},
    bottomBarHeight: Dp = 0.dp,
    isBottomBarPinned: Boolean = true,
    isToolbarPinned: Boolean = true,
    showToolbar: Boolean = true,
    fixedBottomPaddingWithIme: Boolean = true,
    content: @Composable BoxScope.(PaddingValues) -> Unit
) {
    // A toolbar is dropped only when showToolbar is false and there is no title; for example,
    // showToolbar false with a title still builds the bar, and backgroundColor becomes its
    // scrolled container colour.
    val toolbar: (@Composable BoxScope.(IntOffset) -> Unit)? = if (!showToolbar && title == null) {
        null
    } else {
        { offset ->
            OffsetDefaultTopAppBar(
                title = title,
                toolbarHeight = toolbarHeight,
                containerColor = toolbarColor,
                contentColor = contentColor,
                scrolledContainerColor = backgroundColor,
                offset = offset
            )
        }
    }

    ScrollableToolbarScreen(
        modifier = modifier,
        backgroundColor = backgroundColor,
        toolbar = toolbar,
        toolbarHeight = toolbarHeight,
        scrollState = scrollState,
        bottomBar = bottomBar,
        bottomBarHeight = bottomBarHeight,
        isBottomBarPinned = isBottomBarPinned,
        isToolbarPinned = isToolbarPinned,
        fixedBottomPaddingWithIme = fixedBottomPaddingWithIme,
        content = content
    )
}

/**
 * The toolbar lambda gets the current offset and is drawn over the content; a null toolbar draws
 * nothing.
 */
@Composable
fun ScrollableToolbarScreen(
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.appColors.background,
    toolbar: (@Composable BoxScope.(IntOffset) -> Unit)? = null,
    toolbarHeight: Dp = MaterialTheme.appDimens.toolbarHeight,
    scrollState: ScrollState? = null,
    bottomBar: @Composable BoxScope.() -> Unit = {},
    bottomBarHeight: Dp = 0.dp,
    isBottomBarPinned: Boolean = true,
    isToolbarPinned: Boolean = true,
    fixedBottomPaddingWithIme: Boolean = true,
    content: @Composable BoxScope.(PaddingValues) -> Unit
) {
    // Written by both the nested scroll connection and the scroll-state collector; while false,
    // any bar that is not pinned is pushed off screen.
    val isToolbarVisible = remember { mutableStateOf(true) }
    val toolbarHeightPx = with(LocalDensity.current) { toolbarHeight.toPx() }
    // Starts from the declared height in pixels until layout reports the real height; remember
    // keeps the first value, so it stays at that value if no toolbar is ever measured.
    var measuredToolbarHeight by remember { mutableStateOf(toolbarHeightPx) }
    // Accumulated scroll distance in pixels, always between minus the measured toolbar height and
    // zero.
    val scrollOffset = remember { mutableStateOf(0f) }

    // The target is the full measured height upward, for example 56.4 px rounds to -56, only when
    // hidden and not pinned; the animation eases toward it.
    val toolbarOffset = animateIntOffsetAsState(
        targetValue = if (!isToolbarVisible.value && !isToolbarPinned) {
            IntOffset(0, -measuredToolbarHeight.roundToInt())
        } else {
            IntOffset(0, 0)
        }
    ).value

    val bottomBarHeightPx = with(LocalDensity.current) { bottomBarHeight.toPx() }
    var measuredBottomBarHeight by remember { mutableStateOf(bottomBarHeightPx) }

    // The animated state exists only inside this branch, so entering it starts at the target and
    // leaving it returns zero at once; only height changes made while the bar is hidden are
    // animated.
    val bottomBarOffset = if (!isToolbarVisible.value && !isBottomBarPinned) {
        animateIntOffsetAsState(targetValue = IntOffset(0, measuredBottomBarHeight.roundToInt())).value
    } else {
        IntOffset(0, 0)
    }

    // One connection is kept for the composable's lifetime; the state holders and delegated
    // heights are read on every call, so current values are seen.
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                // Only the distance the child actually consumed counts, so overscroll past an edge
                // does not move the offset; scrolling toward the end gives negative values.
                val delta = consumed.y
                val newOffset = (scrollOffset.value + delta).coerceIn(-measuredToolbarHeight, 0f)
                // With a height of 150 the threshold is -30, so an offset of -20 plus -40, which
                // gives -60, hides the bars unless the position is 0; -30 exactly stays hidden
                // because the test is strict.
                scrollOffset.value = newOffset
                // The bars stay visible until a fifth of the toolbar has been scrolled away, or at the top
                isToolbarVisible.value = newOffset > measuredToolbarHeight * -0.2 || scrollState?.value == 0
                // Consumes nothing, so the parent still receives the full remaining scroll.
                return Offset.Zero
            }
        }
    }

    // Restarts when a different scroll state is passed; with null the supplier yields only null,
    // filterNotNull drops it and nothing is collected.
    LaunchedEffect(scrollState) {
        snapshotFlow(ScrollStateValueSupplier(scrollState))
            .filterNotNull()
            .distinctUntilChanged()
            .collect(CollapseStateCollector(isToolbarVisible))
    }

    // Content bottom padding follows the measured or fixed bottom bar height, not bottomBarHeight
    // directly; abs keeps it non-negative.
    val bottomPadding = with(LocalDensity.current) { abs(measuredBottomBarHeight).toDp() }
    // Recomputed on every recomposition; any keyboard inset above zero counts as visible, and the
    // bottom bar's position callback reads this value.
    val isImeVisible = WindowInsets.ime.getBottom(LocalDensity.current) > 0

    // nestedScroll wraps the whole screen so scrolls from any child reach the connection, and the
    // background comes before the system-bar padding so it also fills the area behind the bars.
    Box(
        modifier = modifier
            .fillMaxSize()
            .nestedScroll(nestedScrollConnection)
            .background(backgroundColor)
            .navigationBarsPadding()
            .statusBarsPadding()
    ) {
        // Drawn first so the bars overlay it; the top padding is the declared toolbarHeight, which
        // stays even when the toolbar slides away or is null.
        content(PaddingValues(top = toolbarHeight, bottom = bottomPadding))

        if (toolbar != null) {
            // This wrapper's height sets measuredToolbarHeight, which bounds scrollOffset and sets
            // how far the toolbar slides.
            Box(
                modifier = Modifier.onGloballyPositioned { coordinates ->
                    measuredToolbarHeight = coordinates.size.height.toFloat()
                }
            ) {
                toolbar(toolbarOffset)
            }
        }

        // While the keyboard is shown and fixed padding is requested, takeUnless turns the
        // measured height into null and the fallback applies; with the default bottomBarHeight of
        // 0, content loses its bottom padding while typing.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .onGloballyPositioned { coordinates ->
                    // While the keyboard is shown the given bottom bar height is used instead of the measured one
                    measuredBottomBarHeight = coordinates.size.height.toFloat()
                        .takeUnless { isImeVisible && fixedBottomPaddingWithIme } ?: bottomBarHeightPx
                }
                .offset { bottomBarOffset }
        ) {
            // With the default empty bottomBar the measured height is 0, so content gets no bottom
            // padding.
            bottomBar()
        }
    }
}

/**
 * Material3 TopAppBar with a back arrow as its navigation icon; contentColor is used for the icon,
 * title and actions alike, and no scroll behavior is attached.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DefaultTopAppBar(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    containerColor: Color = MaterialTheme.appColors.background,
    contentColor: Color = MaterialTheme.appColors.textPrimary,
    scrolledContainerColor: Color = containerColor
) {
    val context = LocalContext.current
    // The result can be null, and the back action then ignores clicks.
    val activity = context.findActivity()

    TopAppBar(
        title = title,
        modifier = modifier,
        navigationIcon = {
            Box(
                modifier = Modifier.fillMaxHeight(),
                contentAlignment = Alignment.CenterStart
            ) {
                // A click runs the dispatcher's enabled back callbacks, or its default handling if
                // there are none.
                IconButton(onClick = DefaultTopAppBarBackAction(activity)) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null
                    )
                }
            }
        },
        actions = actions,
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = containerColor,
            scrolledContainerColor = scrolledContainerColor,
            navigationIconContentColor = contentColor,
            titleContentColor = contentColor,
            actionIconContentColor = contentColor
        )
    )
}

/**
 * Lambda-title variant: fixes the bar height below the status bar inset and applies the offset in
 * the placement step, so sliding does not change the layout size.
 */
@Composable
internal fun BoxScope.OffsetDefaultTopAppBar(
    title: @Composable () -> Unit,
    toolbarHeight: Dp = MaterialTheme.appDimens.toolbarHeight,
    containerColor: Color = MaterialTheme.appColors.background,
    contentColor: Color = MaterialTheme.appColors.textPrimary,
    scrolledContainerColor: Color = containerColor,
    offset: IntOffset = IntOffset(0, 0)
) {
    val modifier = Modifier
        .statusBarsPadding()
        .height(toolbarHeight)

    DefaultTopAppBar(
        modifier = modifier.offset { offset },
        title = title,
        containerColor = containerColor,
        contentColor = contentColor,
        scrolledContainerColor = scrolledContainerColor
    )
}

/** A toolbar's title drawn as an image in place of text. */
@Composable
internal fun ToolbarTitleLayout(icon: Painter, modifier: Modifier = Modifier) {
    Image(painter = icon, contentDescription = null, modifier = modifier)
}

/**
 * Text title variant: at most two lines, with the explicit 16sp size overriding the size of the
 * typography title style.
 */
@Composable
internal fun ToolbarTitleLayout(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.appColors.textPrimary
) {
    val textStyle = MaterialTheme.appTypography.title
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 16.sp,
        textAlign = TextAlign.Start,
        maxLines = 2,
        style = textStyle
    )
}

/**
 * String-title variant used by the title overload of ScrollableToolbarScreen; a null title leaves
 * the title slot empty while the back button still shows.
 */
@Composable
fun BoxScope.OffsetDefaultTopAppBar(
    title: String? = null,
    toolbarHeight: Dp = MaterialTheme.appDimens.toolbarHeight,
    containerColor: Color = MaterialTheme.appColors.background,
    contentColor: Color = MaterialTheme.appColors.textPrimary,
    scrolledContainerColor: Color = containerColor,
    offset: IntOffset = IntOffset(0, 0)
) {
    OffsetDefaultTopAppBar(
        title = {
            title?.let {
                // The title is tinted with contentColor, the same colour the bar uses for its
                // icons.
                ToolbarTitleLayout(
                    text = it,
                    modifier = Modifier.align(Alignment.Center),
                    color = contentColor
                )
            }
        },
        toolbarHeight = toolbarHeight,
        containerColor = containerColor,
        contentColor = contentColor,
        scrolledContainerColor = scrolledContainerColor,
        offset = offset
    )
}

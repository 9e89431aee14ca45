package app.fullscreen

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.o_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.transition.BottomContentKeyboardPaddingHandler
import g4.q_2
import ui.styles2.appColors
import ui.styles2.appSizes
import ui.styles2.appSpacing

/**
 * Builds a default toolbar from title and colour parameters, then delegates to the overload that
 * takes a ready-made toolbar lambda.
 */
@Composable
fun DefaultScrollableToolbarScreen(
    modifier: Modifier = Modifier,
    title: String? = null,
    titleFontSize: Dp = MaterialTheme.appSizes.toolbarHeight,
    titleColor: Color = MaterialTheme.appColors.background,
    toolbarColor: Color = MaterialTheme.appColors.toolbar,
    horizontalPadding: Dp = MaterialTheme.appSpacing.screenHorizontal,
    extraTopPadding: Dp = 0.dp,
    extraBottomPadding: Dp = MaterialTheme.appSpacing.screenHorizontal,
    scrollState: ScrollState = rememberScrollState(),
    toolbarContent: (@Composable o_2.() -> Unit)? = null,
    bottomContentColor: Color = titleColor,
    extraScreenPadding: Dp = 0.dp,
    showBackButton: Boolean = true,
    showTitle: Boolean = true,
    showToolbar: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(
        start = horizontalPadding,
        end = horizontalPadding,
        bottom = MaterialTheme.appSpacing.screenBottom
    ),
    showToolbarDivider: Boolean = true,
    content: @Composable ColumnScope.() -> Unit
) {
    // Without a title the toolbar is only shown when explicitly requested
    val toolbar: (@Composable o_2.(q_2) -> Unit)? = if (!showToolbar && title == null) {
        // A null toolbar is produced only when showToolbar is false and there is no title. A
        // non-null title keeps the toolbar even with showToolbar false.
        null
    } else {
        {
            // The q_2 value received from the screen is forwarded unchanged to DefaultToolbar.
            // titleColor fills both colour slots apart from toolbarColor.
            DefaultToolbar(title, titleFontSize, titleColor, toolbarColor, titleColor, it)
        }
    }

    // Arguments are passed by name, so the two overloads can differ in parameter order without
    // mismatching values.
    DefaultScrollableToolbarScreen(
        modifier = modifier,
        toolbar = toolbar,
        titleColor = titleColor,
        horizontalPadding = horizontalPadding,
        extraTopPadding = extraTopPadding,
        extraBottomPadding = extraBottomPadding,
        scrollState = scrollState,
        toolbarContent = toolbarContent,
        bottomContentColor = bottomContentColor,
        extraScreenPadding = extraScreenPadding,
        showBackButton = showBackButton,
        showTitle = showTitle,
        contentPadding = contentPadding,
        showToolbarDivider = showToolbarDivider,
        content = content
    )
}

/**
 * contentPadding defaults to horizontalPadding on both sides. Passing an explicit contentPadding
 * overrides horizontalPadding for the bottom content.
 */
@Composable
fun DefaultScrollableToolbarScreen(
    modifier: Modifier = Modifier,
    toolbar: (@Composable o_2.(q_2) -> Unit)? = null,
    titleFontSize: Dp = MaterialTheme.appSizes.toolbarHeight,
    titleColor: Color = MaterialTheme.appColors.background,
    horizontalPadding: Dp = MaterialTheme.appSpacing.screenHorizontal,
    extraTopPadding: Dp = 0.dp,
    extraBottomPadding: Dp = MaterialTheme.appSpacing.screenHorizontal,
    scrollState: ScrollState = rememberScrollState(),
    toolbarContent: (@Composable o_2.() -> Unit)? = null,
    bottomContentColor: Color = titleColor,
    extraScreenPadding: Dp = 0.dp,
    showBackButton: Boolean = true,
    showTitle: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(
        start = horizontalPadding,
        end = horizontalPadding,
        bottom = MaterialTheme.appSpacing.screenBottom
    ),
    showToolbarDivider: Boolean = true,
    content: @Composable ColumnScope.() -> Unit,
) {

    // The same scrollState is handed to ScrollableToolbarScreen and used by the Column below, so
    // the screen sees the content's scroll position. The Column's top and bottom padding add the
    // screen's insets to the extra padding, which keeps content clear of the toolbar and bottom
    // area.
    ScrollableToolbarScreen(
        modifier,
        titleColor,
        toolbar,
        titleFontSize,
        scrollState,
        {
            // With no toolbarContent the bottom slot is an empty lambda and nothing is drawn
            // there.
            if (toolbarContent != null) {
                // This wraps the bottom content in a keyboard padding handler, using
                // bottomContentColor as its background.
                BottomContentKeyboardPaddingHandler(
                    color = bottomContentColor,
                    horizontalPadding = horizontalPadding,
                    contentPadding = contentPadding,
                    content = toolbarContent,
                )
            }
        },
        extraScreenPadding,
        showBackButton,
        showTitle,
        showToolbarDivider,
    ) { it ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(
                    start = extraBottomPadding,
                    top = it.calculateTopPadding() + extraTopPadding,
                    end = extraBottomPadding,
                    bottom = it.calculateBottomPadding() + extraBottomPadding
                )
        ) {
            // content runs inside a scrolling Column, so it has unbounded height.
            content()
        }
    }

}

/*
 * Two overloads build a screen with an optional top bar, a scrolling body and an optional bottom
 * area. The title-based overload turns its title into a toolbar lambda and passes everything else
 * to the lambda-based overload. That overload hands the toolbar, the same scrollState and a bottom
 * slot to ScrollableToolbarScreen. The body is placed in a vertically scrolling column padded by
 * the values ScrollableToolbarScreen gives it. The bottom slot goes through
 * BottomContentKeyboardPaddingHandler only when toolbarContent is given.
 */
package app.fullscreen

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.BoxScope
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
import androidx.compose.ui.unit.IntOffset
import ui.styles2.appColors
import ui.styles2.appSizes
import ui.styles2.spacing

/**
 * Title-based entry point: a non-null title always yields a toolbar, so title "Settings" with
 * showToolbar = false still gets a bar, and only a null title with showToolbar = false gives none.
 */
@Composable
fun DefaultScrollableToolbarScreen(
    modifier: Modifier = Modifier,
    title: String? = null,
    titleFontSize: Dp = MaterialTheme.appSizes.toolbarHeight,
    titleColor: Color = MaterialTheme.appColors.background,
    toolbarColor: Color = MaterialTheme.appColors.toolbar,
    horizontalPadding: Dp = MaterialTheme.spacing.screenHorizontal,
    extraTopPadding: Dp = 0.dp,
    extraBottomPadding: Dp = MaterialTheme.spacing.screenHorizontal,
    scrollState: ScrollState = rememberScrollState(),
    toolbarContent: (@Composable BoxScope.() -> Unit)? = null,
    bottomContentColor: Color = titleColor,
    extraScreenPadding: Dp = 0.dp,
    showBackButton: Boolean = true,
    showTitle: Boolean = true,
    showToolbar: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(
        start = horizontalPadding,
        end = horizontalPadding,
        bottom = MaterialTheme.spacing.screenBottom
    ),
    showToolbarDivider: Boolean = true,
    content: @Composable ColumnScope.() -> Unit
) {
    // Without a title the toolbar is only shown when explicitly requested
    val toolbar: (@Composable BoxScope.(IntOffset) -> Unit)? = if (!showToolbar && title == null) {
        // A null toolbar is passed on unchanged and matches the default of the lambda-based
        // overload.
        null
    } else {
        {
            // The IntOffset value received from the screen is forwarded unchanged to OffsetDefaultTopAppBar.
            // titleColor colours the title and back icon, toolbarColor the bar.
            OffsetDefaultTopAppBar(title, titleFontSize, toolbarColor, titleColor, toolbarColor, it)
        }
    }

    // Arguments are passed by name, and titleFontSize is not among them, so the lambda-based
    // overload falls back to its own default for that parameter while the bar built above uses the
    // caller's value.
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
 * Lambda-based entry point: callers supply their own toolbar, which receives the IntOffset that
 * ScrollableToolbarScreen provides.
 */
@Composable
fun DefaultScrollableToolbarScreen(
    modifier: Modifier = Modifier,
    toolbar: (@Composable BoxScope.(IntOffset) -> Unit)? = null,
    titleFontSize: Dp = MaterialTheme.appSizes.toolbarHeight,
    titleColor: Color = MaterialTheme.appColors.background,
    horizontalPadding: Dp = MaterialTheme.spacing.screenHorizontal,
    extraTopPadding: Dp = 0.dp,
    extraBottomPadding: Dp = MaterialTheme.spacing.screenHorizontal,
    scrollState: ScrollState = rememberScrollState(),
    toolbarContent: (@Composable BoxScope.() -> Unit)? = null,
    bottomContentColor: Color = titleColor,
    extraScreenPadding: Dp = 0.dp,
    showBackButton: Boolean = true,
    showTitle: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(
        start = horizontalPadding,
        end = horizontalPadding,
        bottom = MaterialTheme.spacing.screenBottom
    ),
    showToolbarDivider: Boolean = true,
    content: @Composable ColumnScope.() -> Unit,
) {

    // Arguments here are positional, so their order must match ScrollableToolbarScreen's
    // parameters; the four trailing Booleans and Dps share types, so a reordering would compile
    // yet swap their meanings.
    ScrollableToolbarScreen(
        modifier,
        titleColor,
        toolbar,
        titleFontSize,
        scrollState,
        {
            // With no toolbarContent this slot emits nothing, leaving the bottom area empty.
            if (toolbarContent != null) {
                // The handler receives contentPadding and horizontalPadding, so the caller's
                // default of horizontalPadding at each side plus the spacing.screenBottom value at
                // the bottom applies here and not to the body.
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
            // Runs in a column that fills the screen and scrolls with scrollState. Its top padding
            // is the lambda's top value plus extraTopPadding, e.g. 56.dp + 8.dp = 64.dp. Its
            // bottom padding is the lambda's bottom value plus extraBottomPadding.
            content()
        }
    }

}

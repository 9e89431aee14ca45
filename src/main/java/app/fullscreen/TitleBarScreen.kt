/*
 * Draws a toolbar-height bar with a close icon and a centered title, either alone or laid over
 * screen content. CloseIconToolbarTitle builds only the bar. TitleBarScreen stacks the caller's
 * content and a similar bar in one Box, with the bar drawn on top. Neither keeps state; both pass
 * the close click straight to onCloseClick.
 */
package app.fullscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.evsara.admin.R
import ui.styles2.appColors
import ui.styles2.appDimens
import ui.styles2.spacing

@Composable
fun CloseIconToolbarTitle(
    title: String,
    backgroundColor: Color = MaterialTheme.appColors.background,
    iconAlignment: Alignment = Alignment.CenterStart,
    onCloseClick: () -> Unit
) {
    // Icon and title share one Box, so the title is centered across the full bar width whatever
    // iconAlignment is, and the horizontal title padding reserves equal space on both sides.
    Box(
        modifier = Modifier.fillMaxWidth().height(MaterialTheme.appDimens.toolbarHeight).background(backgroundColor)
    ) {
        IconButton(
            onClick = onCloseClick,
            modifier = Modifier.align(iconAlignment)
        ) {
            Icon(
                painterResource(R.drawable.ic_close),
                contentDescription = null
            )
        }
        ToolbarTitleLayout(
            text = title,
            modifier = Modifier
                .padding(horizontal = MaterialTheme.spacing.titlePadding)
                .align(Alignment.Center),
        )

    }
}

@Composable
fun TitleBarScreen(
    title: String,
    padding: PaddingValues = PaddingValues(
        start = MaterialTheme.spacing.screenPadding,
        end = MaterialTheme.spacing.screenPadding,
        top = MaterialTheme.appDimens.toolbarHeight,
        bottom = MaterialTheme.spacing.screenPadding
    ),
    backgroundColor: Color = Color.Transparent,
    containerColor: Color = MaterialTheme.appColors.background,
    titleColor: Color = MaterialTheme.appColors.onBackground,
    onCloseClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // The background is applied before the system-bar padding, so containerColor also fills the
    // areas behind the status and navigation bars.
    Box(
        modifier = Modifier.background(containerColor).statusBarsPadding().navigationBarsPadding()
    ) {
        // Content is padded at the top so that it starts below the overlaid toolbar
        Box(
            modifier = Modifier.fillMaxSize().padding(padding)
        ) {
            content()
        }
        // Declared after the content so it draws above it; the transparent default lets content
        // show through the bar.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(MaterialTheme.appDimens.toolbarHeight)
                .background(backgroundColor)
                .align(Alignment.TopCenter)
        ) {
            // The icon is tinted with titleColor, unlike the untinted icon in
            // CloseIconToolbarTitle.
            IconButton(
                onClick = onCloseClick,
                modifier = Modifier.align(Alignment.CenterStart),
                content = {
                    Icon(
                        painterResource(R.drawable.ic_close),
                        contentDescription = null,
                        tint = titleColor
                    )
                }
            )
            ToolbarTitleLayout(
                text = title,
                color = titleColor,
                modifier = Modifier
                    .padding(horizontal = MaterialTheme.spacing.titlePadding)
                    .align(Alignment.Center)
            )
        }
    }
}

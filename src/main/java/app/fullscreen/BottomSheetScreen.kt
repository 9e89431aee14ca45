/*
 * Shows a bottom sheet over a scrim, driven by a MutableState<Boolean> that the caller may share
 * and flip from outside. The base composable reports each change of that state through onVisible
 * or onHidden. Back, a scrim tap and, in the titled overload, the close icon all call onDismiss
 * before setting the state to false. The titled overload builds a header row with the caller's
 * header, an auto-sized title and a close icon, then forwards the rest to the base.
 * OnTopBottomSheetScreen puts the titled sheet inside FullScreen with its own defaults.
 */
package app.fullscreen

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.colorpicker.Scrim
import com.evsara.admin.R
import app.texts.autoSizeText
import app.transition.appClickable
import app.transition.enterOffsetLarge
import app.transition.exitOffsetLargeAlt
import ui.styles2.appColors
import ui.styles2.appDimens
import ui.styles2.appTypography

/**
 * The default state is remembered inside this call, so only a caller that passes its own visible
 * state can show the sheet again after it hides.
 */
@Composable
fun BottomSheetScreen(
    modifier: Modifier = Modifier,
    header: (@Composable () -> Unit)? = null,
    visible: MutableState<Boolean> = remember { mutableStateOf(true) },
    containerColor: Color = MaterialTheme.appColors.sheetBackground,
    onDismiss: (() -> Unit)? = null,
    onVisible: (() -> Unit)? = null,
    onHidden: (() -> Unit)? = null,
    spacing: Dp = MaterialTheme.appDimens.paddingLarge,
    dismissOnBack: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    content: @Composable () -> Unit
) {
    // Keyed on visible.value, so this reruns on each change and also once on first composition; a
    // sheet that starts hidden fires onHidden at once. It must stay above the early return, or
    // leaving composition would cancel it before onHidden could run.
    LaunchedEffect(visible.value) {
        if (visible.value) {
            onVisible?.invoke()
        } else {
            onHidden?.invoke()
        }
    }
    // While hidden, the scrim, back handler and sheet are all left out of composition, so the
    // AnimatedVisibility below is only composed with visible set to true.
    if (!visible.value) return
    // Back is caught only while the sheet is composed and dismissOnBack is true; onDismiss runs
    // while the state still reads true.
    BackHandler(enabled = dismissOnBack) {
        onDismiss?.invoke()
        visible.value = false
    }
    // The full-size box places the sheet at the bottom edge, and imePadding lifts it above an open
    // keyboard.
    Box(
        modifier = Modifier.fillMaxSize().imePadding(),
        contentAlignment = Alignment.BottomCenter
    ) {
        // A click outside runs onDismiss and then hides, in the same order as back.
        Scrim(
            visible = true,
            onDismiss = {
                if (dismissOnClickOutside) {
                    onDismiss?.invoke()
                    visible.value = false
                }
            }
        )
        AnimatedVisibility(
            visible = visible.value,
            enter = enterOffsetLarge(),
            exit = exitOffsetLargeAlt()
        ) {
            // Height is capped at 95% of the screen height in dp, so an 800 dp screen gives at
            // most 760 dp, leaving a strip of scrim visible above.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = LocalConfiguration.current.screenHeightDp.dp * 0.95f)
                    .background(
                        color = containerColor,
                        shape = RoundedCornerShape(
                            topStart = MaterialTheme.appDimens.sheetCornerRadius,
                            topEnd = MaterialTheme.appDimens.sheetCornerRadius
                        )
                    )
                    .navigationBarsPadding()
                    .imePadding()
                    .pointerInput(Unit) {
                    }
            ) {
                // The header is drawn above the content, and the caller's modifier applies only to
                // the box around the content, not to the whole sheet.
                header?.invoke()
                Box(modifier = modifier) {
                    content()
                }
                // Adds `spacing` of empty space below the content, inside the navigation bar
                // padding.
                Spacer(modifier = Modifier.height(spacing))
            }
        }
    }
}

/**
 * Passes every parameter except title and header through unchanged. The header argument is drawn
 * inside the title row and does not get its own row.
 */
@Composable
fun BottomSheetScreen(
    modifier: Modifier = Modifier,
    title: String,
    header: (@Composable () -> Unit)? = null,
    visible: MutableState<Boolean> = remember { mutableStateOf(true) },
    containerColor: Color = MaterialTheme.appColors.sheetBackground,
    onDismiss: (() -> Unit)? = null,
    onVisible: (() -> Unit)? = null,
    onHidden: (() -> Unit)? = null,
    spacing: Dp = MaterialTheme.appDimens.paddingLarge,
    dismissOnBack: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    content: @Composable () -> Unit
) {
    BottomSheetScreen(
        modifier = modifier,
        header = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = MaterialTheme.appDimens.paddingMedium, end = MaterialTheme.appDimens.paddingMedium,
                        top = MaterialTheme.appDimens.paddingMedium, bottom = MaterialTheme.appDimens.paddingSmall
                    )
            ) {
        // Drawn first in the title Box, so the title and the close icon are layered over it rather
        // than placed beside it.
        header?.invoke()
        // Centred, with paddingLarge on both sides, so a long title shrinks before it reaches the
        // close icon at the end.
        autoSizeText(
            text = title, modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = MaterialTheme.appDimens.paddingLarge),
            color = MaterialTheme.appColors.textPrimary,
            fontSize = 17.sp,
            style = MaterialTheme.appTypography.title
                )
                // The close icon is not gated by dismissOnBack or dismissOnClickOutside. A tap
                // always calls onDismiss before hiding, the same order as back and the scrim.
                Image(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterEnd).appClickable {
                        onDismiss?.invoke()
                        visible.value = false // Close the sheet when clicked
                    },
                    colorFilter = ColorFilter.tint(MaterialTheme.appColors.textPrimary)
                )
            }
          },
            visible = visible,
            containerColor = containerColor,
            onDismiss = onDismiss,
            onVisible = onVisible,
            onHidden = onHidden,
            spacing = spacing,
            dismissOnBack = dismissOnBack,
            dismissOnClickOutside = dismissOnClickOutside,
            content = content
    )
}

/**
 * Hosts the titled sheet through FullScreen. Back does not dismiss by default, and the default
 * modifier keeps content clear of the system bars and keyboard. Click-outside dismissal keeps its
 * default of true.
 */
@Composable
fun OnTopBottomSheetScreen(
    title: String,
    header: (@Composable () -> Unit)? = null,
    visible: MutableState<Boolean> = remember { mutableStateOf(true) },
    containerColor: Color = MaterialTheme.appColors.sheetBackground,
    onDismiss: (() -> Unit)? = null,
    onVisible: (() -> Unit)? = null,
    onHidden: (() -> Unit)? = null,
    dismissOnBack: Boolean = false,
    modifier: Modifier = Modifier.systemBarsPadding().imePadding(),
    content: @Composable () -> Unit
) {
    // spacing is not passed, so the sheet gets the default bottom gap of paddingLarge.
    FullScreen(
        content = {
            BottomSheetScreen(
                modifier = modifier,
                title = title,
                header = header,
                visible = visible,
                containerColor = containerColor,
                onDismiss = onDismiss,
                onVisible = onVisible,
                onHidden = onHidden,
                dismissOnBack = dismissOnBack,
                content = content
            )
        }
    )
}

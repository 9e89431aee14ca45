/*
 * Builds full-width modal bottom sheets with a title bar pinned to the top of the sheet and a
 * tappable close control, and passes the caller's content a padding value that keeps it clear of
 * that bar. GenericModalBottomSheetScreen does the work: it owns the Material sheet state, drives
 * it from isVisible, and turns the sheet heading to Hidden into onClose and settling at Hidden
 * into onDismiss. Every other function only builds a title and close slot and forwards to it,
 * either directly or through another wrapper here. The sheet starts Expanded with no half-expanded
 * stop, and the layout's background content is empty.
 */
package app.fullscreen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.evsara.admin.R
import ui.colors.ScrimColor
import app.transition.noRippleClickable
import app.texts.autoSizeText
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.appDimens
import ui.styles2.spacing
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Forwards to ModalBottomSheetScreenWithXButtonAndContentPadding with contentModifier fixed to
 * fillMaxHeight(maxHeightFraction), so callers cannot pass their own contentModifier; with the
 * default 0.95, 800 dp of available height gives a 760 dp sheet. contentAlignment places the X
 * control.
 */
@Composable
fun FullHeightModalBottomSheetScreenWithXButton(
    title: String,
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.CenterEnd,
    isVisible: Boolean = true,
    isDismissable: Boolean = true,
    withImePadding: Boolean = true,
    onDismiss: (() -> Unit)? = null,
    onClose: (() -> Unit)? = null,
    maxHeightFraction: Float = 0.95f,
    contentPadding: PaddingValues = PaddingValues(
        top = MaterialTheme.appDimens.toolbarHeight,
        bottom = MaterialTheme.spacing.medium
    ),
    content: @Composable (PaddingValues) -> Unit
) {
    ModalBottomSheetScreenWithXButtonAndContentPadding(
        title = title,
        modifier = modifier,
        alignment = contentAlignment,
        isVisible = isVisible,
        isDismissable = isDismissable,
        withImePadding = withImePadding,
        onClose = onClose,
        onDismiss = onDismiss,
        contentModifier = Modifier.fillMaxHeight(maxHeightFraction),
        contentPadding = contentPadding,
        content = content
    )
}

/**
 * onClose fires when a close begins, because targetValue turns Hidden; onDismiss fires when the
 * sheet has settled at Hidden. A caller that needs both sees onClose first.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GenericModalBottomSheetScreen(
    modifier: Modifier = Modifier,
    title: @Composable BoxScope.() -> Unit,
    close: @Composable BoxScope.() -> Unit,
    shape: Shape = RoundedCornerShape(
        topStart = MaterialTheme.appDimens.cornerRadius,
        topEnd = MaterialTheme.appDimens.cornerRadius
    ),
    alignment: Alignment = Alignment.CenterEnd,
    isVisible: Boolean = true,
    isDismissable: Boolean = true,
    withImePadding: Boolean = true,
    onClose: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    contentPadding: PaddingValues = PaddingValues(
        top = MaterialTheme.appDimens.toolbarHeight,
        bottom = MaterialTheme.spacing.medium
    ),
    contentModifier: Modifier = Modifier,
    content: @Composable (PaddingValues) -> Unit
) {
    // The lambda returns isDismissable whatever value is proposed, so with isDismissable false the
    // sheet refuses every state change it is asked to confirm. skipHalfExpanded leaves Expanded
    // and Hidden as the only resting states.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded,
        confirmValueChange = { isDismissable },
        skipHalfExpanded = true
    )
    // Used only by the close tap, because hide() suspends and a click callback is not a coroutine;
    // the scope is cancelled when the sheet leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // A sheet that cannot be dismissed by the user reports its dismissal after a short delay
    val ensureDismissCalled: suspend () -> Unit = {
        if (!isDismissable) {
            // delay suspends, so if the calling coroutine is cancelled during this second,
            // onDismiss is not invoked; this happens when the isVisible effect restarts because
            // isVisible turned true again.
            delay(1000)
            onDismiss?.invoke()
        }
    }
    // The block restarts on each change of isVisible and cancels the previous run. A hide that is
    // still animating stops when isVisible turns true again. On the first composition, isVisible
    // true with the sheet already Expanded does nothing.
    LaunchedEffect(isVisible) {
        if (isVisible) {
            // A shown sheet (it starts Expanded) is left as it is: show() before its first layout,
            // as in FullScreen's own window, finds no Expanded position yet and hides the sheet.
            if (!sheetState.isVisible) sheetState.show()
        } else {
            // hide() suspends until the animation ends, so the delayed onDismiss starts counting
            // only after the sheet has finished hiding.
            sheetState.hide()
            ensureDismissCalled()
        }
    }
    // currentValue changes only when the sheet settles at an anchor. Mapping to a Boolean and
    // applying distinctUntilChanged makes each arrival at Hidden report once. The first value,
    // false for the initial Expanded state, triggers nothing.
    LaunchedEffect(sheetState) {
        snapshotFlow { sheetState.currentValue }
            .map { it == ModalBottomSheetValue.Hidden }
            .distinctUntilChanged()
            .collectLatest { isHidden ->
                if (isHidden) onDismiss?.invoke()
            }
    }
    // targetValue turns Hidden as soon as a hide animation starts, so onClose runs at the start of
    // closing, before the currentValue collector above reports onDismiss.
    LaunchedEffect(sheetState) {
        snapshotFlow { sheetState.targetValue }
            .map { it == ModalBottomSheetValue.Hidden }
            .distinctUntilChanged()
            .collectLatest { isHiding ->
                if (isHiding) onClose?.invoke()
            }
    }

    // content is empty, so only the sheet and its scrim are drawn. Color.Unspecified leaves text
    // and icon colors to the slots, which set their own.
    ModalBottomSheetLayout(
        sheetContent = {
            Box(
                modifier = modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .then(if (withImePadding) Modifier.imePadding() else Modifier)
                    .then(contentModifier),
                contentAlignment = Alignment.BottomCenter
            ) {
                // The content is placed before the bar, so the bar draws over the top of the
                // content. The default contentPadding top equals toolbarHeight, and that is what
                // keeps the content from sitting under the bar.
                content(contentPadding)
                // The bar is at least toolbarHeight tall and is aligned TopCenter, overriding the
                // parent's BottomCenter.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = MaterialTheme.appDimens.toolbarHeight)
                        .padding(horizontal = MaterialTheme.spacing.small)
                        .align(Alignment.TopCenter)
                ) {
                    // The title stays centered in the bar wherever alignment places the close
                    // control.
                    Box(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(horizontal = MaterialTheme.spacing.medium)
                    ) {
                        title()
                    }
                    // alignment positions the close control inside the bar; the default CenterEnd
                    // puts it at the end edge.
                    Box(
                        modifier = Modifier
                            .align(alignment)
                            .noRippleClickable {
                                // A tap hides the sheet, as isVisible turning false does. The
                                // currentValue collector reports onDismiss once it settles at
                                // Hidden; when isDismissable is false, ensureDismissCalled reports
                                // it after its delay.
                                coroutineScope.launch {
                                    sheetState.hide()
                                    ensureDismissCalled()
                                }
                            }
                    ) {
                        close()
                    }
                }
            }
        },
        sheetState = sheetState,
        sheetShape = shape,
        sheetContentColor = Color.Unspecified,
        scrimColor = ScrimColor,
        content = {}
    )
}

/**
 * Wraps content in a Box padded by contentPadding, so callers pass a plain composable instead of
 * one that takes PaddingValues.
 */
@Composable
fun GenericModalBottomSheetScreenWithContentPadding(
    modifier: Modifier = Modifier,
    title: @Composable BoxScope.() -> Unit,
    close: @Composable BoxScope.() -> Unit,
    shape: Shape = RoundedCornerShape(
        topStart = MaterialTheme.appDimens.cornerRadius,
        topEnd = MaterialTheme.appDimens.cornerRadius
    ),
    alignment: Alignment = Alignment.CenterEnd,
    isVisible: Boolean = true,
    isDismissable: Boolean = true,
    withImePadding: Boolean = true,
    onClose: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    contentModifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(
        top = MaterialTheme.appDimens.toolbarHeight,
        bottom = MaterialTheme.spacing.medium
    ),
    content: @Composable () -> Unit
) {
    GenericModalBottomSheetScreen(
        modifier = modifier,
        title = title,
        close = close,
        shape = shape,
        alignment = alignment,
        isVisible = isVisible,
        isDismissable = isDismissable,
        withImePadding = withImePadding,
        onClose = onClose,
        onDismiss = onDismiss,
        contentPadding = contentPadding,
        contentModifier = contentModifier,
        content = { paddingValues -> Box(modifier = Modifier.padding(paddingValues)) {
            content() }
        }
    )
}

/**
 * Uses a text close control whose default label comes from R.string.close. The title is shown at
 * 17 sp in onSurface. Shape and alignment are not exposed, so the Generic defaults apply: rounded
 * top corners and the close control at CenterEnd.
 */
@Composable
fun ModalBottomSheetScreenWithCloseButton(
    title: String,
    modifier: Modifier = Modifier,
    closeText: String = stringResource(R.string.close),
    isVisible: Boolean = true,
    isDismissable: Boolean = true,
    withImePadding: Boolean = true,
    onClose: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    contentModifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(
        top = MaterialTheme.appDimens.toolbarHeight,
        bottom = MaterialTheme.spacing.medium
    ),
    content: @Composable () -> Unit
) {
    GenericModalBottomSheetScreenWithContentPadding(
        modifier = modifier,
        title = {
            autoSizeText(
                title,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = MaterialTheme.spacing.medium),
                color = MaterialTheme.appColors.onSurface,
                fontSize = 17.sp,
                style = MaterialTheme.appTypography.title
            )
        },
        close = {
            autoSizeText(
                closeText,
                color = MaterialTheme.appColors.secondaryText,
                style = MaterialTheme.appTypography.body
            )
        },
        isVisible = isVisible,
        isDismissable = isDismissable,
        withImePadding = withImePadding,
        onClose = onClose,
        onDismiss = onDismiss,
        contentModifier = contentModifier,
        contentPadding = contentPadding,
        content = content
    )
}

/**
 * contentModifier has no default here, and contentPadding is not exposed, so the content receives
 * the Generic default padding. color tints both the title and the close icon. The icon has a null
 * content description.
 */
@Composable
fun ModalBottomSheetScreenWithXButton(
    title: String,
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(
        topStart = MaterialTheme.appDimens.cornerRadius,
        topEnd = MaterialTheme.appDimens.cornerRadius
    ),
    alignment: Alignment = Alignment.CenterEnd,
    isVisible: Boolean = true,
    isDismissable: Boolean = true,
    withImePadding: Boolean = true,
    onClose: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    contentModifier: Modifier,
    color: Color = MaterialTheme.appColors.onSurface,
    content: @Composable (PaddingValues) -> Unit
) {
    GenericModalBottomSheetScreen(
        modifier = modifier,
        title = {
            autoSizeText(
                title,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = MaterialTheme.spacing.medium),
                color = color,
                fontSize = 17.sp,
                style = MaterialTheme.appTypography.title
            )
        },
        close = {
            Image(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = null,
                colorFilter = ColorFilter.tint(color)
            )
        },
        shape = shape,
        alignment = alignment,
        isVisible = isVisible,
        isDismissable = isDismissable,
        withImePadding = withImePadding,
        onClose = onClose,
        onDismiss = onDismiss,
        contentModifier = contentModifier,
        content = content
    )
}

/**
 * Same title and X icon as ModalBottomSheetScreenWithXButton, but it also forwards contentPadding
 * and gives contentModifier a default. FullHeightModalBottomSheetScreenWithXButton builds on this
 * function.
 */
@Composable
fun ModalBottomSheetScreenWithXButtonAndContentPadding(
    title: String,
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(
        topStart = MaterialTheme.appDimens.cornerRadius,
        topEnd = MaterialTheme.appDimens.cornerRadius
    ),
    alignment: Alignment = Alignment.CenterEnd,
    isVisible: Boolean = true,
    isDismissable: Boolean = true,
    withImePadding: Boolean = true,
    onClose: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    contentModifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(
        top = MaterialTheme.appDimens.toolbarHeight,
        bottom = MaterialTheme.spacing.medium
    ),
    color: Color = MaterialTheme.appColors.onSurface,
    content: @Composable (PaddingValues) -> Unit
) {
    GenericModalBottomSheetScreen(
        modifier = modifier,
        title = {
            autoSizeText(
                title,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = MaterialTheme.spacing.medium),
                color = color,
                fontSize = 17.sp,
                style = MaterialTheme.appTypography.title
            )
        },
        close = {
            Image(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = null,
                colorFilter = ColorFilter.tint(color)
            )
        },
        shape = shape,
        alignment = alignment,
        isVisible = isVisible,
        isDismissable = isDismissable,
        withImePadding = withImePadding,
        onClose = onClose,
        onDismiss = onDismiss,
        contentPadding = contentPadding,
        contentModifier = contentModifier,
        content = content
    )
}

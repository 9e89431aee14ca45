/*
 * Builds a speed-dial floating action button in Compose. A round main button switches a
 * MultiFabState between COLLAPSED and EXPANDED, and a column of item buttons above it fades and
 * scales in when the state is EXPANDED. One updateTransition on that state drives the scale, alpha
 * and scrim color, and the item buttons and the full-screen scrim read those values. When
 * showScrim is set and the transition rests collapsed, a LaunchedEffect runs an endless animation
 * that moves a radial gradient stop behind the main button, so the button appears to pulse.
 * Callers may pass their own MutableState to drive or watch the expansion.
 */
package app.ui.buttons

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.material3.Text
import palette.AccentColor
import com.evsara.admin.R as ResourceIds
import ui.styles2.appColors
import ui.styles2.spacing
import ui.styles2.appTypography

/**
 * Centers an item's label above its optional subLabel. The item buttons use it, and so does the
 * main button while it is collapsed.
 */
@Composable
fun FabItemContentLayout(
    modifier: Modifier = Modifier,
    item: FabItem
) {
    Column(
        modifier = modifier.padding(bottom = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = item.label,
            style = MaterialTheme.appTypography.labelLarge.copy(fontSize = 13.sp),
            color = MaterialTheme.appColors.primaryText
        )

        // When subLabel is null, only the label line is drawn.
        item.subLabel?.let { subLabel ->
            Text(
                text = subLabel,
                style = MaterialTheme.appTypography.labelSmall,
                color = MaterialTheme.appColors.primaryText
            )
        }
    }
}

/**
 * Draws one 60 dp circular item button with alpha and scale taken from the parent's transition.
 * The scale modifier does not change layout size, so a collapsed item still takes its 60 dp slot
 * in the column.
 */
@Composable
fun MultiFabItemButton(
    item: FabItem,
    alpha: Float,
    scale: Float
) {
    Box(
        modifier = Modifier
            .alpha(alpha)
            .scale(scale)
            .size(60.dp)
            .shadow(elevation = 2.dp, shape = CircleShape)
            .background(color = MaterialTheme.appColors.background, shape = CircleShape)
            .clickable { item.onClick?.invoke() },
        contentAlignment = Alignment.Center
    ) {
        FabItemContentLayout(item = item)
    }
}

/**
 * Lays out the scrim, the item column and the main button inside a full-size box aligned to the
 * bottom end. Writing to state, from here or from the caller, starts every animation toward the
 * new value.
 */
@Composable
fun MultiFloatingActionButton(
    mainItem: FabItem,
    items: List<FabItem>,
    state: MutableState<MultiFabState> = remember { mutableStateOf(MultiFabState.COLLAPSED) },
    activeColor: Color = MaterialTheme.appColors.primary,
    inactiveColor: Color = MaterialTheme.appColors.onPrimary,
    showScrim: Boolean = false
) {
    val transition = updateTransition(state.value, label = "transition")

    // There is no transitionSpec here, so scale uses the transition's default spec. This runs more
    // slowly than the 50 ms alpha fade below.
    val scale by transition.animateFloat(
        label = "scale"
    ) {
        if (it == MultiFabState.EXPANDED) 1f else 0f
    }
    // A 50 ms tween, so items become visible almost at once while they are still growing.
    val alpha by transition.animateFloat(
        transitionSpec = { tween(50) },
        label = "alpha"
    ) {
        if (it == MultiFabState.EXPANDED) 1f else 0f
    }

    val backgroundColor by transition.animateColor(
        label = "color"
    ) {
        when (it) {
            MultiFabState.COLLAPSED ->
                Color.Transparent

            MultiFabState.EXPANDED ->
                Color.Gray.copy(alpha = 0.7f)
        }
    }
    // Inner stop of the pulsing gradient behind the main button
    val scrimVisible = remember { mutableStateOf(0f) }

    // This uses currentState rather than targetState. The pulse keeps running while an expansion
    // animates and returns only after a collapse has fully finished.
    val shouldShowScrim = showScrim && transition.currentState == MultiFabState.COLLAPSED

    // The effect is keyed on shouldShowScrim. When the key turns false, the running infinite
    // animation is cancelled. When it turns true again, a new run starts from 0.
    LaunchedEffect(shouldShowScrim) {
        if (shouldShowScrim) {
            // The value moves from 0 to 0.7 over 600 ms and back again, forever. StartOffset(600)
            // holds the first cycle back by 600 ms.
            animate(0f, 0.7f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 600),
                    repeatMode = RepeatMode.Reverse,
                    initialStartOffset = StartOffset(600)
                )
            ) { value, _ ->
                scrimVisible.value = value
            }
        }
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomEnd
    ) {
        // This checks targetState, so the scrim appears as soon as expansion is requested and is
        // removed as soon as collapse is requested. Its fade back to transparent is therefore
        // never drawn.
        if (transition.targetState == MultiFabState.EXPANDED) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(backgroundColor)
                    .alpha(alpha)
                    .clickable {
                        // Tapping anywhere on the scrim outside the buttons collapses the menu.
                        state.value =
                            MultiFabState.COLLAPSED
                    }
            )
        }
        Column(
            modifier = Modifier.padding(
                end = MaterialTheme.spacing.large,
                bottom = MaterialTheme.spacing.medium
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Items are stacked top to bottom in list order. Gaps go only between items, so an
            // empty list draws no items and no small gaps.
            items.forEachIndexed { index, item ->
                MultiFabItemButton(
                    item = item,
                    alpha = alpha,
                    scale = scale
                )

                if (index < items.size - 1) {
                    Spacer(
                        modifier = Modifier
                            .height(MaterialTheme.spacing.small)
                    )
                }
            }

            // This is a fixed gap between the last item and the main button, present even when
            // items is empty.
            Spacer(
                modifier = Modifier
                    .height(MaterialTheme.spacing.medium)
            )
            // This 84 dp box leaves a 12 dp ring around the 60 dp button for the pulsing gradient.
            Box(
                modifier = Modifier
                    .size(84.dp),
                contentAlignment = Alignment.Center
            ) {
                if (shouldShowScrim) {
                    // The gradient is solid activeColor from the center out to the moving stop,
                    // then fades to transparent at the edge, all at 0.4 alpha. For example, at a
                    // stop of 0.7 the solid part reaches 0.7 × 42 dp, about 29 dp of the 42 dp
                    // radius.
                    Box(
                        modifier = Modifier
                            .background(
                                brush = Brush.radialGradient(
                                    scrimVisible.value to activeColor,
                                    1f to Color.Transparent
                                ),
                                shape = CircleShape,
                                alpha = 0.4f
                            )
                            .fillMaxSize()
                    )
                }
                // The toggle reads currentState, which keeps the old value until an animation
                // ends. A tap during an expansion sets EXPANDED again, and a tap during a collapse
                // sets COLLAPSED again.
                FloatingActionButton(
                    onClick = {
                        state.value =
                            if (transition.currentState == MultiFabState.EXPANDED) {
                                MultiFabState.COLLAPSED
                            } else {
                                MultiFabState.EXPANDED
                            }
                    },
                    modifier = Modifier.size(60.dp),
                    shape = CircleShape,
                    containerColor = activeColor,
                    contentColor = inactiveColor
                ) {
                    // The icon follows targetState, so it swaps the moment a tap changes the
                    // state. Expanded shows the close drawable, rotated 45 degrees.
                    when (transition.targetState) {
                        MultiFabState.COLLAPSED -> {
                            FabItemContentLayout(
                                item = mainItem
                            )
                        }

                        MultiFabState.EXPANDED -> {
                            Icon(
                                painter = painterResource(
                                    ResourceIds.drawable.ic_close
                                ),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(32.dp)
                                    .rotate(45f),
                                tint = MaterialTheme.appColors.primaryText
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows the pulsing gradient with AccentColor and two sample items.
 */
@Preview(showBackground = true)
@Composable
fun MultiFloatingActionButtonAnimatedPreview() {
    MultiFloatingActionButton(
        mainItem = FabItem(label = "GPS", subLabel = "SCORE") {},
        items = listOf(
            FabItem(label = "GPS", subLabel = "SCORE") {},
            FabItem(label = "POST", subLabel = "SCORE") {},
        ),
        activeColor = AccentColor,
        showScrim = true
    )
}

/**
 * Uses the default theme colors with showScrim false, so no pulse is drawn.
 */
@Preview
@Composable
fun MultiFloatingActionButtonPreview() {
    MultiFloatingActionButton(
        mainItem = FabItem(label = "GPS", subLabel = "SCORE") {},
        items = listOf(
            FabItem(label = "GPS", subLabel = "SCORE") {},
            FabItem(label = "POST", subLabel = "SCORE") {},
        ),
    )
}

/*
 * Builds clickable modifiers whose handlers pass through ClickThrottle, with one remembered
 * timestamp per call site so taps closer together than the throttle interval are dropped.
 * noRippleClickable shows no indication by default. appClickable calls it with the theme's current
 * LocalIndication.
 */
package app.transition

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

@Composable
fun Modifier.noRippleClickable(
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    indication: Indication? = null,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    throttleMs: Long = 300L,
    onClick: () -> Unit
): Modifier {
    // remember keeps the timestamp across recompositions; without it each recomposition would
    // reset it to 0 and lose the last accepted click.
    val lastTimeClicked = remember { mutableStateOf(0L) }

    return this.clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = enabled,
        onClickLabel = onClickLabel,
        role = role,
        onClick = {
            ClickThrottle.throttledClick(
                lastTimeClicked = lastTimeClicked,
                minIntervalMs = throttleMs,
                onClick = onClick,
            )
        }
    )
}

/**
 * The kit's clickable: the theme's ripple, with the same click throttle as [noRippleClickable].
 */
@Composable
fun Modifier.appClickable(
    enabled: Boolean = true,
    onClick: () -> Unit
): Modifier = noRippleClickable(indication = LocalIndication.current, enabled = enabled, onClick = onClick)

/*
 * Adds a click modifier with no ripple by default and sends each click through ClickGuard's
 * debounce, using a last-click time kept for each composition.
 */
package dashedborder

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

@Composable
fun Modifier.noRippleClickable(
	interactionSource: MutableInteractionSource? = remember {
		MutableInteractionSource()
	},
	indication: Indication? = null,
	enabled: Boolean = true,
	onClickLabel: String? = null,
	role: Role? = null,
	onClick: () -> Unit
): Modifier {
	// Remembered so the last accepted time survives recomposition; starting at 0 lets the first
	// click pass once device uptime is past 300 ms.
	val lastTimeClicked = remember { mutableStateOf(0L) }

	return this.clickable(
		interactionSource = interactionSource,
		indication = indication,
		enabled = enabled,
		onClickLabel = onClickLabel,
		role = role,
		onClick = remember(onClick) {
			{
				// Re-created only when onClick changes, so clickable receives the same lambda
				// across recompositions.
				ClickGuard.debounceClick(
					lastTimeClicked = lastTimeClicked,
					onClick = onClick
				)
			}
		}
	)
}

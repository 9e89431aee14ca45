/*
 * Shows a dismissible alert card that slides in from the left and can be hidden by a timer, by a
 * swipe in either direction, or by tapping its close icon. WarningAlert owns one visibility state
 * and passes it to AlertWrapper, which animates it and handles swipes, while ErrorAlertContent
 * draws the card and reports close-icon taps back up. Each of the three dismissal paths sets that
 * state to false and then calls onDismiss, and flipping the state is what plays the slide-out
 * animation. The overlay flag decides whether the wrapper is placed inside FullScreen or rendered
 * inline.
 */
package alerts

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.rememberDismissState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.texts.AppText
import app.fullscreen.FullScreen
import app.transition.appClickable
import com.evsara.admin.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import palette.defaultAlertColor
import palette.errorAlertColor
import palette.warningAlertColor
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.spacing

/**
 * Time in milliseconds that the auto-dismiss timer waits before hiding the alert.
 */
private const val autoDismissDelayMillis = 3500L

/**
 * The spring is built on first access and then reused by both the enter and exit slides of every
 * alert; a damping ratio of 1 lets the slide settle without overshooting.
 */
private val spinnerSpec = lazy {
    spring<IntOffset>(
        1f,
        1500f
    )
}

/**
 * A flexible alert composable that supports sliding-in/out animations and
 * both snackbar (non-fullscreen) and fullscreen modes.
 *
 * @param modifier applied to the alert content
 * @param ui how to render error vs warning vs normal messaging (also if to make it fullscreen)
 * @param backgroundColor alert background color, derived from the alert kind by default
 * @param autoDismiss when set to true, the alert hides itself after a delay
 * @param onDismiss invoked when the alert is dismissed, by the delay, a swipe or the close icon
 */
@Composable
fun WarningAlert(
    modifier: Modifier = Modifier,
    ui: AlertUi,
    backgroundColor: Color = when (ui.type) {
        // Only error and warning kinds get their own colour; any other type falls through to
        // defaultAlertColor.
        AlertUi.AlertType.ErrorAlertType -> errorAlertColor
        AlertUi.AlertType.WarningAlertType -> warningAlertColor
        else -> defaultAlertColor
    },
    autoDismiss: Boolean = true,
    onDismiss: (() -> Unit)? = null,
) {
    // Starts true so the alert slides in on its first composition; being remembered, it survives
    // recomposition but resets if the alert leaves and re-enters composition.
    val visible = remember { mutableStateOf(true) }
    val scope = rememberCoroutineScope()

    // The user can always dismiss by sliding; optionally the alert also hides
    // automatically after some delay.
    if (autoDismiss) {
        // Auto-dismiss logic
        LaunchedEffect(visible.value) {
            // The effect is keyed on visibility, so it reruns whenever the flag changes; once the
            // flag is false this check stops a new timer from starting.
            if (visible.value) {
                // The timer runs in the remembered composition scope rather than the effect's own
                // scope, so it is not cancelled when the effect reruns; it lives until
                // WarningAlert leaves composition.
                scope.launch {
                    delay(autoDismissDelayMillis)
                    // Setting the flag to false starts the exit slide in AlertWrapper and re-keys
                    // the effect above.
                    visible.value = false
                    // The timer invokes onDismiss itself; swipe and close-icon dismissals invoke
                    // it through AlertWrapper.
                    onDismiss?.invoke()
                }
            }
        }
    }

    // Both branches pass identical arguments, so overlay only changes where the wrapper is placed.
    if (ui.overlay) {
        // Full-screen alert
        FullScreen {
            AlertWrapper(
                modifier = modifier,
                alert = ui,
                visible = visible,
                backgroundColor = backgroundColor,
                onDismiss = onDismiss,
            )
        }
    } else {
        // Non-fullscreen “snackbar” alert
        AlertWrapper(
            modifier = modifier,
            alert = ui,
            visible = visible,
            backgroundColor = backgroundColor,
            onDismiss = onDismiss,
        )
    }
}

/**
 * Wraps the snackbar content in an animated horizontal slide appearance
 * and allows dismissing via swipe.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun AlertWrapper(
    modifier: Modifier = Modifier,
    alert: AlertUi,
    visible: MutableState<Boolean>,
    backgroundColor: Color,
    onDismiss: (() -> Unit)? = null,
) {
    // Slide in / slide out horizontally
    val enter =
        slideInHorizontally(
            initialOffsetX = { -it },
            animationSpec = spinnerSpec.value,
        )
    // Mirrors the enter slide: the enter starts one full width to the left, and the exit returns
    // there.
    val exit =
        slideOutHorizontally(
            targetOffsetX = { -it },
            animationSpec = spinnerSpec.value,
        )

    // The content stays composed while visible is true and during the exit slide, then it is
    // removed.
    AnimatedVisibility(
        visible = visible.value,
        enter = enter,
        exit = exit,
    ) {
        // Because this state is created inside the animated content, it is remembered only while
        // that content is composed.
        val dismissState =
            rememberDismissState(
                confirmStateChange = { value ->
                    when (value) {
                        // A completed swipe in either direction counts as a dismissal and runs the
                        // same steps as the close icon.
                        DismissValue.DismissedToEnd,
                        DismissValue.DismissedToStart,
                        -> {
                            // user has dismissed
                            visible.value = false
                            onDismiss?.invoke()
                            // Returning true accepts the change, so the card stays in its
                            // dismissed position while the exit slide plays.
                            true
                        }

                        DismissValue.Default -> {
                            false
                        }
                    }
                },
            )

        // The card has to be dragged at least halfway across before the swipe counts, and the
        // empty background leaves nothing drawn behind the moving card.
        SwipeToDismiss(
            state = dismissState,
            directions = setOf(DismissDirection.StartToEnd, DismissDirection.EndToStart),
            dismissThresholds = { FractionalThreshold(0.5f) },
            background = { },
        ) {
            // The onRetry callback here is the close-icon action, and it hides the alert exactly
            // as a swipe does.
            ErrorAlertContent(
                modifier = modifier,
                alert = alert,
                backgroundColor = backgroundColor,
                onRetry = {
                    visible.value = false
                    onDismiss?.invoke()
                },
            )
        }
    }
}

/**
 * The visual content of the alert: title, message and a dismiss icon.
 */
@Composable
private fun ErrorAlertContent(
    modifier: Modifier = Modifier,
    alert: AlertUi,
    backgroundColor: Color,
    onRetry: () -> Unit,
) {
    // Padding is applied before the background, so the rounded coloured shape sits inside the side
    // and top margins, and the whole card is capped at 148dp high.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .heightIn(max = 148.dp)
                .padding(
                    start = MaterialTheme.spacing.medium,
                    top = 20.dp,
                    end = MaterialTheme.spacing.medium,
                ).background(
                    color = backgroundColor,
                    shape = RoundedCornerShape(20.dp),
                ),
    ) {
        Column(
            modifier =
                Modifier.padding(
                    horizontal = MaterialTheme.spacing.medium,
                    vertical = MaterialTheme.spacing.medium,
                ),
        ) {
            // A blank title is left out entirely instead of taking up an empty line.
            if (!alert.title.isBlank()) {
                AppText(
                    text = alert.title,
                    color = MaterialTheme.appColors.alertText,
                    maxLines = 2,
                    style = MaterialTheme.appTypography.alertTitle,
                )
            }
            // The 4dp spacer belongs to the message block, so it is added only when there is a
            // message to show.
            if (!alert.message.isBlank()) {
                Spacer(modifier = Modifier.height(4.dp))
                AppText(
                    text = alert.message,
                    color = MaterialTheme.appColors.alertText,
                    fontSize = 11.sp,
                    maxLines = 3,
                    style = MaterialTheme.appTypography.alertBody,
                )
            }
        }

        // The close icon is overlaid on the top-end corner of the Box, on top of the text column
        // rather than beside it.
        Image(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            modifier =
                Modifier
                    .padding(
                        top = MaterialTheme.spacing.small,
                        end = MaterialTheme.spacing.small,
                    ).align(Alignment.TopEnd)
                    .appClickable {
                        // Tapping calls back into AlertWrapper, which clears visibility and then
                        // calls onDismiss.
                        onRetry()
                    },
            colorFilter = ColorFilter.tint(MaterialTheme.appColors.alertIcon),
        )
    }
}

/** --- PREVIEW --- */
@Preview(showBackground = true)
@Composable
private fun ErrorAlertPreview() {
    // The preview relies on the defaults: a colour chosen from the alert's type, auto-dismiss
    // switched on, and no dismiss callback.
    WarningAlert(
        ui = AlertUi("Oops", "Something went wrong"),
    )
}

/*
 * Plays a full-screen sequence of pages under a segmented progress bar that fills linearly across
 * all pages. Each page animates the shared progress from its start checkpoint to its end
 * checkpoint over its own duration. A flow watching that progress moves the current page index
 * once a checkpoint is reached, and the new index restarts the animation for the next page. Taps
 * on the left or right half step the index back or forward, which also restarts the animation.
 */
package app.fullscreen

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import androidx.compose.runtime.snapshotFlow
import app.palette.StoriesIndicatorColor
import ui.indicators.SegmentedProgressIndicator
import app.theme.dimensions

@Composable
fun StoriesScreen(
    modifier: Modifier = Modifier,
    pages: List<ViewBase>,
    content: @Composable (Int) -> Unit,
) {
    // While this is false, the page animation runs toward 0f instead of toward the page's end
    // checkpoint.
    val isInitialAnimationJustFinished = remember { mutableStateOf(false) }
    val isAnimationPaused = remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        isInitialAnimationJustFinished.`value` = true
    }

    val pageSize = remember { mutableStateOf(IntSize.Zero) }
    val animationProgress = remember { mutableStateOf(0f) }
    val currentPageIndex = remember { mutableStateOf(0) }

    val pageCount = remember(pages.size) { pages.size }
    // Entry i is the progress at which page i ends; with 4 pages this is [0.25, 0.5, 0.75, 1.0].
    val totalProgressSegments = remember(pages) {
        List(pages.size) { 1f / pages.size * (it + 1) }
    }

    // A change to either key cancels the running animation and starts a new one for the current
    // page. Page i runs from entry i-1 (0 for the first page) to entry i, over its duration times
    // 1000 milliseconds.
    LaunchedEffect(isAnimationPaused.`value`, currentPageIndex.`value`) {
        val i = currentPageIndex.`value`
        val targetProgress = if (i == 0) 0f else totalProgressSegments[i - 1]
        val endTargetProgress = if (isInitialAnimationJustFinished.`value`) {
            totalProgressSegments[i]
        } else {
            0f
        }

        animate(
            initialValue = targetProgress,
            targetValue = endTargetProgress,
            initialVelocity = 0f,
            animationSpec = tween(
                durationMillis = pages[i].duration * 1000,
                easing = LinearEasing,
            ),
        ) { value, velocity ->
            animationProgress.`value` = value
        }
    }

    LaunchedEffect(Unit) {
        // With 4 pages, progress 0.5 maps to page 1+1=2, 0.1 maps to -1+1=0, and 1.0 maps to 4,
        // which is clamped to 3. Reaching a checkpoint therefore sets the next page, and that
        // change relaunches the animation above.
        snapshotFlow { animationProgress.`value` }
            .map { progress ->
                // Find the page after the last checkpoint reached
                val pageIndex = (totalProgressSegments.indexOfLast { it <= progress } + 1)
                    .takeIf { it >= 0 } ?: 0

                // Clamp to valid range
                pageIndex.coerceIn(0, totalProgressSegments.lastIndex)
            }
            .filter { it >= 0 }
            .distinctUntilChanged()
            .collect { pageIndex ->
                currentPageIndex.`value` = pageIndex
            }
    }

    val pageSizeAndTapModifier = Modifier
        .fillMaxWidth()
        .onSizeChanged { size ->
            pageSize.`value` = size
        }
        .pointerInput(Unit) {
            // Both steps are clamped to the page range, so a tap on the first or last page can
            // leave the index unchanged.
            detectTapGestures(
                onTap = { offset ->
                    // a tap on the left half goes back, on the right half goes forward
                    val index = currentPageIndex.`value`
                    if (offset.x < pageSize.`value`.width / 2) {
                        currentPageIndex.`value` = (index - 1).coerceAtLeast(0)
                    } else {
                        currentPageIndex.`value` = (index + 1).coerceAtMost(pageCount - 1)
                    }
                    isAnimationPaused.`value` = false
                },
            )
        }

    Box(
        modifier = modifier.then(pageSizeAndTapModifier),
    ) {
        content(currentPageIndex.`value`)

        // The indicator gets the raw overall progress, not the progress within the current page.
        SegmentedProgressIndicator(
            animationProgress.`value`,
            pageCount,
            modifier = Modifier
                .padding(MaterialTheme.dimensions.contentPadding),
            progressColor = StoriesIndicatorColor,
        )
    }
}

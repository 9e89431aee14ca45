/*
 * Renders a full-screen splash that picks its content from a LoadingState: a looping Lottie
 * animation with fading status text while loading, or an error message with a retry button when
 * hidden. SplashLayout does the dispatch, and the two private layouts draw each case from the
 * colours and callbacks it forwards. Nothing is stored here; each recomposition draws from the
 * state passed in, and the retry callback is handed to the caller.
 */
package app.splash.layout

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.evsara.admin.R
import app.spin.option.LoadingState
import common.ui.buttons.TextButton
import palette.AccentColor
import ui.styles2.ButtonColors
import ui.styles2.appTypography
import ui.styles2.spacing
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * The outer Box fills the screen and centres the Column, so either child layout sits in the
 * middle. textColor is forwarded to ErrorLayout as its contentColor.
 */
@Composable
fun SplashLayout(
    viewState: LoadingState,
    enabled: Boolean,
    textColor: Color,
    backgroundColor: Color,
    onRetryClick: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column {
            // Loading is matched by type because it carries the status text, while Hidden is
            // compared as a single value.
            when (viewState) {
                is LoadingState.Loading -> LoadingLayout(viewState, textColor, backgroundColor)
                // Only the Hidden state shows the error and retry layout; any other state that is
                // not LoadingState.Loading renders nothing inside the column.
                LoadingState.Hidden -> ErrorLayout(textColor, backgroundColor, enabled, onRetryClick)

                else -> {}
            }
        }
    }
}

/**
 * enabled is applied only to the retry button, so the caller can block repeated retries while the
 * titles and message stay visible.
 */
@Composable
private fun ErrorLayout(
    contentColor: Color,
    backgroundColor: Color,
    enabled: Boolean,
    onRetryClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(28.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both error texts take backgroundColor as their text colour; the same value also fills
        // the last three slots of the button colours.
        Text(
            text = stringResource(R.string.splash_error_title),
            color = backgroundColor,
            style = MaterialTheme.appTypography.title
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.splash_error_message),
            color = backgroundColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.appTypography.body
        )
        Spacer(modifier = Modifier.height(16.dp))
        // ButtonColors.Colors gets six values in order: contentColor in the first three slots and
        // backgroundColor in the last three.
        TextButton(
            onClick = onRetryClick,
            colors = ButtonColors.Colors(
                contentColor,
                contentColor,
                contentColor,
                backgroundColor,
                backgroundColor,
                backgroundColor
            ),
            text = stringResource(R.string.splash_retry),
            paddingValues = PaddingValues(horizontal = MaterialTheme.spacing.medium),
            enabled = enabled,
        )
    }
}

/**
 * The status text is also drawn in backgroundColor, matching the error layout.
 */
@Composable
private fun LoadingLayout(
    viewState: LoadingState.Loading,
    textColor: Color,
    backgroundColor: Color,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = MaterialTheme.spacing.small),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // rememberLottieComposition keeps the loaded composition across recompositions, so the raw
        // resource is not parsed again each time the text changes.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.splash_animation))
        // Loops the splash animation until the state changes
        val progress by animateLottieCompositionAsState(
            composition,
            iterations = LottieConstants.IterateForever
        )
        // progress is passed as a lambda, so the animated value is read there on each frame rather
        // than in this function's body. The 235 by 110 dp box with FillWidth scales the animation
        // to the full width.
        LottieAnimation(
            composition,
            progress = { progress },
            modifier = Modifier
                .width(235.dp)
                .height(110.dp)
                .padding(bottom = MaterialTheme.spacing.small),
            contentScale = ContentScale.FillWidth
        )
        // Keyed on viewState.text: when the text changes, the old string fades out while the new
        // one fades in. Equal text causes no transition.
        AnimatedContent(
            viewState.text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = MaterialTheme.spacing.medium),
            transitionSpec = {
                fadeIn() togetherWith fadeOut()
            }
        ) {
            Text(
                it,
                color = backgroundColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.appTypography.subtitle
            )
        }
    }
}

/**
 * Draws one preview for each state LoadingStatesProvider supplies, with the retry button disabled
 * and a no-op click.
 */
@Preview(showBackground = true)
@Composable
private fun SplashLayoutPreview(
    @PreviewParameter(LoadingStatesProvider::class) viewState: LoadingState
) {
    SplashLayout(viewState, false, Color.White, AccentColor, {})
}

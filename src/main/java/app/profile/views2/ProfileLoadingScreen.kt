/*
 * Draws a placeholder profile made of shimmering boxes, shown while the real profile loads.
 * ProfileLoadingScreen hosts it in ScrollableToolbarScreen and forwards the padding that the host
 * hands to its content lambda on to LoadingLayout. The layout stacks a circle, two text-height
 * bars and a row of two button-height bars. No state is kept.
 */
package app.profile.views2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.fullscreen.ScrollableToolbarScreen
import ui.indicators.roundedShimmer
import ui.indicators.shimmer
import ui.styles2.appColors
import ui.styles2.buttonDimens
import ui.styles2.spacing

// Shimmering skeleton of the profile shown while it loads
@Composable
private fun LoadingLayout(
    paddingValues: PaddingValues
) {
    // Only the top and bottom insets come from paddingValues. The sides use the theme's large
    // spacing, and medium spacing is added below the host's bottom inset.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = MaterialTheme.spacing.large,
                end = MaterialTheme.spacing.large,
                top = paddingValues.calculateTopPadding(),
                bottom = paddingValues.calculateBottomPadding() + MaterialTheme.spacing.medium,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The circle is 120dp, the same width as the first bar below it, so the two line up
        // centred.
        Box(
            modifier = Modifier
                .size(120.dp)
                .shimmer(shape = CircleShape)
        )

        Spacer(Modifier.height(MaterialTheme.spacing.small))

        // The two 20dp bars are 120dp and 90dp wide. The narrower second bar sits 4dp below the
        // first.
        Box(
            modifier = Modifier
                .width(120.dp)
                .height(20.dp)
                .roundedShimmer()
        )

        Spacer(Modifier.height(4.dp))

        Box(
            modifier = Modifier
                .width(90.dp)
                .height(20.dp)
                .roundedShimmer()
        )

        Spacer(Modifier.height(MaterialTheme.spacing.large))

        // The two bars stand for the profile's row of two action buttons (TextButton's large
        // dimens), so they take a button's height.
        Row(modifier = Modifier.fillMaxWidth()) {
            // Both bars have weight 1, so they split whatever width the medium spacer leaves. For
            // example, in a 328dp row with 16dp spacing, each bar is 156dp.
            Box(
                modifier = Modifier
                    .weight(1.0f)
                    .height(MaterialTheme.buttonDimens.large.height)
                    .roundedShimmer()
            )

            Spacer(Modifier.width(MaterialTheme.spacing.medium))

            Box(
                modifier = Modifier
                    .weight(1.0f)
                    .height(MaterialTheme.buttonDimens.large.height)
                    .roundedShimmer()
            )
        }
    }
}

@Preview
@Composable
private fun ProfileLoadingPreview() {
    ProfileLoadingScreen()
}

@Composable
fun ProfileLoadingScreen() {
    // The content lambda gets its padding from the host, so the skeleton fits inside the host's
    // layout rather than at fixed offsets.
    ScrollableToolbarScreen(
        backgroundColor = MaterialTheme.appColors.background,
        content = { paddingValues -> LoadingLayout(paddingValues) },
    )
}

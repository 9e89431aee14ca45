/*
 * Draws a loading placeholder for a giveaway list item. It is a column with a themed rounded
 * background, holding one flexible shimmer block above three 16dp shimmer bars and a taller 34dp
 * bar.
 */
package app.giveaway.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.indicators.roundedShimmer
import ui.styles2.appColors
import ui.styles2.appDimens
import ui.styles2.spacing

// Shimmer placeholder shown while a giveaway list item is loading.
@Composable
fun GiveawayLoadingListItemLayout() {
    // Corner radius and padding come from dimens, the gaps from spacing; keep each source when
    // changing them.
    Column(
        Modifier
            .background(
                MaterialTheme.appColors.background,
                RoundedCornerShape(MaterialTheme.appDimens.cardCornerRadius)
            )
            .padding(MaterialTheme.appDimens.contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // weight(1f) gives this block whatever height the Column's constraints leave after the
        // fixed bars and spacers, so its size follows the parent rather than a set value.
        Box(
            Modifier
                .fillMaxWidth()
                .weight(1f)
                .roundedShimmer(radius = 16.dp)
        )

        // Spacer
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.itemSpacing))

        // This and the next bar are only 2dp apart, so they read as one two-line block.
        Box(Modifier.fillMaxWidth().height(16.dp).roundedShimmer())

        // Spacer
        Spacer(modifier = Modifier.height(2.dp))

        // Filling 85% of the width makes the second line end short of the first.
        Box(Modifier.fillMaxWidth(0.85f).height(16.dp).roundedShimmer())

        // Spacer
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.itemSpacing))

        // This bar is 70% wide and set apart from the pair above by itemSpacing.
        Box(Modifier.fillMaxWidth(0.7f).height(16.dp).roundedShimmer())

        // Spacer
        Spacer(modifier = Modifier.height(MaterialTheme.appDimens.contentPadding))

        // At 34dp tall with a 10dp radius, this is the largest of the fixed bars.
        Box(Modifier.fillMaxWidth().height(34.dp).roundedShimmer(radius = 10.dp))

    }
}

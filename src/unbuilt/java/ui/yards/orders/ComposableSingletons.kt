/*
 * Holds reusable composable lambdas for a lazy list and a loading placeholder, each kept in an
 * object property so every caller gets the same lambda instance. Three take a LazyItemScope
 * receiver, so they are meant to be passed as list item content: two render TitleItemLayout with a
 * string looked up from ResourceIds.DimenIds, and one adds a vertical gap of the theme's medium
 * spacing. The fourth takes a ColumnScope receiver and draws a skeleton of shimmering rounded
 * boxes.
 */
package ui.yards.orders

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import resources.ResourceIds
import ui.indicators.roundedShimmer
import ui.styles2.spacing

/**
 * Each property is created once, when the object is first used, and then shared. The skeleton
 * lambda must run inside a Column, because its last box uses align(CenterHorizontally), which only
 * ColumnScope provides. Its five boxes are 60, 160, 110, 90 and 120 dp wide. Their heights (20 +
 * 18 + 16 + 16 + 20) add up to 90 dp, plus four small theme spacings between them.
 */
object ComposableSingletons {

    // Lambda #1: header title
    val itemIconLambda: @Composable LazyItemScope.() -> Unit = {
        TitleItemLayout(
            stringResource(ResourceIds.DimenIds.headerTitle)
        )
    }

    // Lambda #2: spacer between list items
    val dividerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.Companion.height(
                height = MaterialTheme.spacing.medium
            )
        )
    }

    // Lambda #3: section title
    val secondIconLambda: @Composable LazyItemScope.() -> Unit = {
        TitleItemLayout(
            stringResource(ResourceIds.DimenIds.sectionTitle)
        )
    }

    // Lambda #4: data item placeholder (shimmer skeleton)
    val dataItemLayoutLambda: @Composable ColumnScope.() -> Unit = {
        Box(
            modifier = Modifier.Companion
                .width(60.dp)
                .height(20.dp)
                .roundedShimmer()
        )
        Spacer(
            modifier = Modifier.Companion.height(
                height = MaterialTheme.spacing.small
            )
        )
        Box(
            modifier = Modifier
                .Companion
                .width(160.dp)
                .height(18.dp)
                .roundedShimmer()
        )
        Spacer(
            modifier = Modifier.Companion.height(
                height = MaterialTheme.spacing.small
            )
        )
        Box(
            modifier = Modifier
                .Companion
                .width(110.dp)
                .height(16.dp)
                .roundedShimmer()
        )
        Spacer(
            modifier = Modifier.Companion.height(
                height = MaterialTheme.spacing.small
            )
        )
        Box(
            modifier = Modifier
                .Companion
                .width(90.dp)
                .height(16.dp)
                .roundedShimmer()
        )
        Spacer(
            modifier = Modifier.Companion.height(
                height = MaterialTheme.spacing.small
            )
        )
        Box(
            modifier = Modifier
                .Companion
                .width(120.dp)
                .height(20.dp)
                .align(
                    alignment = Alignment.Companion.CenterHorizontally
                )
                .roundedShimmer()
        )
    }
}

/*
 * Builds a facility screen heading: a title stacked above an optional facility name, centered in a
 * vertically padded box, with an optional overlay drawn on top. The two string-taking entry points
 * wrap the text in an auto-sized title and pass it to the shared content layout, one for the page
 * body and one inside the default top app bar.
 */
package app.ui.facility

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.feed.injection.SpacedContent
import app.fullscreen.DefaultTopAppBar
import app.texts.autoSizeText
import androidx.compose.material3.MaterialTheme
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.spacing

/**
 * Turns the plain string into an auto-sized title in the primary color and title typography, then
 * delegates.
 */
@Composable
fun FacilityScreenTitleLayout(modifier: Modifier = Modifier,
                              title: String,
                              facility: FacilityNameViewData?,
                              content: @Composable (BoxScope.() -> Unit)? = null) {

    FacilityScreenTitleContentLayout(modifier, title = { autoSizeText(title, color = MaterialTheme.appColors.primary, style = MaterialTheme.appTypography.title) }, facility, content)
}


@Composable
fun FacilityScreenTitleContentLayout(modifier: Modifier = Modifier,
                                     title: @Composable () -> Unit,
                                     facility: FacilityNameViewData?,
                                     content: @Composable (BoxScope.() -> Unit)? = null) {
    // The caller's modifier applies only to the outer box; the column gets fresh horizontal
    // padding.
    Box(modifier.padding(vertical = MaterialTheme.spacing.small)) {

        Column(modifier = Modifier.padding(horizontal = MaterialTheme.spacing.horizontalPadding).align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally) {


            title()

            // A null facility leaves only the title, without the spacer.
            if (facility != null) {
                SpacedContent(4, Modifier)
                facilityNameLayout(facility)

            }

        }
        // Drawn after the column so it sits above it, and given the box scope so it can align
        // itself.
        content?.invoke(this)
    }
}

@Composable
fun FacilityScreenToolbarTitleLayout(title: String,
                                     facility: FacilityNameViewData?,
                                     content: @Composable (BoxScope.() -> Unit)? = null) {
    DefaultTopAppBar(Modifier, {
        // The title is held to one line here so it fits the bar.
        FacilityScreenTitleContentLayout(
                title = { autoSizeText(title, color = MaterialTheme.appColors.primary, style = MaterialTheme.appTypography.title, maxLines = 1) },
                facility = facility,
                content = content
        )

    }, containerColor = MaterialTheme.appColors.toolbar)
}

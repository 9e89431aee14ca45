/*
 * Shows the giveaway terms sentence with its link phrase drawn in the secondary colour, while the
 * rest uses primary. One callback handles taps on the text.
 */
package app.giveaway.views

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.texts.AnnotatedText
import app.texts.AnnotatedTextViewData
import app.transition.noRippleClickable
import localization.ResourceIds
import ui.styles2.appColors
import ui.styles2.appTypography

@Composable
fun GiveawayTermsLayout(
    onClick: () -> Unit,
) {
    // The click modifier wraps the whole text block, not only the highlighted link span.
    val modifier = Modifier.noRippleClickable { onClick.invoke() }

    // The full sentence embeds the link text, which is highlighted as a span
    val text = stringResource(
        ResourceIds.StringIds.giveaway_terms,
        stringResource(ResourceIds.StringIds.giveaway_terms_link),
    )
    // This resource is the same one inserted into the sentence above, so annotatedPart is a
    // substring of text.
    val link = stringResource(ResourceIds.StringIds.giveaway_terms_link)
    val data = AnnotatedTextViewData(
        text = text,
        annotatedPart = link,
    )

    AnnotatedText(
        modifier = modifier,
        data = data,
        style = MaterialTheme.appTypography.bodyMedium,
        color = MaterialTheme.appColors.primary,
        spanColor = MaterialTheme.appColors.secondary,
    )
}

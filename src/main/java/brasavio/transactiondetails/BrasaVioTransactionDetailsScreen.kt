/*
 * Shows a transaction's details in a bottom sheet, with the amount, an annotated title and the
 * date always shown, followed by up to three optional text sections for message, description and
 * notes. The public composable opens the sheet and passes the view data to the content layout. The
 * content layout decides, field by field, whether each section renders. Every shown section goes
 * through the message layout, which puts the text in a rounded, full-width surface box under a
 * section title.
 */
package brasavio.transactiondetails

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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.tooling.preview.Preview
import app.fullscreen.OnTopBottomSheetScreen
import app.feed.injection.SpacedContent
import app.texts.AnnotatedText
import app.texts.AnnotatedTextViewData
import app.texts.autoSizeText
import app.brasavio.transaction.BrasaVioTransactionDetailsViewData
import com.evsara.admin.R
import ui.styles2.appTypography
import ui.styles2.appColors
import ui.styles2.appShapes
import ui.styles2.spacing

@Composable
fun BrasaVioTransactionDetailsBottomSheet(
    data: BrasaVioTransactionDetailsViewData,
    onDismiss: () -> Unit,
) {
    // Remembered once, so the same visibility state object reaches the sheet on every
    // recomposition; it starts as true so the sheet is shown when first composed.
    val visible = remember { mutableStateOf(true) }
    OnTopBottomSheetScreen(
        title = stringResource(id = R.string.transaction_details),
        visible = visible,
        onDismiss = onDismiss,
        modifier = Modifier.padding(
            bottom = MaterialTheme.spacing.large
        ),
    ) {
        ContentLayout(data)
    }
}

@Composable
private fun ContentLayout(data: BrasaVioTransactionDetailsViewData) {

    // Amount, title and date are each capped at two lines, stacked top to bottom with small
    // horizontal padding.
    Column(
        modifier = Modifier
            .padding(
                horizontal = MaterialTheme.spacing.small
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        autoSizeText(
            text = data.amount,
            color = MaterialTheme.appColors.primaryText,
            maxLines = 2,
            style = MaterialTheme.appTypography.headline,
        )

        SpacedContent(4, Modifier)

        // spanColor gives the annotated part the primary text color, while the rest of the title
        // uses the secondary color.
        AnnotatedText(
            data = data.title,
            style = MaterialTheme.appTypography.title,
            color = MaterialTheme.appColors.secondaryText,
            spanColor = MaterialTheme.appColors.primaryText,
            maxLines = 2
        )

        Spacer(modifier = Modifier.height(MaterialTheme.spacing.extraSmall))

        autoSizeText(
            text = data.date,
            color = MaterialTheme.appColors.secondaryText,
            maxLines = 2,
            style = MaterialTheme.appTypography.body,
        )

        // Each flag is recomputed only when its own string changes. isNotBlank hides both empty
        // and whitespace-only text, so a notes value of "   " renders no section.
        val showMessage = remember(data.message) { data.message.isNotBlank() }
        val showDescription = remember(data.description) { data.description.isNotBlank() }
        val showNotes = remember(data.notes) { data.notes.isNotBlank() }
        // True when at least one section will render. For example, a blank message and description
        // with non-blank notes still gives true, so the large gap appears before the notes.
        val showDivider = remember(showMessage, showDescription, showNotes) {
            showMessage || showDescription || showNotes
        }

        // Extra gap before the optional text sections
        if (showDivider) {
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
        }
        // Only the message is italic; description and notes keep the default normal style. Each
        // shown section is followed by a medium spacer, including the last, so the column ends
        // with that gap.
        if (showMessage) {
            MessageLayout(
                title = stringResource(id = R.string.message),
                text = data.message,
                fontStyle = FontStyle.Italic
            )
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
        }
        if (showDescription) {
            MessageLayout(
                title = stringResource(id = R.string.description),
                text = data.description
            )
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
        }
        if (showNotes) {
            MessageLayout(
                title = stringResource(id = R.string.notes),
                text = data.notes
            )
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
        }
    }
}

/**
 * Places a single-line title, then a small gap, then the caller's content, all start-aligned.
 */
@Composable
private fun SectionLayout(
    title: String,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        autoSizeText(
            text = title,
            color = MaterialTheme.appColors.primaryText,
            maxLines = 1,
            style = MaterialTheme.appTypography.title,
        )

        Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))

        content()
    }
}

@Composable
private fun MessageLayout(
    title: String,
    text: String,
    fontStyle: FontStyle = FontStyle.Normal,
) {
    SectionLayout(title = title) {
        // Background comes before padding, so the rounded surface color extends under the inner
        // padding and the text sits inset within it. fillMaxWidth makes every section box span the
        // column width whatever the text length.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    MaterialTheme.appColors.surface,
                    shape = RoundedCornerShape(MaterialTheme.appShapes.cornerRadius)
                )
                .padding(MaterialTheme.spacing.small),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = text,
                color = MaterialTheme.appColors.primaryText,
                style = MaterialTheme.appTypography.body.copy(fontStyle = fontStyle),
            )
        }
    }
}

/**
 * Every optional field is non-blank here, so all three sections and the leading gap render
 * together.
 */
@Preview
@Composable
private fun BrasaVioTransactionDetailsPreview() {
    val data = BrasaVioTransactionDetailsViewData(
        title = AnnotatedTextViewData(
            text = "Sent to John Doe",
            annotatedPart = "John Doe"
        ),
        amount = "+ $230.10",
        date = "11:52 am, November 12",
        message = "Hey, I've sent you \$100 for the beers that we had yesterday. Cheers!",
        description = "Some Description",
        notes = "Some Notes",
    )

    // The trailing lambda is the onDismiss callback, left empty so dismissing in the preview does
    // nothing.
    BrasaVioTransactionDetailsBottomSheet(data = data) {

    }
}

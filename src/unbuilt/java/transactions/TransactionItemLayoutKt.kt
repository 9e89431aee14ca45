/*
 * Renders points transactions as single rows and as titled groups of rows. transactionItem lays
 * out one PointsEntry in a row: a direction icon on the left, then the title with optional
 * description and time lines, then the amount on the right, with an optional separator beneath.
 * transactionsList draws a group heading, then one transactionItem per entry inside a single
 * padded background. It turns off each row's separator and binds the entry into the click
 * callback. The two preview functions pass fixed sample data into these composables.
 */
package transactions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.texts.autoSizeText
import app.transition.noRippleClickable
import spacers.verticalSpacer
import transfers.TransferDirection
import ui.indicators.HorizontalSeparatorLine
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.spacing
import y3.j_2
import y3.t_2

/**
 * Tapping anywhere in the outer column, separator included, calls onItemClick when it is set; with
 * a null callback taps do nothing. amountColor tints only the direction icon, while the title and
 * amount text both use primaryColor.
 */
@Composable
fun transactionItem(
    item: PointsEntry,
    amountColor: Color = MaterialTheme.appColors.amountPositive,
    showSeparator: Boolean = true,
    onItemClick: (() -> Unit)? = null
) {
    val primaryColor = MaterialTheme.appColors.primary

    Column(
        modifier = Modifier.noRippleClickable { onItemClick?.invoke() }
    ) {
        // SpaceBetween together with the weighted middle column keeps the icon at the left edge
        // and the amount at the right edge, with the text taking the width left between them.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = MaterialTheme.spacing.regular),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            transactionDirectionIcon(item.direction, amountColor)

            Spacer(modifier = Modifier.width(MaterialTheme.spacing.regular))

            // weight(1f) makes the text column absorb the leftover width, so a long title is held
            // to one line with a 15.sp minimum size rather than widening the row.
            Column(modifier = Modifier.weight(1f)) {
                autoSizeText(
                    text = item.title,
                    textStyle = MaterialTheme.appTypography.bodyMedium,
                    color = primaryColor,
                    minTextSize = 15.sp,
                    maxLines = 1
                )

                // Both flags are keyed on their strings, so they are recomputed only when the
                // entry's time or description changes; a whitespace-only string counts as absent,
                // the same as null.
                val hasTime = remember(item.time) { !item.time.isBlank() }
                val hasDescription = remember(item.description) { !item.description.isNullOrBlank() }

                // The description comes before the time, and each is preceded by verticalSpacer(4)
                // only when shown, so an entry with neither shows just the title.
                if (hasDescription) {
                    verticalSpacer(4, Modifier)
                    // hasDescription already rules out null, so the empty fallback only satisfies
                    // the nullable type.
                    Text(
                        text = item.description ?: "",
                        style = MaterialTheme.appTypography.bodySmall,
                        color = MaterialTheme.appColors.primary,
                        maxLines = 2,
                        overflow = t_2.b()
                    )
                }
                if (hasTime) {
                    verticalSpacer(4, Modifier)
                    Text(
                        text = item.time,
                        style = MaterialTheme.appTypography.bodySmall,
                        color = MaterialTheme.appColors.secondaryText,
                        maxLines = 2,
                        overflow = t_2.b()
                    )
                }
            }

            Spacer(
                modifier = Modifier
                    .width(MaterialTheme.spacing.small)
            )

            autoSizeText(
                text = item.amount,
                textStyle = MaterialTheme.appTypography.bodyMedium,
                color = primaryColor,
                textAlign = j_2.b()
            )
        }

        // transactionsList always passes false here, so rows inside a group have no separator.
        if (showSeparator) {
            HorizontalSeparatorLine()
        }
    }
}

@e4.c_2(showBackground = true)
@Composable
fun transactionItemPreview() {
    val samplePointsEntry = PointsEntry(
        id = 1,
        title = "From John Doe",
        time = "6:30 AM, October 15",
        amount = "+ 100 P",
        direction = TransferDirection.IN
    )
    // Uses the default amountColor and separator and no click handler; the sample has no
    // description, so only the title and time lines show.
    transactionItem(item = samplePointsEntry)
}

@Composable
fun transactionsList(
    data: PointsGroup,
    backgroundColor: Color = MaterialTheme.appColors.inputBackground,
    amountColor: Color = MaterialTheme.appColors.iconTint,
    onItemClick: ((PointsEntry) -> Unit)? = null
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        autoSizeText(
            text = data.title,
            textStyle = MaterialTheme.appTypography.h4,
            color = MaterialTheme.appColors.primary // Heading color
        )

        Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))

        // The background and horizontal padding apply only to the entries' container, so the
        // heading sits above it, outside the background.
        Column(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .background(backgroundColor, x0.p_2.h(16.dp))
                .padding(horizontal = MaterialTheme.spacing.regular)
        ) {
            // Each row gets its own lambda capturing its entry, so the caller learns which entry
            // was tapped; when onItemClick is null the tap is ignored.
            data.entries.forEach { entry ->
                transactionItem(
                    item = entry,
                    amountColor = amountColor,
                    showSeparator = false,
                    onItemClick = { onItemClick?.invoke(entry) }
                )
            }
        }
    }
}

@e4.c_2(showBackground = true)
@Composable
fun transactionsListPreview() {
    // The first entry fills a fourth positional argument between time and amount, while the other
    // two skip it by naming amount and direction.
    val sampleEntries = listOf(
        PointsEntry(
            1,
            "From John Doe",
            "6:30 AM",
            "Don't forget to play better next time",
            "+ 100 P",
            TransferDirection.IN
        ),
        PointsEntry(2, "Reload", "10:20 AM", amount = "+ 100 P", direction = TransferDirection.IN),
        PointsEntry(
            3,
            "Golf Cart Rental",
            "10:20 AM",
            amount = "- 200 P",
            direction = TransferDirection.OUT
        )
    )
    val sampleData = PointsGroup(
        title = "Yesterday",
        entries = sampleEntries
    )
    transactionsList(data = sampleData)
}

/*
 * Shows a scrollable screen of expiring balances, built from a BalanceUiState. The top-level
 * composable places everything inside ScrollableToolbarScreen and draws content only for the Data
 * state. DataLayout puts a header block and one row per balance into a single LazyColumn, so they
 * scroll together. BalanceItemLayout sets each row's amount on the left and a right-aligned expiry
 * label and date on the right. The preview feeds the screen sample data that is already formatted
 * as text.
 */
package brasavio.expiring

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.balance.BalanceUiState
import app.balance.BalanceUiState.Data as BalanceSummary
import app.fullscreen.ScrollableToolbarScreen
import com.evsara.admin.R
import app.feed.injection.SpacedContent
import ui.styles2.appColors
import ui.styles2.spacing
import ui.styles2.appTypography
import app.texts.autoSizeText

@Composable
fun ExpiringBrasaVioScreen(
    viewState: BalanceUiState
) {
    // The lambda's padding values (it) are forwarded to DataLayout, which adds them to its own
    // insets so the list starts clear of the screen frame.
    ScrollableToolbarScreen(title = stringResource(R.string.expiring_golf_cash_title)) {
        // Only the Data state draws anything, so every other state shows the titled frame with an
        // empty body.
        when (viewState) {
            is BalanceUiState.Data -> {
                DataLayout(viewState, it)
            }
            else -> {}
        }
    }
}

@Composable
private fun DataLayout(summary: BalanceSummary, paddingValues: PaddingValues) {

    // The side and top insets use spacing.medium, and the bottom uses spacing.extraLarge, each added to
    // the scaffold padding passed in as paddingValues.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            start = MaterialTheme.spacing.medium,
            top = MaterialTheme.spacing.medium + paddingValues.calculateTopPadding(),
            end = MaterialTheme.spacing.medium,
            bottom = MaterialTheme.spacing.extraLarge + paddingValues.calculateBottomPadding()
        )
    ) {
        // One header item holds the total amount, a description and a section header, with small,
        // large and small spacers between them; the last small spacer separates the header from
        // the first balance row.
        item {
            Column {

                autoSizeText(
                    text = summary.amount,
                    style = MaterialTheme.appTypography.title,
                    color = MaterialTheme.appColors.textPrimary,
                )
                Spacer(Modifier.height(MaterialTheme.spacing.small))
                autoSizeText(
                    text = stringResource(R.string.expiring_golf_cash_description),
                    style = MaterialTheme.appTypography.body,
                    color = MaterialTheme.appColors.textSecondary,
                )
                Spacer(Modifier.height(MaterialTheme.spacing.large))
                autoSizeText(
                    text = stringResource(R.string.expiring_golf_cash_header),
                    style = MaterialTheme.appTypography.subtitle,
                    color = MaterialTheme.appColors.textPrimary,
                )
                Spacer(Modifier.height(MaterialTheme.spacing.small))
            }

        }
        // Rows are generated from the list size and read by index, and no key is given, so items
        // are identified by position; an empty balances list leaves only the header.
        items(summary.balances.size) { index ->
            BalanceItemLayout(summary.balances[index])
        }


    }

}

@Composable
private fun BalanceItemLayout(item: BalanceSummary.BalanceItem) {
    // SpaceBetween pushes the amount to the start and the expiry column to the end, and
    // CenterVertically lines both up on the row's middle.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = MaterialTheme.spacing.medium),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f, false) measures the amount after the unweighted expiry column, so the amount
        // gets at most the width left over but is not stretched to fill it.
        autoSizeText(
            item.amount,
            style = MaterialTheme.appTypography.subtitle,
            modifier = Modifier.weight(1f, false),
            color = MaterialTheme.appColors.textPrimary,
        )
        // This fixed gap keeps the amount and the expiry column apart even when the amount uses
        // all of its available width.
        Spacer(Modifier.width(MaterialTheme.spacing.medium))
        // End alignment right-aligns the expiry label and the date under it.
        Column(horizontalAlignment = Alignment.End) {
            autoSizeText(
                stringResource(R.string.expiring_golf_cash_expires),
                style = MaterialTheme.appTypography.subtitle,
                color = MaterialTheme.appColors.textPrimary
            )
            SpacedContent(4.dp, Modifier)
            autoSizeText(
                item.expiringDate,
                style = MaterialTheme.appTypography.label,
                color = MaterialTheme.appColors.textSecondary
            )

        }

    }
}

/**
 * Amounts and dates are passed as ready-made strings because the screen displays them as given and
 * does no formatting itself.
 */
@Preview(showBackground = true)
@Composable
private fun ExpiringBrasaVioPreview() {
    ExpiringBrasaVioScreen(
        BalanceUiState.Data(
            "$12,342.19",
            listOf(
                BalanceSummary.BalanceItem("$100","12:52 AM, November 12"),
                BalanceSummary.BalanceItem("$100","12:52 AM, November 11"),
                BalanceSummary.BalanceItem("$100","12:52 AM, November 10")
            )
        )
    )
}

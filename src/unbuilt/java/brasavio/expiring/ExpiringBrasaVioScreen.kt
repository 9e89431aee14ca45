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
import app.balance.BalanceUiState.BalanceSummary
import app.fullscreen.ScrollableToolbarScreen
import resources.R
import spacers.VerticalSpacer
import styles.colors
import ui.styles2.spacing
import styles.type
import app.texts.autoSizeText

@Composable
fun ExpiringBrasaVioScreen(
    viewState: BalanceUiState
) {
    ScrollableToolbarScreen(title = stringResource(R.string.expiring_golf_cash_title)) {
        // Only BalanceSummary draws content; any other state leaves the toolbar screen with an
        // empty body.
        when (viewState) {
            is BalanceUiState.BalanceSummary -> {
                DataLayout(viewState, it)
            }
        }
    }
}

@Composable
private fun DataLayout(summary: BalanceSummary, paddingValues: PaddingValues) {

    // The side and top insets use spacing.mins, and the bottom uses spacing.extras, each added to
    // the scaffold padding passed in as paddingValues.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            start = MaterialTheme.spacing.mins,
            top = MaterialTheme.spacing.mins + paddingValues.calculateBottomPadding(),
            end = MaterialTheme.spacing.mins,
            bottom = MaterialTheme.spacing.extras + paddingValues.calculateTopPadding()
        )
    ) {
        // The amount, description and header go in a single lazy item, so they scroll away with
        // the list rather than staying pinned.
        item {
            Column {

                autoSizeText(
                    text = summary.amount,
                    textStyle = MaterialTheme.type.title,
                    color = MaterialTheme.colors.textPrimary,
                )
                Spacer(Modifier.height(MaterialTheme.spacing.halfs))
                autoSizeText(
                    text = stringResource(R.string.expiring_golf_cash_description),
                    textStyle = MaterialTheme.type.content,
                    color = MaterialTheme.colors.textSecondary,
                )
                Spacer(Modifier.height(MaterialTheme.spacing.majors))
                autoSizeText(
                    text = stringResource(R.string.expiring_golf_cash_header),
                    textStyle = MaterialTheme.type.header,
                    color = MaterialTheme.colors.textPrimary,
                )
                Spacer(Modifier.height(MaterialTheme.spacing.halfs))
            }

        }
        // There is one row per balance, in list order. An empty list shows only the header block.
        items(summary.balances.size) { index ->
            BalanceItemLayout(summary.balances[index])
        }


    }

}

@Composable
private fun BalanceItemLayout(item: BalanceSummary.BalanceItem) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = MaterialTheme.spacing.mins),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The amount takes weight(1f, fill = false), so it only shrinks after the expiry column is
        // measured. The expiry column therefore keeps its full width, and a long amount shrinks
        // instead of pushing the column out of the row.
        autoSizeText(
            item.amount,
            textStyle = MaterialTheme.type.header,
            modifier = Modifier.weight(1f, false),
            color = MaterialTheme.colors.textPrimary,
        )
        // This keeps a fixed gap between the amount and the expiry column even when SpaceBetween
        // has no extra space to hand out.
        Spacer(Modifier.width(MaterialTheme.spacing.mins))
        // Aligning to End keeps the "expires" label and the date flush right, one under the other.
        Column(horizontalAlignment = Alignment.End) {
            autoSizeText(
                stringResource(R.string.expiring_golf_cash_expires),
                textStyle = MaterialTheme.type.header,
                color = MaterialTheme.colors.textPrimary
            )
            VerticalSpacer(4.dp, Modifier)
            autoSizeText(
                item.expiringDate,
                textStyle = MaterialTheme.type.smallest,
                color = MaterialTheme.colors.textSecondary
            )

        }

    }
}

/**
 * The preview passes amounts and dates as ready-made display strings, since BalanceItem holds
 * text, not numbers or times.
 */
@Preview(showBackground = true)
@Composable
private fun ExpiringBrasaVioPreview() {
    ExpiringBrasaVioScreen(
        BalanceUiState.BalanceSummary(
            "$12,342.19",
            listOf(
                BalanceSummary.BalanceItem("$100","12:52 AM, November 12"),
                BalanceSummary.BalanceItem("$100","12:52 AM, November 11"),
                BalanceSummary.BalanceItem("$100","12:52 AM, November 10")
            )
        )
    )
}

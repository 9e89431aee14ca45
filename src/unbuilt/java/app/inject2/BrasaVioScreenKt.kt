/*
 * Renders a balance screen in Compose that switches on the view state: a shimmer skeleton while
 * loading, or a lazy list built from the loaded data. The public entry point passes the data
 * state, colors and click callbacks down to the data layout. That layout stacks a header with the
 * balance and action buttons, optional caller-supplied content, an optional tappable
 * expiring-amount row, balance details, a divider and one entry per transaction group. Every click
 * goes straight to a caller callback. The only state the screen holds is a remembered scroll state
 * and a remembered click lambda.
 */
package app.inject2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.e
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import app.animation.roundedShimmer
import app.resources.SharedRes
import app.texts.AutosizeText
import app.transition.debounceClickable
import common.ui.buttons.AppButton
import app.viewstate.BrasaVioViewState
import j3.d
import j3.e
import transactions.PointsEntry
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.buttonColors
import ui.styles2.buttonSizes
import ui.styles2.dimens

/**
 * Padding and color defaults are read from MaterialTheme when this is composed, so callers that
 * omit them follow the current theme. The callbacks and extraContent are used only in the Data
 * state.
 */
@Composable
fun BrasaVioScreen(
    contentPadding: PaddingValues = PaddingValues(horizontal = MaterialTheme.dimens.small, vertical = MaterialTheme.dimens.extraLarge),
    backgroundColor: Color = MaterialTheme.appColors.surface,
    textColor: Color = MaterialTheme.appColors.onSurface,
    viewState: BrasaVioViewState,
    onPayClick: () -> Unit,
    onReloadClick: () -> Unit,
    onExpiringBalanceClick: () -> Unit,
    onTransactionClick: (PointsEntry) -> Unit,
    extraContent: (@Composable () -> Unit)? = null,
) {
    // Only Loading and Data draw anything; any other view state falls into the empty else branch
    // and composes nothing.
    when (viewState) {
        BrasaVioViewState.Loading ->
            LoadingLayout(contentPadding)

        is BrasaVioViewState.Data ->
            DataLayout(contentPadding, backgroundColor, textColor, viewState, onPayClick, onReloadClick, onExpiringBalanceClick, onTransactionClick, extraContent)

        else -> {
        }
    }
}

/**
 * Shows one preview for each view state the provider yields, with no-op callbacks and the
 * theme-default padding and colors.
 */
@Composable
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
private fun BrasaVioPreview(@PreviewParameter(TransactionPreviewProvider::class) viewState: BrasaVioViewState) {
    BrasaVioScreen(
        viewState = viewState,
        onPayClick = {},
        onReloadClick = {},
        onExpiringBalanceClick = {},
        onTransactionClick = {},
    )
}
/**
 * The pay button is always shown. When showSecondButton is false, the reload button and the spacer
 * before it are both left out, so the pay button sits alone in the row.
 */
@Composable
private fun DataHeaderLayout(
    currencyName: String,
    amount: String,
    showSecondButton: Boolean,
    onFirstClick: () -> Unit,
    onSecondClick: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(horizontal = MaterialTheme.dimens.extraSmall)
    ) {
        AutosizeText(
            text = amount,
            color = MaterialTheme.appColors.textPrimary,
            style = MaterialTheme.appTypography.headline
        )
        Spacer(modifier = Modifier.height(MaterialTheme.dimens.extraSmall))
        // Fills the subtitle string resource with currencyName and shows it under the balance
        // amount.
        Text(
            text = e(SharedRes.strings.golf_cash_balance_subtitle, currencyName),
            color = MaterialTheme.appColors.textSecondary,
            style = MaterialTheme.appTypography.body
        )
        Spacer(modifier = Modifier.height(MaterialTheme.dimens.medium))
        Row {
            AppButton(
                onClick = onFirstClick,
                text = d(SharedRes.strings.golf_cash_pay),
                colors = MaterialTheme.buttonColors.primary,
                size = MaterialTheme.buttonSizes.medium,
                contentPadding = PaddingValues(horizontal = MaterialTheme.dimens.medium)
            )

            // The spacer sits inside the condition, so no gap is left after the pay button when
            // the reload button is hidden.
            if (showSecondButton) {
                Spacer(Modifier.width(MaterialTheme.dimens.small))
                AppButton(
                    onClick = onSecondClick,
                    text = d(SharedRes.strings.golf_cash_reload),
                    colors = MaterialTheme.buttonColors.secondary,
                    size = MaterialTheme.buttonSizes.medium,
                    contentPadding = PaddingValues(horizontal = MaterialTheme.dimens.medium)
                )
            }
        }
        // This bottom spacer separates the header from the next list item, which may be the extra
        // content, the expiring row or the balance details.
        Spacer(Modifier.height(MaterialTheme.dimens.large))
    }
}
/**
 * The list order is fixed: header, extra content, expiring amount, balance details, divider, then
 * one item per group. The last two optional entries disappear without leaving any gap.
 */
@Composable
private fun DataLayout(
    contentPadding: PaddingValues,
    backgroundColor: Color = MaterialTheme.appColors.surface,
    textColor: Color = MaterialTheme.appColors.onSurface,
    viewState: BrasaVioViewState.Data,
    onPayClick: () -> Unit,
    onReloadClick: () -> Unit,
    onExpiringBalanceClick: () -> Unit,
    onTransactionClick: (PointsEntry) -> Unit,
    extraContent: (@Composable () -> Unit)? = null,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize().e(),
        contentPadding = contentPadding,
    ) {
        item {
            DataHeaderLayout(
                currencyName = viewState.currencyName,
                amount = viewState.mainBalance,
                showSecondButton = viewState.showReloadButton,
                onFirstClick = onPayClick,
                onSecondClick = onReloadClick,
            )
        }

        // Both conditions must hold. A flag of true with a null slot shows nothing, and a slot
        // passed while the flag is false is ignored.
        if (viewState.showExtraContent && extraContent != null) {
            item {
                extraContent()
            }
        }

        // A null expiringAmount adds no item at all, so the expiring row and its click target are
        // both absent.
        viewState.expiringAmount?.let { expiringAmount ->
            item {
                ExpiringAmountLayout(
                    amount = expiringAmount,
                    onClick = onExpiringBalanceClick
                )
            }
        }

        item {
            BalanceDetailsLayout(
                viewState = viewState,
            )
        }

        item {
            Divider()
        }

        // Each element of viewState.groups becomes its own lazy item, so an empty list leaves the
        // divider as the last row.
        items(viewState.groups) { group ->
            TransactionGroupLayout(
                group = group,
                backgroundColor = backgroundColor,
                textColor = textColor,
                onTransactionClick = onTransactionClick
            )
        }
    }
}
@Composable
private fun ExpiringAmountLayout(
    amount: String,
    onClick: () -> Unit
) {
    // The whole column, including the label, the amount and the chevron, is the click target.
    Column(
        modifier = Modifier
            .debounceClickable(onClick = remember(onClick) { { onClick() } }),
    ) {
        AutosizeText(
            text = d(SharedRes.strings.golf_cash_expiring_balance),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.appColors.textPrimary,
            style = MaterialTheme.appTypography.label,
        )
        Spacer(modifier = Modifier.height(MaterialTheme.dimens.small))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the amount all the width the chevron does not use, which keeps the
            // icon at the right edge.
            AutosizeText(
                text = amount,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.appColors.textPrimary,
                style = MaterialTheme.appTypography.body
            )
            Image(
                painter = d(SharedRes.images.ic_chevron_right),
                contentDescription = null,
                colorFilter = ColorFilter.tint(MaterialTheme.appColors.textSecondary)
            )
        }
        Spacer(modifier = Modifier.height(MaterialTheme.dimens.large))
    }
}
@Composable
private fun LoadingLayout(contentPadding: PaddingValues) {
    // verticalScroll lets the skeleton scroll when its total height of 68 + 44 + 3 × 72 = 328dp
    // plus spacers and padding is taller than the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(contentPadding)
    ) {
        // Header shimmer
        Box(
            modifier = Modifier
                .fillMaxWidth(0.4f)
                .height(68.dp)
                .roundedShimmer()
        )
        Spacer(Modifier.height(MaterialTheme.dimens.medium))

        // Big balance shimmer
        Box(
            modifier = Modifier
                .fillMaxWidth(0.6f)
                .height(44.dp)
                .roundedShimmer()
        )
        Spacer(Modifier.height(MaterialTheme.dimens.large))

        // Transaction placeholders
        repeat(3) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(72.dp)
                    .roundedShimmer()
            )
            Spacer(Modifier.height(MaterialTheme.dimens.extraSmall))
        }
    }
}

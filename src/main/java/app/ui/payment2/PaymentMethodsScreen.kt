/*
 * Shows a toolbar screen with a single saved payment card, a shimmering loading block, or a
 * failure message, chosen from the CardState it receives. PaymentMethodsScreen picks the body from
 * the state and passes the callbacks down. DataLayout draws the card with an icon button that
 * calls onDeleteClick, and LoadingLayout draws the placeholder. The caller owns all state: this
 * code only reads viewState and isLoading and reports taps through the two lambdas.
 */
package app.ui.payment2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import app.checkout.delivery.PaymentMethodLayout
import app.scorecard.nav.CardState
import app.fullscreen.DefaultScrollableToolbarScreen
import app.texts.AppText as Text
import common.ui.buttons.TextButton
import com.evsara.admin.R
import ui.indicators.LoadingIndicator
import ui.indicators.roundedShimmer
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.buttonColors
import ui.styles2.appSizes

/**
 * Renders the screen once for each state that CardStatePreviewProvider supplies, with loading off
 * and callbacks that do nothing.
 */
@Preview
@Composable
private fun PaymentMethodsPreview(@PreviewParameter(CardStatePreviewProvider::class) viewState: CardState) {
        PaymentMethodsScreen(
            viewState = viewState,
            isLoading = false,
            onDeleteClick = {},
            onAddClick = {}
        )
}

@Composable
fun PaymentMethodsScreen(
    viewState: CardState,
    isLoading:Boolean,
    onDeleteClick: () -> Unit,
    onAddClick: () -> Unit
) {

    DefaultScrollableToolbarScreen(
        title = stringResource(R.string.end_contact_data),
        toolbarContent = {
            // The add button is only enabled when the state carries a card button state that allows it
            TextButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onAddClick,
                text = stringResource(R.string.add_payment_method),
                colors = MaterialTheme.buttonColors.primary,
                enabled = (viewState as? CardState.CardButtonState)?.isButtonEnabled == true
            )
        },
        content = {
            when {
                // A CardState that is neither a CardButtonState nor NoCard matches no branch, so
                // the content area stays empty while the toolbar still shows.
                viewState is CardState.CardButtonState -> {
                    DataLayout(viewState,isLoading, onDeleteClick)
                }
                // NoCard is treated as still loading, so it shows the shimmer block rather than
                // the failure text.
                viewState == CardState.NoCard -> LoadingLayout()
            }
        }
    )
}



@Composable
private fun DataLayout(state: CardState.CardButtonState, isLoading:Boolean,  onDeleteClick: () -> Unit) {

    Box(
        Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // A CardButtonState whose card is null falls through the Elvis operator to the failure
        // text, centred and pushed 120 dp down.
        state.card?.let { card ->
            PaymentMethodLayout(paymentMethod = card) {
                // Only the button's content changes with isLoading; the button keeps its default
                // enabled state and calls onDeleteClick on every tap.
                IconButton(onClick = onDeleteClick) {
                    when{

                        // The spinner takes its colour, size and stroke width from the theme's
                        // indicator sizes, so it matches other loading indicators.
                        isLoading -> LoadingIndicator(
                            true,
                            color = MaterialTheme.appColors.accent,
                            size = MaterialTheme.appSizes.indicator.size,
                            strokeWidth = MaterialTheme.appSizes.indicator.strokeWidth
                        )
                        else ->     Icon(
                            painter = painterResource(R.drawable.placeholder),
                            contentDescription = null,
                            tint = MaterialTheme.appColors.textPrimary
                        )
                    }

                }
            }

        } ?: Box(Modifier.fillMaxSize().padding(top = 120.dp), contentAlignment = Alignment.Center){
            Text(
                text = stringResource(R.string.failed),
                color = MaterialTheme.appColors.textPrimary,
                style = MaterialTheme.appTypography.body
            )
        }
    }
}

@Composable
private fun LoadingLayout() {
    Column(
        Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,


        ) {
        // Fills the top of the content area with one full-width, 72 dp shimmering block.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(72.dp)
                .roundedShimmer()
        )
    }
}

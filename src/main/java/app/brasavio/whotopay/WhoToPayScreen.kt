/*
 * Shows the payee picker for paying, inside a scrollable toolbar scaffold, and chooses per state
 * between real content and a shimmer placeholder. WhoToPayScreen reads the state; ContentViewState
 * goes to DataLayout, and LoadingViewState goes to LoadingLayout. DataLayout shows an optional
 * facility button, a divider when both a facility and a payee appear, and then a payee title with
 * search actions above the payee list. Every click callback is passed down unchanged from
 * WhoToPayScreen to the buttons and views that fire it.
 */
package app.brasavio.whotopay

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.evsara.admin.R
import app.brasavio.whotopay.model.WhoToPayState
import app.brasavio.whotopay.model.WhoToPayState.ContentViewState
import app.brasavio.whotopay.model.WhoToPayState.LoadingViewState
import app.brasavio.whotopay.model.PayeeItem.PayeeClickEvent
import app.fullscreen.ScrollableToolbarScreen
import common.ui.buttons.TextButton
import app.texts.autoSizeText
import ui.indicators.roundedShimmer
import ui.indicators.shimmer
import ui.styles2.appTypography
import ui.styles2.buttonColors
import ui.styles2.buttonDimens
import ui.styles2.appSizes
import ui.styles2.spacing
import ui.styles2.appColors
import ui.whotopay.views.WhoToPayPayeesLayout
import ui.whotopay.views.WhoToPayPayeesTitleLayout

/**
 * Renders the screen once for each state from WhoToPayStateProvider, with no-op callbacks, so both
 * the content and loading branches can be previewed.
 */
@Preview
@Composable
private fun WhoToPayPreview(@PreviewParameter(WhoToPayStateProvider::class) state: WhoToPayState) {
    WhoToPayScreen(
        viewState = state,
        onFacilityClick = {},
        onSearchByNameClick = {},
        onSearchByEmailClick = {},
        onPayeeClick = {})
}

/**
 * The Column takes only the scaffold's top and bottom insets; horizontal padding is left to
 * DataLayout and LoadingLayout, which each set their own.
 */
@Composable
internal fun WhoToPayScreen(
    viewState: WhoToPayState,
    onFacilityClick: () -> Unit,
    onSearchByNameClick: () -> Unit,
    onSearchByEmailClick: () -> Unit,
    onPayeeClick: (clickEvent: PayeeClickEvent) -> Unit
) = ScrollableToolbarScreen(
    title = stringResource(R.string.who_to_pay_title),
    content = {
    paddingValues ->
    Column(modifier = Modifier
        .fillMaxSize()
        .padding(top = paddingValues.calculateTopPadding(), bottom = paddingValues.calculateBottomPadding())) {
        // ContentViewState is matched with a type check, while LoadingViewState is matched by
        // equality, so that branch only runs for a value equal to that single instance.
        when (viewState) {
            is ContentViewState -> {
                // The callbacks are only renamed here, so each click reaches the caller's lambda
                // with no extra handling.
                DataLayout(
                    viewState = viewState,
                    onFacilityButtonBrasaVio = onFacilityClick,
                    onSearchByNameButtonBrasaVio = onSearchByNameClick,
                    onSearchByEmailButtonBrasaVio = onSearchByEmailClick,
                    onPayeeClick = onPayeeClick,
                )
            }
            LoadingViewState -> {
                LoadingLayout()
            }
        }

    }
}
)

@Composable
private fun DataLayout(
    viewState: ContentViewState,
    onFacilityButtonBrasaVio: () -> Unit,
    onSearchByNameButtonBrasaVio: () -> Unit,
    onSearchByEmailButtonBrasaVio: () -> Unit,
    onPayeeClick: (clickEvent: PayeeClickEvent)  -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
    // This inner Column adds small start and end padding plus extra-small top padding, and centres
    // its children; the outer Column only fills the space.
    Column(
        modifier = Modifier.padding(
            start = MaterialTheme.spacing.small,
            top = MaterialTheme.spacing.extraSmall,
            end = MaterialTheme.spacing.small),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The facility button is drawn only when payFacility is true; otherwise the layout starts
        // directly with the payee section.
        if (viewState.payFacility) {
            TextButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onFacilityButtonBrasaVio,
                text = stringResource(R.string.who_to_pay_section_facility),
                colors = MaterialTheme.buttonColors.secondary,
                dimens = MaterialTheme.buttonDimens.medium)
        }

        // Keyed on both payFacility and item, so the flag is recomputed only when one of them
        // changes. For example, with payFacility true and item null, the button shows without a
        // divider; with both set, the divider separates the button from the payees.
        val showSelectedFacility =
            remember(viewState.payFacility, viewState.item) {
                viewState.payFacility && viewState.item != null
            }
        if (showSelectedFacility) {
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
            autoSizeText(
                text = stringResource(R.string.who_to_pay_section_divider),
                color = MaterialTheme.appColors.textPrimary,
                style = MaterialTheme.appTypography.body)
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
        }
        // The title and the list check item separately; when it is null, neither appears and only
        // the facility button (if any) is shown.
        viewState.item?.let { payee ->
            WhoToPayPayeesTitleLayout(
                    description = payee.name,
                    onSearchByNameClick = onSearchByNameButtonBrasaVio,
                    onSearchByEmailClick = onSearchByEmailButtonBrasaVio)
        }
        // The same payee object feeds the list, and each PayeeClickEvent from it goes straight to
        // onPayeeClick.
        viewState.item?.let { payee ->
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
            WhoToPayPayeesLayout(
                data = payee,
                onPayeeClick = onPayeeClick,
            )
        }
    }
}
}

/**
 * Placeholder that roughly mirrors the content: two pairs of a short title bar and a taller field
 * bar, then three avatar rows.
 */
@Composable
private fun LoadingLayout() {
    Column(modifier =  Modifier
        .fillMaxSize()
        .padding(
            start = MaterialTheme.spacing.small,
            top = MaterialTheme.spacing.small,
            end = MaterialTheme.spacing.small)) {
        Box(modifier = Modifier
            .fillMaxWidth(0.5f)
            .height(20.dp)
            .roundedShimmer())
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
        Box(modifier = Modifier
            .fillMaxWidth(0.8f)
            .height(42.dp)
            .roundedShimmer())
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
        Box(modifier = Modifier
            .fillMaxWidth(0.5f)
            .height(20.dp)
            .roundedShimmer())
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
        Box(modifier = Modifier
            .fillMaxWidth(0.9f)
            .height(42.dp)
            .roundedShimmer())
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
        // Each row has a small spacer above and below, so adjacent rows are two small spacings
        // apart. The bar width grows with index: 0.5, 0.6, then 0.7.
        repeat(3) { index ->
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(modifier = Modifier
                    .size(MaterialTheme.appSizes.avatar)
                    .shimmer(shape = CircleShape))
                Spacer(modifier = Modifier.width(MaterialTheme.spacing.extraSmall))
                // The fraction applies to the width left in the Row after the avatar and spacer,
                // not to the full screen width.
                Box(modifier = Modifier
                    .fillMaxWidth(0.5f + (0.1f * index)).height(30.dp)
                    .roundedShimmer())
            }
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
        }
    }
}

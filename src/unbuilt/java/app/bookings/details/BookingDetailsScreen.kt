/*
 * Renders the booking details screen from a BookingDetailsViewState, showing a shimmer skeleton
 * for Loading and the full details for Content. BookingDetailsScreen feeds the state to the
 * toolbar, body and bottom bar slots of DefaultScrollableToolbarScreen. The body goes through
 * BookingDetailsDataLayout to the detail sections and the cost block, and the bottom bar goes
 * through actionsLayoutFor to ActionsLayout. No state is held here: every flag and click handler
 * comes from the caller and is passed on unchanged, so button enablement and loading are decided
 * outside these composables.
 */
package app.bookings.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import bookingviewstate.BookingDetailsViewState
import bookingviewstate.BookingDetailsViewState.Content
import bookingviewstate.BookingDetailsViewState.Content.ActionsState
import bookingviewstate.BookingDetailsViewState.Loading
import buttons.outLinedButton
import buttons.textButton
import facility.facilityScreenTitleLayout
import app.fullscreen.DefaultScrollableToolbarScreen
import ui.indicators.HorizontalSeparatorLine
import ui.indicators.shimmer
import app.transition.appClickable
import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource
import resources.Res
import sections.detailsSectionLayout
import sections.labeledValueLayout
import midazo.bookingCostLayout
import midazo.bulletListLayout
import midazo.summaryLayout
import midazo.midaZoBookingPlayersLayout
import midazo.midaZoDetailsInfoLayout
import app.texts.autoSizeText
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.buttonColors
import theme.buttonSizes
import ui.styles2.spacing

/**
 * Preview of the booking details screen.
 */
@Preview
@Composable
private fun BookingDetailsPreview(
    @PreviewParameter(BookingDetailsPreviewProvider::class) state: BookingDetailsViewState
) {
    // Renders each state supplied by BookingDetailsPreviewProvider with all flags false and no-op
    // handlers, so the Share and Leave buttons get clickEnabled false and Cancel gets isLoading
    // false.
    BookingDetailsScreen(
        viewState = state,
        showLoading = false,
        primaryEnabled = false,
        secondaryEnabled = false,
        onPlayersClick = {},
        onContactClick = {},
        onTermsClick = {},
        onShareClick = {},
        onAddBuddyClick = {},
        onCancelClick = {},
        onLeaveBookingClick = {}
    )
}

/**
 * The three flags only reach the bottom bar: primaryEnabled gates the Share button,
 * secondaryEnabled gates the Leave button, and showLoading becomes the Cancel button's loading
 * state. Inside ActionsLayout the handlers become primary, secondary and tertiary clicks, so Share
 * is primary, Cancel is secondary and Leave is tertiary.
 */
@Composable
fun BookingDetailsScreen(
    viewState: BookingDetailsViewState,
    showLoading: Boolean,
    primaryEnabled: Boolean,
    secondaryEnabled: Boolean,
    onAddBuddyClick: () -> Unit,
    onPlayersClick: () -> Unit,
    onContactClick: () -> Unit,
    onTermsClick: () -> Unit,
    onShareClick: () -> Unit,
    onCancelClick: () -> Unit,
    onLeaveBookingClick: () -> Unit
) {
    // Recomputed only when viewState changes. Loading, or any state that is not Content, yields
    // null, so the toolbar gets the fixed screen title plus a null second argument.
    val toolbarTitle = remember(viewState) { (viewState as? Content)?.title }
    DefaultScrollableToolbarScreen(
        toolbarElevation = 0.dp,
        contentPadding = PaddingValues(bottom = MaterialTheme.spacing.medium),
        verticalSpacing = MaterialTheme.spacing.extraSmall,
        toolbar = { _ ->
            facilityScreenTitleLayout(
                stringResource(Res.string.booking_details_title),
                toolbarTitle
            )
        },
        bottomBar = {
            when (viewState) {
                is Content -> actionsLayoutFor(
                    viewState,
                    showLoading,
                    primaryEnabled,
                    secondaryEnabled,
                    onShareClick,
                    onCancelClick,
                    onLeaveBookingClick
                )
                // Nothing is shown below the content while loading
                Loading -> {}
            }
        }
    ) {
        // The body mirrors the bottom bar: Content gets the details and cost, and Loading gets the
        // skeleton.
        when (viewState) {
            is Content -> BookingDetailsDataLayout(
                data = viewState,
                onAddBuddyClick = onAddBuddyClick,
                onPlayersClick = onPlayersClick,
                onContactClick = onContactClick,
                onTermsClick = onTermsClick
            )
            Loading -> BookingDetailsLoadingLayout()
        }
    }
}

/**
 * Unpacks only value and action from the Content state and forwards everything else, so
 * ActionsLayout never sees the whole view state.
 */
@Composable
private fun actionsLayoutFor(
    viewState: Content,
    showLoading: Boolean,
    primaryEnabled: Boolean,
    secondaryEnabled: Boolean,
    onShareClick: () -> Unit,
    onCancelClick: () -> Unit,
    onLeaveBookingClick: () -> Unit
) {
    ActionsLayout(
        value = viewState.value,
        showLoading = showLoading,
        primaryEnabled = primaryEnabled,
        secondaryEnabled = secondaryEnabled,
        action = viewState.action,
        onPrimaryClick = onShareClick,
        onSecondaryClick = onCancelClick,
        onTertiaryClick = onLeaveBookingClick
    )
}

/**
 * A fixed skeleton of five shimmering blocks separated by medium spacers. Widths are fractions of
 * the padded column (full, 0.8, 0.3, 0.6, 0.3) and heights are fixed in dp, so it does not depend
 * on any booking data.
 */
@Composable
private fun BookingDetailsLoadingLayout() {
    Column(
        modifier = Modifier.padding(horizontal = MaterialTheme.spacing.small)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(74.dp)
                .shimmer()
        )
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
        Box(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .height(96.dp)
                .shimmer()
        )
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
        Box(
            modifier = Modifier
                .fillMaxWidth(0.3f)
                .height(56.dp)
                .shimmer()
        )
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
        Box(
            modifier = Modifier
                .fillMaxWidth(0.6f)
                .height(76.dp)
                .shimmer()
        )
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
        Box(
            modifier = Modifier
                .fillMaxWidth(0.3f)
                .height(56.dp)
                .shimmer()
        )
    }
}

/**
 * Shows the booking info, the players and the detail sections of a booking.
 */
@Composable
private fun BookingDetailsLayout(
    data: Content,
    onAddBuddyClick: () -> Unit,
    onPlayersClick: () -> Unit,
    onContactClick: () -> Unit
) {
    Column {
        // The caption uses playersCount both to pick the plural form and as its format argument.
        // For example, in English 1 selects the singular form and inserts 1, while 4 selects the
        // plural form and inserts 4.
        midaZoDetailsInfoLayout(
            modifier = Modifier.padding(horizontal = MaterialTheme.spacing.small),
            title = data.name,
            subTitle = data.date,
            caption = pluralStringResource(
                Res.plurals.booking_details_players,
                data.playersCount,
                data.playersCount
            ),
            image = data.image
        )
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
        // Unlike the neighbouring sections, this row gets no horizontal padding here.
        midaZoBookingPlayersLayout(
            data = data.players,
            openAction = onPlayersClick,
            addAction = onAddBuddyClick
        )
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
        // The summary section is rendered unconditionally, unlike amenities and notes below.
        detailsSectionLayout(
            modifier = Modifier.padding(horizontal = MaterialTheme.spacing.small),
            title = stringResource(Res.string.booking_details_summary)
        ) {
            summaryLayout(data.summary)
        }
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
        // The trailing spacer sits inside the check, so an empty amenities list leaves neither a
        // section nor an extra gap. With both lists empty, the summary is followed by a single
        // large spacer before the contact section.
        if (data.amenities.isNotEmpty()) {
            detailsSectionLayout(
                modifier = Modifier.padding(horizontal = MaterialTheme.spacing.small),
                title = stringResource(Res.string.booking_details_amenities)
            ) {

                bulletListLayout(data = data.amenities)
            }
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
        }
        if (data.notes.isNotEmpty()) {
            detailsSectionLayout(
                modifier = Modifier.padding(horizontal = MaterialTheme.spacing.small),
                title = stringResource(Res.string.booking_details_notes)
            ) {

                bulletListLayout(data = data.notes)
            }
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
        }
        detailsSectionLayout(
            modifier = Modifier.padding(horizontal = MaterialTheme.spacing.small),
            title = stringResource(Res.string.booking_details_contact_title)
        ) {
            // Whether the contact button can be clicked follows data.canContact, not any of the
            // screen flags.
            textButton(
                onClick = onContactClick,
                value = stringResource(Res.string.booking_details_contact),
                colors = MaterialTheme.buttonColors.primary,
                clickEnabled = data.canContact,
                size = MaterialTheme.buttonSizes.small,
                contentPadding = PaddingValues(horizontal = MaterialTheme.spacing.small)
            )
        }
    }
}

/**
 * Stacks the details above the cost block. onTermsClick is wired only to the cost title and never
 * reaches the detail sections.
 */
@Composable
private fun BookingDetailsDataLayout(
    data: Content,
    onAddBuddyClick: () -> Unit,
    onPlayersClick: () -> Unit,
    onContactClick: () -> Unit,
    onTermsClick: () -> Unit
) {
    Column {
        BookingDetailsLayout(
            data = data,
            onAddBuddyClick = onAddBuddyClick,
            onPlayersClick = onPlayersClick,
            onContactClick = onContactClick
        )
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
        CostLayout(
            data = data,
            onClick = onTermsClick
        )
    }
}

/**
 * Emits its title, spacer and cost without a container of its own, so they become direct children
 * of the calling Column.
 */
@Composable
private fun CostLayout(
    data: Content,
    onClick: () -> Unit
) {
    // remember(onClick) keeps one wrapper lambda across recompositions and creates a new one only
    // when onClick changes, so appClickable receives a stable instance.
    autoSizeText(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.spacing.small)
            .appClickable(onClick = remember(onClick) { { onClick() } }),
        textValue = stringResource(Res.string.booking_details_cost),
        style = MaterialTheme.appTypography.title,
        color = MaterialTheme.appColors.primary
    )
    Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))

    // Only the cost title above is clickable; this cost block receives no click handler.
    bookingCostLayout(
        cost = data.cost
    )
}

@Composable
private fun ActionsLayout(
    value: String,
    showLoading: Boolean,
    primaryEnabled: Boolean,
    secondaryEnabled: Boolean,
    action: ActionsState,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onTertiaryClick: () -> Unit
) {
    // Paints the whole bar in the surface colour and starts with a separator line, then the value
    // row, then at most one kind of action.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.appColors.surface)
    ) {
        HorizontalSeparatorLine()
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
        labeledValueLayout(
            Modifier.padding(horizontal = MaterialTheme.spacing.small),
            stringResource(Res.string.booking_details_value_label),
            MaterialTheme.appTypography.label,
            value,
            MaterialTheme.appTypography.label
        )
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))

        // Which buttons appear depends on the ActionsState subtype and then on its visible flag.
        // When visible is false nothing follows the large spacer, so the bar shows only the
        // separator and the value row.
        when (action) {
            is ActionsState.Cancel -> {
                if (action.visible) {
                    Row(
                        modifier = Modifier.padding(horizontal = MaterialTheme.spacing.small)
                    ) {
                        textButton(
                            modifier = Modifier.weight(1f),
                            onClick = onPrimaryClick,
                            value = stringResource(Res.string.booking_details_share),
                            colors = MaterialTheme.buttonColors.secondary,
                            clickEnabled = primaryEnabled
                        )
                        Spacer(modifier = Modifier.width(MaterialTheme.spacing.medium))
                        // With weights 1 and 1.35, the width left after the spacer is split
                        // 1/2.35, about 43%, for Share and 1.35/2.35, about 57%, for Cancel.
                        // Cancel takes no clickEnabled argument; its only state input is
                        // showLoading.
                        outLinedButton(
                            modifier = Modifier.weight(1.35f),
                            onClick = onSecondaryClick,
                            value = stringResource(Res.string.booking_details_cancel),
                            colors = MaterialTheme.buttonColors.secondary,
                            isLoading = showLoading
                        )
                    }
                }
            }
            is ActionsState.Leave -> {
                if (action.visible) {
                    // Leave takes the full padded width and is gated by secondaryEnabled, although
                    // it is wired to the tertiary click.
                    textButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = MaterialTheme.spacing.small),
                        onClick = onTertiaryClick,
                        value = stringResource(Res.string.booking_details_leave),
                        colors = MaterialTheme.buttonColors.secondary,
                        clickEnabled = secondaryEnabled
                    )
                }
            }
        }
    }
}

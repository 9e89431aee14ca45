/*
 * Renders the details screen of a giveaway in Compose from a ScreenState, and keeps no state of
 * its own: every click leaves through the three callbacks. While the state is Loading, only the
 * toolbar scaffold shows and the body is empty. With Data, a scrolling column shows a square image
 * with the time left, the facility name and the title laid over it. Below that come the entry
 * count, an optional redemptions button, one block per property and an optional terms button, and
 * a bottom bar holds the enter button. Depending on the DrawState, an ended or winners overlay is
 * then stacked over the content, starting below the toolbar.
 */
package giveaway.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.texts.autoSizeText as AutosizeText
import common.ui.buttons.AppButton as PrimaryButton
import common.ui.buttons.SecondaryButton
import cost.CostEntry
import app.ui.facility.facilityNameLayout as FacilityNameLayout
import app.ui.image2.NetworkImage
import app.ui.colors.HighlightColor
import com.evsara.admin.R
import app.ui.colorpicker.Scrim
import giveaway.state.DrawState
import giveaway.state.ScreenState
import giveaway.state.GiveawayWinnerViewData as WinnerViewData
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.buttonColors
import ui.styles2.appDimens as dimensions
import ui.styles2.spacing
import app.giveaway.views.GiveawayTimeLeftLayout
import app.fullscreen.ScrollableToolbarScreen

/**
 * Entry point of the screen; the caller owns viewState and reacts to the callbacks, so a click
 * changes what is shown only if the caller supplies a new state.
 */
@Composable
internal fun GiveawayDetailsScreen(
    viewState: ScreenState,
    onRedemptionsClick: () -> Unit,
    onTermsClick: () -> Unit,
    onEnterClick: () -> Unit
) {
    // A Box draws later children above earlier ones, which is what lets the overlays declared
    // after ScrollableToolbarScreen cover its content.
    Box {
        // The scaffold takes the title, a bottom bar slot and a content lambda that receives the
        // padding the content should apply.
        ScrollableToolbarScreen(
            title = stringResource(R.string.giveaway_details_title),
            bottomBar = {
                if (viewState is ScreenState.Data) {
                    // The bottom bar is filled only for Data, where viewState is smart cast. The
                    // button stays visible but disabled for every DrawState except Live, so under
                    // the Ended or Winners overlays it cannot be pressed.
                    PrimaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = MaterialTheme.spacing.small,
                                top = MaterialTheme.spacing.extraSmall,
                                end = MaterialTheme.spacing.small,
                                bottom = MaterialTheme.spacing.large
                            ),
                        onClick = onEnterClick,
                        text = stringResource(R.string.giveaway_details_enter),
                        colors = MaterialTheme.buttonColors.primary,
                        enabled = viewState.state is DrawState.Live,
                    )
                }
            },
            content = { contentPadding ->
                when (viewState) {
                    is ScreenState.Data -> {
                        Box {
                            // verticalScroll comes before padding, so the padding is applied to
                            // the scrolled content and scrolls away with it rather than staying
                            // fixed.
                            Column(
                                modifier = Modifier
                                    .verticalScroll(rememberScrollState())
                                    .padding(contentPadding)
                            ) {
                                // The image, the time-left badge and the text column are stacked
                                // here, and the image sets the Box size, so the other two are
                                // drawn over it.
                                Box {
                                    // fillMaxWidth plus aspectRatio(1f) makes the image square; on
                                    // a 360dp wide screen it is 360dp tall.
                                    NetworkImage(
                                        Modifier
                                            .fillMaxWidth()
                                            .aspectRatio(1f),
                                        viewState.image,
                                        RectangleShape,
                                        true
                                    )
                                    // timeLeft is nullable, and when it is null no badge is drawn
                                    // at all. When set, the badge is inset by spacing.small from
                                    // the start and 40dp from the top.
                                    viewState.timeLeft?.let {
                                        GiveawayTimeLeftLayout(
                                            it,
                                            PaddingValues(start = MaterialTheme.spacing.small, top = 40.dp),
                                            PaddingValues(horizontal = 14.dp, vertical = 4.dp),
                                            MaterialTheme.appTypography.subtitle
                                        )
                                    }
                                    // Aligned to BottomStart of the image Box, so the facility
                                    // name and title sit over the lower edge of the picture, in
                                    // textOnImage colour.
                                    Column(
                                        modifier = Modifier
                                            .padding(
                                                start = MaterialTheme.spacing.small,
                                                end = MaterialTheme.spacing.small,
                                                bottom = MaterialTheme.spacing.small
                                            )
                                            .align(Alignment.BottomStart)
                                    ) {
                                        // maxLines is Int.MAX_VALUE, so the facility name is never
                                        // cut to a line count. The body style is copied with the
                                        // font size forced to 13.sp.
                                        FacilityNameLayout(
                                            data = viewState.facilityInfo,
                                            width = 24.dp,
                                            height = MaterialTheme.spacing.extraSmall,
                                            textStyle = MaterialTheme.appTypography.body.copy(fontSize = 13.sp),
                                            color = MaterialTheme.appColors.textOnImage,
                                            maxLines = Int.MAX_VALUE
                                        )
                                        Spacer(modifier = Modifier.height(MaterialTheme.spacing.extraSmall))
                                        // The title is limited to three lines.
                                        AutosizeText(
                                            text = viewState.title,
                                            color = MaterialTheme.appColors.textOnImage,
                                            maxLines = 3,
                                            style = MaterialTheme.appTypography.title
                                        )
                                    }
                                }
                                Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
                                // spacedBy(large) puts the same gap between the entries row and
                                // each property block, and adds none when the row is the only
                                // child.
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = MaterialTheme.spacing.small),
                                    verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.large)
                                ) {
                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        horizontalArrangement = Arrangement.SpaceBetween
                                    ) {
                                        // The entries column takes 0.3 of the row and the
                                        // redemptions button 0.7; with redemptions hidden the
                                        // entries column is the only weighted child.
                                        Column(modifier = Modifier.weight(0.3f)) {
                                            // Fixed label above the entry count.
                                            Text(
                                                text = stringResource(R.string.giveaway_details_entries),
                                                color = MaterialTheme.appColors.textPrimary,
                                                style = MaterialTheme.appTypography.subtitle
                                            )
                                            Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
                                            // entryCount is shown as given, so any number
                                            // formatting has to happen before it reaches this
                                            // screen.
                                            Text(
                                                text = viewState.entryCount,
                                                color = MaterialTheme.appColors.textPrimary,
                                                style = MaterialTheme.appTypography.title
                                            )
                                        }
                                        // When hasRedemptions is false, the row holds only the
                                        // entries column.
                                        if (viewState.hasRedemptions) {
                                            Row(
                                                modifier = Modifier.weight(0.7f),
                                                horizontalArrangement = Arrangement.End
                                            ) {
                                                // This spacer keeps a gap between the entries and the
                                                // button when the button fills its whole share of
                                                // the row.
                                                Spacer(modifier = Modifier.width(MaterialTheme.spacing.small))
                                                // Arrangement.End inside the 0.7 share pushes the
                                                // button to the far end of the row.
                                                SecondaryButton(
                                                    onClick = onRedemptionsClick,
                                                    text = stringResource(R.string.giveaway_details_redemptions)
                                                )
                                            }
                                        }
                                    }
                                    // One block per property in list order; an empty list adds
                                    // nothing below the entries row.
                                    viewState.properties.forEach {
                                        EntryLayout(it)
                                    }
                                }
                                // The terms button sits outside the padded column, so it pads
                                // itself with dimensions.contentPadding instead of spacing.small.
                                // It also gets its own large spacer, because spacedBy does not
                                // reach it.
                                if (viewState.hasTerms) {
                                    Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
                                    SecondaryButton(
                                        modifier = Modifier.fillMaxWidth().padding(horizontal = MaterialTheme.dimensions.contentPadding),
                                        onClick = onTermsClick,
                                        text = stringResource(R.string.giveaway_details_terms)
                                    )
                                }
                                // Trailing space, so the last item can scroll clear of the bottom
                                // bar instead of ending flush against it.
                                Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
                            }
                        }
                    }
                    // Loading leaves the body empty, while the toolbar and the empty bottom bar
                    // still show.
                    ScreenState.Loading -> {}
                }
            }
        )
        // Ended and winners overlays are drawn over the content, below the toolbar
        if (viewState is ScreenState.Data) {
            // Padding the top by toolbarHeight keeps both overlays below the toolbar, so its title
            // stays visible.
            val overlayPadding = PaddingValues(top = MaterialTheme.dimensions.toolbarHeight)
            // Ended is matched by equality and Winners by type, which gives access to its items;
            // any other DrawState, such as Live, draws no overlay.
            when (viewState.state) {
                DrawState.Ended -> EndedLayout(overlayPadding)
                is DrawState.Winners -> WinnersLayout(overlayPadding, viewState.state.items)
                else -> {}
            }
        }
    }
}

/**
 * Full-size overlay telling the user the giveaway has ended, with a centred title and message over
 * a scrim.
 */
@Composable
private fun EndedLayout(contentPadding: PaddingValues) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(contentPadding),
        contentAlignment = Alignment.Center
    ) {
        // The scrim is declared first, so the text column after it is drawn on top. Its onDismiss
        // does nothing, so this overlay offers no way to close it.
        Scrim(visible = true, onDismiss = {})
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(MaterialTheme.spacing.extraLarge),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Centred title of the ended overlay.
            Text(
                text = stringResource(R.string.giveaway_details_ended_title),
                color = MaterialTheme.appColors.textPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.appTypography.title
            )
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.extraSmall))
            // The message is inset further by spacing.large on both sides, so it wraps narrower
            // than the title.
            Text(
                text = stringResource(R.string.giveaway_details_ended_message),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = MaterialTheme.spacing.large),
                color = MaterialTheme.appColors.textSecondary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.appTypography.body
            )
        }
    }
}

/**
 * Overlay listing the winners of the draw, with a tinted icon and title at the top, a scrollable
 * list in the middle and a footer at the bottom, all over a scrim.
 */
@Composable
private fun WinnersLayout(contentPadding: PaddingValues, winners: List<WinnerViewData>) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(contentPadding),
        contentAlignment = Alignment.Center
    ) {
        // Declared first so the column is drawn over it; the empty onDismiss means dismissing the
        // scrim triggers nothing here.
        Scrim(visible = true, onDismiss = {})
        // fillMaxSize gives the column a fixed height, which the weighted spacer further down
        // needs to push the footer to the bottom.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = MaterialTheme.spacing.large),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.extraLarge))
            // The icon is decorative, so contentDescription is null; the tint recolours it with
            // the accent colour.
            Image(
                painter = painterResource(R.drawable.ic_winners),
                contentDescription = null,
                colorFilter = ColorFilter.tint(MaterialTheme.appColors.accent)
            )
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.extraSmall))
            Text(
                text = stringResource(R.string.giveaway_details_winners_title),
                color = MaterialTheme.appColors.textPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.appTypography.title
            )
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
            // The winner list scrolls on its own, so a long list does not move the icon, title or
            // footer.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // One row per winner in list order. With an empty list, the title and footer still
                // show with nothing between them.
                winners.forEach {
                    WinnerLayout(it)
                }
            }
            // The weight(1f) spacer takes all leftover height, so the footer sits at the bottom,
            // above the final large spacer.
            Spacer(modifier = Modifier.weight(1f))
            // The explicit fontSize of 13.sp takes precedence over the size in the body style.
            Text(
                text = stringResource(R.string.giveaway_details_winners_footer),
                color = MaterialTheme.appColors.textPrimary,
                fontSize = 13.sp,
                textAlign = TextAlign.Center,
                style = MaterialTheme.appTypography.body
            )
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
        }
    }
}

/**
 * One winner row: a round 42dp avatar followed by the name, both marked in HighlightColor when
 * isHighlighted is set.
 */
@Composable
private fun WinnerLayout(winner: WinnerViewData) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Modifier.then with an empty Modifier adds nothing, so only highlighted winners get the
        // 2dp circular border in HighlightColor.
        NetworkImage(
            Modifier
                .size(42.dp)
                .then(
                    if (winner.isHighlighted) Modifier.border(2.dp, HighlightColor, CircleShape) else Modifier
                ),
            winner.image,
            CircleShape
        )
        Spacer(modifier = Modifier.width(MaterialTheme.spacing.extraSmall))
        // The name uses the same highlight colour as the border and is capped at two lines.
        AutosizeText(
            text = winner.name,
            color = if (winner.isHighlighted) HighlightColor else MaterialTheme.appColors.textPrimary,
            maxLines = 2,
            style = MaterialTheme.appTypography.body
        )
    }
}

/**
 * Shows one CostEntry as a subtitle-styled title over a caption-styled value in the secondary text
 * colour.
 */
@Composable
private fun EntryLayout(cost: CostEntry) {
    Column {
        Text(
            text = cost.title,
            color = MaterialTheme.appColors.textPrimary,
            style = MaterialTheme.appTypography.subtitle
        )
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
        Text(
            text = cost.value,
            color = MaterialTheme.appColors.textSecondary,
            style = MaterialTheme.appTypography.caption
        )
    }
}

/**
 * The preview renders once for each ScreenState that GiveawayProvider supplies, with no-op
 * callbacks, so clicks in the preview do nothing.
 */
@Preview
@Composable
private fun GiveawayDetailsPreview(
    @PreviewParameter(GiveawayProvider::class) viewState: ScreenState
) {
    GiveawayDetailsScreen(
        viewState = viewState,
        onRedemptionsClick = {},
        onTermsClick = {},
        onEnterClick = {}
    )
}

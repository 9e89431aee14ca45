/*
 * Shows the confirmation bottom sheet after a booking: a tinted success image, the booking's day,
 * date, time and player count, a card with the player list and invite prompt, a rewards widget,
 * and Done and Share buttons. BookingCompletedScreen keeps two remembered states, the sheet's
 * visibility and a flag set by Done. Done writes the flag and then hides the sheet, and the
 * sheet's dismiss callback passes the flag to the caller. Every displayed value comes from
 * BookingCompletedViewData, and clicks leave through the callbacks without changing that data
 * here.
 */
package app.checkout.policy

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import checkout.BookingCompletedViewData
import checkout.BookingPlayerItemViewData
import checkout.MidaZoBookingPlayersViewData
import app.profile.views.InviteBuddyWidgetLayout
import app.midazo.players.MidaZoBookingPlayersLayout
import app.midazo.players.MidaZoDetailsInfoLayout
import common.ui.buttons.TextButton
import bottomsheet.BottomSheetScreenWithTitle
import theme.appButtons
import ui.styles2.appColors
import theme.appDimens
import theme.appSpacing
import yards.YardsRewardWidgetAnimated
import yards.reward.YardsRewardWidgetViewData
import resources.R

/**
 * Card listing the booked players with an invite prompt; null players and a null reward amount are
 * passed through unchanged to the child layouts.
 */
@Composable
private fun BookingBuddiesListLayout(
    canAddPlayers: Boolean,
    playersRewardAmount: String?,
    players: MidaZoBookingPlayersViewData?,
    onAddPlayersClick: Function0<Unit>) {
    // The modifier order matters: the background comes before the padding, so the rounded surface
    // also covers the padded area and the content sits inset inside it.
    Column(
        Modifier 
            .fillMaxWidth()
            
            .background(
                color = MaterialTheme.appColors.surface, 
                shape = RoundedCornerShape(MaterialTheme.appDimens.cornerRadius))
            .padding(horizontal = MaterialTheme.appSpacing.medium,
                vertical = MaterialTheme.appSpacing.medium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This column adds a second horizontal inset of medium spacing, so the player list and
        // invite prompt sit two medium steps in from the card's outer edge.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier 
                .fillMaxWidth()
                .padding(horizontal = MaterialTheme.appSpacing.medium)
        ) {
            MidaZoBookingPlayersLayout(players = players)
            Spacer(Modifier.height(MaterialTheme.appSpacing.medium))
            // The icon, header and button text are fixed here. Only the reward amount, whether
            // adding is allowed and the click handler vary with the caller's data.
            InviteBuddyWidgetLayout(
                buddyAwardResource = R.drawable.ic_invite_buddies,
                headerText = R.string.booking_completed_invite_title,
                buttonText = R.string.booking_completed_invite_button,
                rewardAmount = playersRewardAmount,
                canAddBuddies = canAddPlayers,
                onAddBuddiesClick = onAddPlayersClick)
        }
    }
}

/**
 * Confirmation sheet shown after a booking; onDismiss receives true only when the sheet was closed
 * with the primary button.
 */
@Composable
fun BookingCompletedScreen(
    data: BookingCompletedViewData,
    onShareClick: Function0<Unit>,
    onAddPlayersClick: Function0<Unit>,
    onYardsClick: Function0<Unit>,
    onDismiss: Function1<Boolean, Unit>) {
        // Hoisted visibility state handed to the sheet; writing false to it is what closes the
        // sheet and leads to onDismiss.
        var visible = remember{
            // remember keeps this value across recompositions, so the sheet starts visible on
            // first composition and stays hidden once it is set to false.
            mutableStateOf(true);
        };
    // Set when the sheet is closed through the primary button; reported to onDismiss
    var dismissed = remember{
        mutableStateOf(false);
    };
    // The dismiss lambda reads dismissed.value when the sheet calls it, not when the screen is
    // composed, so it sees the write that the Done button made just before hiding the sheet.
    BottomSheetScreenWithTitle(
        titleText = stringResource(R.string.booking_completed_title),
        visibility = visible,
        onDismiss = { onDismiss.invoke(dismissed.value) }
    ) {
        // Horizontal padding is applied outside the scroll modifier, so the inset stays fixed
        // while the content scrolls when it is taller than the sheet.
        Column(
            modifier = Modifier 
                .padding(horizontal = MaterialTheme.appSpacing.medium)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(Modifier.height(MaterialTheme.appSpacing.large))
            // A null contentDescription makes accessibility services skip this image. The tint
            // recolours the drawable with the theme's primary colour.
            Image(
                painter = painterResource(R.drawable.ic_booking_completed),
                contentDescription = null,
                modifier = Modifier.size(MaterialTheme.appDimens.imageSize),
                colorFilter = ColorFilter.tint(MaterialTheme.appColors.primary))
            Spacer(Modifier.height(MaterialTheme.appSpacing.large))
            // numberOfPlayers is passed twice: once to choose the plural form and once as the
            // format argument. For example, 1 selects the singular form and fills it with 1.
            MidaZoDetailsInfoLayout(
                dayOfWeek = data.dayOfWeek,
                date = data.date,
                numberOfPlayers = pluralStringResource(R.plurals.players_count, data.numberOfPlayers, data.numberOfPlayers),
                time = data.time)
            Spacer(Modifier.height(MaterialTheme.appSpacing.medium))
            // Player list and invite prompt share one card so they get a single background and
            // corner radius.
            BookingBuddiesListLayout(
                canAddPlayers = data.canAddPlayers,
                playersRewardAmount = data.playersRewardAmount,
                players = data.addedPlayers,
                onAddPlayersClick = onAddPlayersClick)
            YardsRewardWidgetAnimated(
                data = data.yards,
                onClick = onYardsClick)
            // The extra-large gap separates the content above from the action buttons.
            Spacer(Modifier.height(MaterialTheme.appSpacing.extraLarge))
            Row {
                // The weights split the row's width, minus the spacer, in the ratio 1.56 to 1.0.
                // Done gets about 61% and Share about 39%. The click handler sets dismissed before
                // hiding the sheet, so the dismiss callback reports true. If the order were
                // reversed, false could be reported.
                TextButton(
                    modifier = Modifier.weight(1.56F),
                    text = stringResource(R.string.booking_completed_done),
                    colors = MaterialTheme.appButtons.primaryColors,
                    onClick = {
                        dismissed.value = true;
                        visible.value = false })
                // The fixed-width spacer is measured before the weights are applied, so the
                // weighted buttons share only the width that is left.
                Spacer(Modifier.width(MaterialTheme.appSpacing.medium))
                // Share leaves the sheet open; isShareLoading comes from the caller, which owns
                // resetting it when sharing ends.
                TextButton(
                    modifier = Modifier.weight(1.0F),
                    text = stringResource(R.string.booking_completed_share),
                    colors = MaterialTheme.appButtons.secondaryColors,
                    isLoading = data.isShareLoading,
                    onClick = { onShareClick() })


            }
        }
    }
}

/**
 * Preview with one added player and a rewards widget so every section of the sheet renders.
 */
@Preview
@Composable
private fun BookingCompletedScreenPreview() {
    // The player item uses empty strings for its text fields, so the preview shows the list layout
    // without real names.
    var players = MidaZoBookingPlayersViewData(4, listOf(BookingPlayerItemViewData(1, "", "", true)), true)
    var yards = YardsRewardWidgetViewData("3,000", "And John Doe earned 1,500 Yards too for inviting you")

    // The arguments are positional, so each one maps to BookingCompletedViewData's parameters in
    // declaration order. The no-op callbacks mean Done only hides the sheet through its internal
    // state, and Share does nothing.
    BookingCompletedScreen(
        data = BookingCompletedViewData(
            1,
            "Wednesday",
            "NOV 17, 21",
            1,
            "4:26 PM",
            0L,
            false,
            players,
            "1500",
            true,
            yards),
        onShareClick = {},
        onAddPlayersClick = {},
        onYardsClick = {},
        onDismiss = { _ -> })
}

/*
 * Builds a booking's players section: a full-width header row shows the pluralized total player
 * count with optional trailing content, and the player list from MidaZoBookingPlayersLayout sits
 * below it. The second overload wraps the first. When the data allows changing players, it makes
 * the whole section clickable and adds a button whose label depends on how many players are filled
 * relative to the total.
 */
package app.midazo.players

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import app.transition.noRippleClickable
import common.ui.buttons.SecondaryButton
import checkout.MidaZoBookingPlayersViewData
import androidx.compose.material3.MaterialTheme
import localization.ResourceIds
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.spacing

@Composable
fun MidaZoBookingPlayersSectionLayout(
	modifier: Modifier = Modifier,
	data: MidaZoBookingPlayersViewData,
	content: @Composable (() -> Unit)? = null,
) {
	// Full width comes first and the caller's modifier is chained after it, so a click modifier
	// from the second overload covers the whole section.
	Column(modifier = Modifier
		.fillMaxWidth()
		.then(modifier)
	) {
		Row(
			modifier = Modifier
				.fillMaxWidth()
				.padding(horizontal = MaterialTheme.spacing.medium),
			horizontalArrangement = Arrangement.SpaceBetween,
			verticalAlignment = Alignment.CenterVertically,
		) {
			// The count is passed twice: once to pick the plural form and once as the format
			// argument inserted into the text.
			Text(
				text = pluralStringResource(
					ResourceIds.PluralIds.players,
					data.totalPlayerCount,
					data.totalPlayerCount,
				),
				color = MaterialTheme.appColors.textPrimary,
				style = MaterialTheme.appTypography.playerTitle,
			)
			// The spacer is added only when content exists, so the title has no trailing gap
			// otherwise.
			if (content != null) {
				Spacer(Modifier.width(MaterialTheme.spacing.small))
				content()
			}
		}
		Spacer(Modifier.height(MaterialTheme.spacing.medium))
		MidaZoBookingPlayersLayout(
			modifier = Modifier.padding(horizontal = MaterialTheme.spacing.small),
			data = data,
		)
	}
}

@Composable
fun MidaZoBookingPlayersSectionLayout(
	data: MidaZoBookingPlayersViewData,
	onPlayersClick: () -> Unit,
	onAddBuddyClick: () -> Unit,
) {
	val canChange = remember(data) { data.canChangePlayers }
	// The content lambda is always non-null here, so the spacer is added even when changes are not
	// allowed and the button is hidden.
	MidaZoBookingPlayersSectionLayout(
		modifier = when {
			canChange -> Modifier.noRippleClickable(onClick = onPlayersClick)
			else -> Modifier
		},
		data = data,
		content = {
			if (canChange) {
				val playerCount = remember(data) { data.players.size }
				// With 4 players out of 4 the all-players label shows; with 2 of 4 the partial
				// one; with 1 player the single label wins, even when the total is also 1, because
				// that branch is checked first.
				val isAllPlayers = remember(data) { playerCount == data.totalPlayerCount }
				SecondaryButton(
					onClick = onAddBuddyClick,
					text = stringResource(
						when {
							playerCount == 1 -> ResourceIds.DimenIds.singlePlayerButtonText
							isAllPlayers -> ResourceIds.DimenIds.allPlayersButtonText
							else -> ResourceIds.DimenIds.somePlayersButtonText
						}
					)
				)
			}
		},
	)
}

/*
 * Renders a horizontally scrolling Compose row of booking players, with avatars and names.
 * MidaZoBookingPlayersLayout walks the players in the view data and hands each one to the private
 * PlayerItemLayout. It then adds unfilled placeholder items for the remaining seats, numbered
 * after the existing players. Clicks reach the caller only through onSelect, as a player's id, and
 * never for the current user's item.
 */
package app.midazo.players

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.transition.noRippleClickable
import app.texts.autoSizeText
import app.ui.image2.NetworkImage
import checkout.MidaZoBookingPlayersViewData
import checkout.BookingPlayerItemViewData
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.evsara.admin.R
import ui.styles2.BadgeBackgroundColor
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.spacing

@Composable
private fun PlayerItemLayout(name: String, image: String?, highlighted: Boolean, showCheckmark: Boolean, onClick: (() -> Unit)? = null) {
    // Remembered per onClick so the wrapper lambda is rebuilt only when the handler changes; with
    // a null handler it does nothing, and the modifier below is dropped anyway.
    val onItemClick: () -> Unit = remember(onClick) { { onClick?.invoke() } }
    // The item is only clickable when a click handler is given
    Box(modifier = Modifier.noRippleClickable(onClick = onItemClick).takeIf { onClick != null } ?: Modifier) {
        Column(modifier = Modifier.width(60.dp).padding(top = 5.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // A null image is passed as an empty url, so placeholder slots still go through
            // NetworkImage; the loading placeholder draws nothing.
            NetworkImage(
                modifier = Modifier.size(42.dp),
                url = image ?: "",
                shape = CircleShape,
                loadingPlaceholder = { },
            )
            Spacer(Modifier.height(MaterialTheme.spacing.extraSmall))
            // Filled players use the primary color and empty slots the secondary one; names wrap
            // to at most two lines within the 60dp column.
            autoSizeText(
                text = name, modifier = Modifier.fillMaxWidth(), color = if (highlighted) MaterialTheme.appColors.primary else MaterialTheme.appColors.secondary,
                fontSize = 13.sp, textAlign = TextAlign.Center, maxLines = 2, style = MaterialTheme.appTypography.caption,
            )
        }
        if (showCheckmark) {
            // Declared after the Column, so the badge draws over the avatar at the Box's top-end
            // corner, inset 5dp from the right edge.
            Box(
                modifier = Modifier.padding(end = 5.dp).size(16.dp).background(BadgeBackgroundColor, CircleShape).border(1.dp, MaterialTheme.appColors.accent, CircleShape).align(Alignment.TopEnd),
                contentAlignment = Alignment.Center,
            ) { Image(painterResource(R.drawable.checkmark), null, Modifier.size(7.dp), colorFilter = ColorFilter.tint(MaterialTheme.appColors.accent)) }
        }
    }
}
@Composable
fun MidaZoBookingPlayersLayout(modifier: Modifier = Modifier, data: MidaZoBookingPlayersViewData, canChangePlayers: Boolean = false, onSelect: ((Int) -> Unit)? = null) {
    // The caller's modifier is chained after horizontalScroll, so it applies on top of the
    // scrolling behaviour.
    Row(modifier = Modifier.horizontalScroll(rememberScrollState()).then(modifier), horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small)) {
        data.players.forEach { player ->
            val isCurrentUser = player.isCurrentUser == true
            if (isCurrentUser) {
                // The current user is shown under a fixed label instead of their name, with no
                // checkmark and no click handler.
                PlayerItemLayout(name = stringResource(R.string.current_player), image = player.image, highlighted = true, showCheckmark = false)
            } else {
                // The checkmark follows canChangePlayers, while clickability follows only whether
                // onSelect is given; the callback is remembered per handler and player.
                PlayerItemLayout(name = player.name, image = player.image, highlighted = true, showCheckmark = canChangePlayers, onClick = onSelect?.let { select -> remember(select, player) { { select(player.id) } } })
            }
        }
        // Remaining seats are shown as numbered empty slots
        val emptyPlayerCount = remember(data) { data.totalPlayerCount - data.players.size }
        // With totalPlayerCount 4 and two players, this adds two slots labelled 3 and 4; if the
        // players outnumber the total, the count is negative, the range is empty and no slots
        // appear.
        for (i in 0 until emptyPlayerCount) {
            PlayerItemLayout(name = stringResource(R.string.player_number, data.players.size + i + 1), image = null, highlighted = false, showCheckmark = false)
        }
    }
}
@Preview(showBackground = true)
@Composable
private fun MidaZoCheckoutPlayersPreview() { MidaZoBookingPlayersLayout(data = MidaZoBookingPlayersViewData(4, listOf(BookingPlayerItemViewData(1, "John Doe", "", false), BookingPlayerItemViewData(2, "Jon Smith", "", true)), true), canChangePlayers = true, onSelect = {}) }

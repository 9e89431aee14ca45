/*
 * Renders a player's profile as a Compose screen, chosen by the PlayerState it is given. Loading
 * shows a placeholder. Data hands the feed state and every post callback to ProfileDataScreen and
 * supplies a header built here: avatar, name, optional username, a row of relationship and send
 * buttons, and a round-stats card. Every click goes back out through a lambda parameter. The
 * button row reads status, isChatAvailable and isBrasaVioEnabled together, and spacers are placed
 * to match the buttons that actually appear.
 */
package app.customerprofile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import buddies.ui.BuddyStatusLayout
import app.buddy2.BuddyStatus
import app.feed2.FeedItemViewData
import app.player.PlayerState
import app.player.RoundStats
import app.profile.views2.ProfileDataScreen
import app.profile.views2.ProfileLoadingScreen
import app.resources.R
import app.texts.AutosizeText
import app.transition.noRippleClickable
import common.ui.buttons.SecondaryButton
import common.ui.buttons.TextButton
import app.ui.image2.networkImage
import kotlin.String
import app.feed.injection.SpacedContent
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.buttonColors
import ui.styles2.buttonSizes
import ui.styles2.dimens
import ui.styles2.spacing

/**
 * Draws the two round stats in one rounded surface card. SpaceBetween pushes them to opposite
 * edges, and the spacer keeps a minimum gap between them when the row is narrow.
 */
@Composable
private fun RoundStatsLayout(modifier: Modifier, stats: RoundStats) {
	Row(
		modifier = modifier
			.fillMaxWidth()
			.background(MaterialTheme.appColors.surfaceColor, RoundedCornerShape(MaterialTheme.dimens.cornerRadius))
			.padding(MaterialTheme.spacing.medium),
		horizontalArrangement = Arrangement.SpaceBetween
	) {
		RoundStatLayout(stats.avgScore, stringResource(R.string.avg_score))
		Spacer(Modifier.width(MaterialTheme.spacing.medium))
		RoundStatLayout(stats.rounds, stringResource(R.string.rounds))
	}
}

/**
 * Shows one stat as a value above its label, both centred. The value arrives as a String, so any
 * number formatting happens before this call. Setting fontSize to 24sp overrides the size that
 * comes from the title style.
 */
@Composable
private fun RoundStatLayout(value: String, label: String) {
	Column(horizontalAlignment = Alignment.CenterHorizontally) {
		Text(
			text = value,
			color = MaterialTheme.appColors.primaryColor,
			style = MaterialTheme.appTypography.title,
			fontSize = 24.sp,
			textAlign = TextAlign.Center
		)
		SpacedContent(2, Modifier)
		Text(
			text = label,
			color = MaterialTheme.appColors.secondaryColor,
			style = MaterialTheme.appTypography.body,
			textAlign = TextAlign.Center
		)
	}
}

/**
 * Previews each state from the provider with actions disabled and stats and actions hidden. The
 * trailing empty lambda fills onProfileImageClick.
 */
@Preview
@Composable
private fun CustomerProfilePreview(@PreviewParameter(CustomerProfilePreviewProvider::class) viewState: PlayerState) {
	CustomerProfileScreen(
		viewState = viewState,
		isEnabled = false,
		showStats = false,
		showActions = false,
		onSendClick = { },
		onStatusClick = { },
		onMessageClick = { },
		onOptionsClick = { },
		onPostActionClick = { },
		onPostedByClick = { },
		onLikePostClick = { },
		onCommentClick = { },
		onSharePostClick = { },
		onPostOptionsClick = { },
		onLoadMoreFeedItems = {},
		onRefreshFeedItems = {}
	) {

	}
}

@Composable
fun CustomerProfileScreen(
	viewState: PlayerState,
	isEnabled: Boolean,
	showStats: Boolean,
	showActions: Boolean,
	onSendClick: () -> Unit,
	onStatusClick: () -> Unit,
	onMessageClick: () -> Unit,
	onOptionsClick: () -> Unit,
	onPostActionClick: (FeedItemViewData) -> Unit,
	onPostedByClick: (FeedItemViewData) -> Unit,
	onLikePostClick: (FeedItemViewData) -> Unit,
	onCommentClick: (FeedItemViewData) -> Unit,
	onSharePostClick: (FeedItemViewData) -> Unit,
	onPostOptionsClick: (FeedItemViewData) -> Unit,
	onLoadMoreFeedItems: () -> Unit,
	onRefreshFeedItems: () -> Unit,
	onProfileImageClick: () -> Unit
) {
	// Only Data draws profile content. Loading is compared without `is`, so it is a single object
	// rather than a class.
	when (viewState) {
		is PlayerState.Data -> {
			// The trailing lambda is the header content that ProfileDataScreen places. The feed
			// and post callbacks pass through unchanged.
			ProfileDataScreen(
				feedState = viewState.feedListViewState,
				showStats = showStats,
				showActions = showActions,
				onPostActionClick = onPostActionClick,
				onPostedByClick = onPostedByClick,
				onLikePostClick = onLikePostClick,
				onSharePostClick = onSharePostClick,
				onPostOptionsClick = onPostOptionsClick,
				onCommentClick = onCommentClick,
				onLoadMoreFeedItems = onLoadMoreFeedItems,
				onRefreshFeedItems = onRefreshFeedItems
			) {
				Column(horizontalAlignment = Alignment.CenterHorizontally) {
					SpacedContent(20, Modifier)
					// Draws the avatar as a 120dp circle that can be tapped without a ripple.
					networkImage(modifier = Modifier
						.size(120.dp)
						.noRippleClickable {
							// Only a picture that is actually set can be opened
							if (viewState.pictureUrl.isNotBlank()) {
								onProfileImageClick()
							}
						}, url = viewState.pictureUrl, shape = CircleShape
					)
					Spacer(Modifier.height(MaterialTheme.spacing.small))
					AutosizeText(text = viewState.name, color = MaterialTheme.appColors.primaryColor, style = MaterialTheme.appTypography.headline)
					// The spacer and caption both sit inside the null check, so a missing username
					// leaves no extra gap.
					if (viewState.username != null) {
						Spacer(modifier = Modifier.height(4.dp))
						AutosizeText(
							text = viewState.username,
							color = MaterialTheme.appColors.secondaryColor,
							style = MaterialTheme.appTypography.caption
						)
					}
					// Adds the large gap only when the button row will have content, meaning a
					// status control or a send button. With a null status and sending disabled,
					// the row is empty and the gap is skipped.
					if (viewState.status != null || viewState.isBrasaVioEnabled) {
						Spacer(Modifier.height(MaterialTheme.spacing.large))
					}

					Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
						// For BUDDIES, a Message button appears only when chat is available. Any
						// other status is drawn by BuddyStatusLayout, which reports taps through
						// onStatusClick.
						viewState.status?.let { status ->
							if (status == BuddyStatus.BUDDIES) {
								if (viewState.isChatAvailable) {
									TextButton(
										modifier = Modifier.weight(1f),
										onClick = onMessageClick,
										text = stringResource(R.string.message),
										colors = MaterialTheme.buttonColors.secondary,
										enabled = isEnabled,
										size = MaterialTheme.buttonSizes.regular,
										contentPadding = PaddingValues(horizontal = MaterialTheme.spacing.small)
									)
								}
							} else {
								BuddyStatusLayout(status, isEnabled, Modifier.weight(1f), MaterialTheme.buttonSizes.regular, onStatusClick)
							}
						}

						// Separates the status control from the send button only when both can
						// appear.
						if (viewState.status != null && viewState.isBrasaVioEnabled) {
							Spacer(Modifier.width(MaterialTheme.spacing.small))
						}

						if (viewState.isBrasaVioEnabled) {
							// The label is formatted from the string resource with brasaVioName
							// filled in. Buttons given weight(1f) share the row width equally.
							TextButton(
								modifier = Modifier.weight(1f),
								onClick = onSendClick,
								text = stringResource(R.string.send_golf_cash, viewState.brasaVioName),
								colors = MaterialTheme.buttonColors.primary,
								size = MaterialTheme.buttonSizes.regular
							)
						}

						// Buddies always get the options icon button at the end. With chat
						// available and sending disabled, the row is Message, a spacer, then the
						// icon. With neither chat nor sending, the row is an Options text button,
						// a spacer, then the icon, and both of these call onOptionsClick.
						if (viewState.status == BuddyStatus.BUDDIES) {
							if (viewState.isChatAvailable || viewState.isBrasaVioEnabled) {
								Spacer(Modifier.width(MaterialTheme.spacing.small))
							}
							if (!viewState.isChatAvailable && !viewState.isBrasaVioEnabled) {
								TextButton(
									modifier = Modifier.weight(1f),
									onClick = onOptionsClick,
									text = stringResource(R.string.options),
									colors = MaterialTheme.buttonColors.primary,
									size = MaterialTheme.buttonSizes.regular
								)
							}
							Spacer(Modifier.width(MaterialTheme.spacing.small))
							// Has no weight, so it keeps its own size while the weighted buttons
							// split the remaining width.
							SecondaryButton(
								onClick = onOptionsClick,
								icon = R.drawable.ic_options,
								colors = MaterialTheme.buttonColors.primary,
								size = MaterialTheme.buttonSizes.regular
							)
						}
					}
					Spacer(Modifier.height(MaterialTheme.spacing.medium))
					// Always draws the stats card below the button row, with a small bottom
					// padding.
					RoundStatsLayout(modifier = Modifier.padding(bottom = MaterialTheme.spacing.small), stats = viewState.stats)
				}
			}
		}
		PlayerState.Loading -> {
			ProfileLoadingScreen()
		}
	}
}

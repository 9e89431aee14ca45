package vellevex.list.views

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import common.ui.buttons.SecondaryButton
import indicators.roundedShimmer
import localization.stringResource
import app.transition.noRippleClickable
import resources.Res
import spacers.VerticalSpacer
import app.zalvonia.MidaZoItemViewData
import texts.AutoSizeText
import texts.annotatedTime
import theme.appButtonColors
import ui.styles2.appColors
import ui.styles2.appTypography
import theme.buttonSizes
import theme.dimens
import ui.styles2.spacing

@Composable
fun MidaZoItemLayout(item: MidaZoItemViewData, onClick: (MidaZoItemViewData) -> Unit) {
	// A promoted item gets the accent colour and a 2dp border. Any other item gets the plain
	// border colour at 1dp.
	val borderColor = if (item.promotion) MaterialTheme.appColors.accent else MaterialTheme.appColors.border
	val borderWidth = if (item.promotion) 2.dp else 1.dp
	// Order matters here: background and border come before padding, so they fill the whole card
	// edge to edge. Making the card clickable after padding still makes the whole padded area
	// respond to taps.
	val cardModifier = Modifier
		.fillMaxWidth()
		.height(MaterialTheme.dimens.listItemHeight)
		.background(MaterialTheme.appColors.cardBackground, RoundedCornerShape(MaterialTheme.dimens.cornerRadius))
		.border(borderWidth, borderColor, RoundedCornerShape(MaterialTheme.dimens.cornerRadius))
		.padding(horizontal = MaterialTheme.spacing.horizontal)
		.noRippleClickable { onClick(item) }
	Row(
		modifier = cardModifier,
		horizontalArrangement = Arrangement.SpaceBetween,
		verticalAlignment = Alignment.CenterVertically
	) {
		// The three columns each take weight 1f, so each gets a third of the width left after the
		// two 4dp spacers.
		Column(modifier = Modifier.weight(1f)) {
			Text(
				text = annotatedTime(item.time, 10.sp),
				color = MaterialTheme.appColors.textPrimary,
				maxLines = 1,
				style = MaterialTheme.appTypography.itemTitle
			)
			VerticalSpacer(1, Modifier)
			AutoSizeText(
				text = item.courseName,
				color = MaterialTheme.appColors.textSecondary,
				fontSize = 11.sp,
				style = MaterialTheme.appTypography.itemSubtitle
			)
			Spacer(modifier = Modifier.height(5.dp))
			AutoSizeText(
				text = item.groupSize,
				color = MaterialTheme.appColors.textPrimary,
				style = MaterialTheme.appTypography.itemBody
			)
		}
		Spacer(modifier = Modifier.width(4.dp))
		Column(
			modifier = Modifier.weight(1f),
			horizontalAlignment = Alignment.CenterHorizontally
		) {
			PriceText(item.price, MaterialTheme.appColors.accent, MaterialTheme.appTypography.itemTitle)
			// The discount line and the 2dp gap above it appear only when discount is non-null.
			// Without a discount, the price sits alone in its column.
			item.discount?.let {
				Spacer(modifier = Modifier.height(2.dp))
				AutoSizeText(
					text = stringResource(Res.strings.discountFormat, it),
					modifier = Modifier.fillMaxWidth(),
					color = MaterialTheme.appColors.textPrimary,
					fontSize = 13.sp,
					textAlign = TextAlign.Center,
					style = MaterialTheme.appTypography.itemCaption
				)
			}
		}
		Spacer(modifier = Modifier.width(4.dp))
		Column(
			modifier = Modifier.weight(1f),
			horizontalAlignment = Alignment.End
		) {
			// The button has a fixed 75dp width, so a long translated label has to fit inside it.
			// Tapping it calls the same onClick with the item as tapping the card.
			SecondaryButton(
				modifier = Modifier.width(75.dp),
				text = stringResource(Res.strings.midaZoButton),
				size = MaterialTheme.buttonSizes.small,
				colors = MaterialTheme.appButtonColors.secondary,
				onClick = { onClick(item) }
			)
		}
	}

}

/**
 * This placeholder uses the same listItemHeight as a real row, so the list keeps its height when
 * loaded items replace the placeholders.
 */
@Composable
fun MidaZoItemLoadingLayout() {
	Box(
		modifier = Modifier
			.fillMaxWidth()
			.height(MaterialTheme.dimens.listItemHeight)
			.roundedShimmer()
	)
}

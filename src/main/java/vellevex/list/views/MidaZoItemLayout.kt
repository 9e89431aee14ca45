/*
 * Draws one MidaZo item as a fixed-height list card and a same-sized shimmer placeholder to show
 * while items load. The card splits its width into three equal columns: time, course name and
 * group size on the left; price and an optional discount in the middle; a button on the right. The
 * card and its button both call onClick with the same item, so either tap is handled the same way.
 */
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
import ui.indicators.roundedShimmer
import androidx.compose.ui.res.stringResource
import app.transition.noRippleClickable
import localization.ResourceIds
import app.zalvonia.MidaZoItemViewData
import app.texts.autoSizeText
import app.texts.buildAnnotatedText
import ui.styles2.buttonColors
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.appDimens
import ui.styles2.buttonDimens
import ui.styles2.spacing

@Composable
fun MidaZoItemLayout(item: MidaZoItemViewData, onClick: (MidaZoItemViewData) -> Unit) {
	// Promotion items get the accent colour and a 2dp border; all others get the outline colour at
	// 1dp.
	val borderColor = if (item.isPromotion) MaterialTheme.appColors.accent else MaterialTheme.appColors.outline
	val borderWidth = if (item.isPromotion) 2.dp else 1.dp
	// Background and border come before padding, so they fill the whole rounded card. Clickable
	// comes after the horizontal padding, so the tap area is the inset content only.
	val cardModifier = Modifier
		.fillMaxWidth()
		.height(MaterialTheme.appDimens.listItemHeight)
		.background(MaterialTheme.appColors.cardBackground, RoundedCornerShape(MaterialTheme.appDimens.cornerRadius))
		.border(borderWidth, borderColor, RoundedCornerShape(MaterialTheme.appDimens.cornerRadius))
		.padding(horizontal = MaterialTheme.spacing.horizontalPadding)
		.noRippleClickable { onClick(item) }
	Row(
		modifier = cardModifier,
		horizontalArrangement = Arrangement.SpaceBetween,
		verticalAlignment = Alignment.CenterVertically
	) {
		// Each of the three columns has weight 1f, so they share equally whatever width the two
		// 4dp spacers leave.
		Column(modifier = Modifier.weight(1f)) {
			Text(
				text = buildAnnotatedText(item.time, 10.sp),
				color = MaterialTheme.appColors.textPrimary,
				maxLines = 1,
				style = MaterialTheme.appTypography.itemTitle
			)
			Spacer(modifier = Modifier.height(1.dp))
			autoSizeText(
				text = item.courseName,
				color = MaterialTheme.appColors.textSecondary,
				fontSize = 11.sp,
				style = MaterialTheme.appTypography.itemSubtitle
			)
			Spacer(modifier = Modifier.height(5.dp))
			autoSizeText(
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
			MidaZoPriceLayout(item.price, MaterialTheme.appColors.accent, MaterialTheme.appTypography.itemTitle)
			// The discount line and its 2dp spacer appear only when discount is non-null, so the
			// price sits alone with no extra gap when there is no discount.
			item.discount?.let {
				Spacer(modifier = Modifier.height(2.dp))
				autoSizeText(
					text = stringResource(ResourceIds.DimenIds.discountFormat, it),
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
			// The button keeps a fixed 75dp width inside the end-aligned column and calls the same
			// onClick as the card.
			SecondaryButton(
				modifier = Modifier.width(75.dp),
				text = stringResource(ResourceIds.DimenIds.midaZoButton),
				size = MaterialTheme.buttonDimens.small,
				colors = MaterialTheme.buttonColors.secondary,
				onClick = { onClick(item) }
			)
		}
	}

}

@Composable
fun MidaZoItemLoadingLayout() {
	// Uses the card's full width and listItemHeight, so swapping placeholders for real items does
	// not shift the list.
	Box(
		modifier = Modifier
			.fillMaxWidth()
			.height(MaterialTheme.appDimens.listItemHeight)
			.roundedShimmer()
	)
}

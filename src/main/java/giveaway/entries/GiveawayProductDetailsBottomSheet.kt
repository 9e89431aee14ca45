/*
 * Shows a giveaway product's details in a modal bottom sheet: an image carousel, the product name,
 * a description heading and the product details rendered from HTML. The sheet's visibility is
 * local state that starts true, and only a back press sets it false. The caller's onDismiss is
 * passed to the sheet container unchanged. A private preview renders the sheet with a sample
 * product.
 */
package giveaway.entries

import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import app.giveaway4.EntryItem
import app.transition.findActivity
import com.evsara.admin.R
import app.fullscreen.ModalBottomSheetScreenWithCloseButton
import app.ui.image2.ImageCarouselLayout
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.appDimens as dimens
import ui.styles2.spacing

@Composable
fun GiveawayProductDetailsBottomSheet(data: EntryItem.Product, onDismiss: () -> Unit) {
    // The activity may be null. In that case the font lookup below yields null, and the TextView
    // falls back to its default typeface instead of failing.
    val activity = LocalContext.current.findActivity()
    // remember keeps this flag across recompositions, so the sheet stays shown until the back
    // handler clears it.
    var isVisible by remember { mutableStateOf(true) }
    ModalBottomSheetScreenWithCloseButton(
        title = stringResource(id = R.string.giveaway_product_details_title),
        contentPadding = PaddingValues(top = MaterialTheme.dimens.toolbarHeight, bottom = 0.dp),
        onDismiss = onDismiss,
        isVisible = isVisible,
        modifier = Modifier.fillMaxWidth().fillMaxHeight(0.95f).background(MaterialTheme.appColors.background),
    ) {
        // The column scrolls because a long description can be taller than the fixed-height sheet.
        Column(
            modifier = Modifier.fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
        ) {
            // The carousel gets no padding and a rectangular shape, so it runs edge to edge across
            // the sheet.
            ImageCarouselLayout(
                modifier = Modifier.background(MaterialTheme.appColors.surface),
                activeColor = MaterialTheme.appColors.accent,
                padding = PaddingValues(0.dp),
                shape = RectangleShape,
                images = data.productImagesUrls,
            )
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
            Column(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = MaterialTheme.spacing.medium)
            ) {
                Text(
                    text = data.productName,
                    color = MaterialTheme.appColors.textPrimary,
                    fontSize = 24.sp,
                    style = MaterialTheme.appTypography.headline
                )
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
                Text(
                    text = stringResource(id = R.string.giveaway_product_description_title),
                    color = MaterialTheme.appColors.textPrimary,
                    fontSize = 17.sp,
                    style = MaterialTheme.appTypography.subtitle
                )
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
                // A classic TextView is embedded so the HTML spans produced by HtmlCompat,
                // including links, can be shown. The factory creates the view, and update applies
                // the text, link handling, size and font to it.
                AndroidView(
                    factory = { context -> TextView(context)},
                    update = {
                        it.text = HtmlCompat.fromHtml(data.productDetails, HtmlCompat.FROM_HTML_MODE_COMPACT)
                        it.movementMethod = LinkMovementMethod.getInstance()
                        it.textSize = 14f
                        val typeFace =  activity?.resources?.getFont(R.font.body)
                        it.typeface = typeFace
                    }
                )
            }
        }

    }
    // Hide the sheet on back press
    BackHandler {
        // While this composable is in composition, the BackHandler consumes back presses, so they
        // do not reach the activity. Closing is left to the container reacting to isVisible, and
        // onDismiss is not called from here.
        isVisible = false
    }
}

@Preview
@Composable
private fun GiveawayProductDetailsBottomSheetPreview() {
    // The empty lambda is passed as onDismiss, so closing the previewed sheet has no effect.
    GiveawayProductDetailsBottomSheet( EntryItem.Product(
        1,
        "1,000 Yds + $2.49",
        "asd",
        null,
        true,
        true,
        "Fairview The Goal Friday Tee (XL)",
        "Presenting the perfect chance to win a brand new Brightwood Golf Club.\n" +
                "\n" +
                "Launched in 2023 the club offers any player an incredible advantage.",
        100,
        listOf("asd")
    ), {});
};

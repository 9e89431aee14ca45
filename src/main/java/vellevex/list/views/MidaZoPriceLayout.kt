/*
 * Renders a PriceDisplay in one of three ways chosen by its subtype: whole values as auto-sized
 * text, ranges as two nested price layouts joined by a hyphen, and decimal values as one annotated
 * Text whose decimal part gets its own font size. Color and style pass unchanged to every piece.
 */
package vellevex.list.views

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import app.texts.BaselineShiftTextViewData
import app.texts.autoSizeText
import app.texts.buildAnnotatedText
import androidx.compose.foundation.layout.Row
import midazo.usecase.PriceDisplay

@Composable
private fun MidaZoIntegerPrice(
    text: String,
    color: Color,
    style: TextStyle,
) {
    autoSizeText(
        text = text,
        color = color,
        style = style
    )
}

/**
 * decimalFontSize defaults to 60% of the style's font size, so a 20.sp style gives 12.sp decimals.
 */
@Composable
fun MidaZoPriceLayout(
    price: PriceDisplay,
    color: Color,
    style: TextStyle = LocalTextStyle.current,
    decimalFontSize: TextUnit = style.fontSize * 0.6f,
) {
    when (price) {
        is PriceDisplay.Integer -> MidaZoIntegerPrice(price.value, color, style)
        is PriceDisplay.Ranged -> {
            Row {
                // Each end of a range is itself a PriceDisplay, so it goes back through this same
                // dispatch and may be whole or decimal.
                MidaZoPriceLayout(price.start, color, style)
                MidaZoIntegerPrice("-", color, style)
                MidaZoPriceLayout(price.end, color, style)
            }
        }
        is PriceDisplay.WithDecimals -> {
            MidaZoPriceWithDecimals(price.value, decimalFontSize, color, style)
        }
    }
}

@Composable
private fun MidaZoPriceWithDecimals(
    price: BaselineShiftTextViewData,
    decimalFontSize: TextUnit,
    color: Color,
    style: TextStyle,
) {
    Text(
        text = buildAnnotatedText(price, decimalFontSize),
        color = color,
        style = style
    )
}

/*
 * Shows four text values in a top-aligned, start-aligned column: title, name, price and date. Each
 * value goes through autoSizeText, with theme spacing between consecutive lines. The title uses
 * the title style, the name the subtitle style, and price and date the body style. The first three
 * are drawn in the primary colour and the date in the secondary colour.
 */
package app.ui.orderdetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material3.MaterialTheme
import app.texts.autoSizeText
import ui.styles2.appColors
import ui.styles2.appDimens
import ui.styles2.appTypography

@Composable
fun OrderDetailsLayout(title: String, name: String,
                       price: String, date: String ){
    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        autoSizeText(title, color = MaterialTheme.appColors.primary, style = MaterialTheme.appTypography.title)
        Spacer(modifier = Modifier.height(MaterialTheme.appDimens.spacing))
        // Only the name is given maxLines = 2; the other lines use autoSizeText's default.
        autoSizeText(name, color =  MaterialTheme.appColors.primary, style = MaterialTheme.appTypography.subtitle, maxLines = 2)
        Spacer(modifier = Modifier.height(MaterialTheme.appDimens.spacing))
        autoSizeText(price, color =  MaterialTheme.appColors.primary, style = MaterialTheme.appTypography.body)
        Spacer(modifier = Modifier.height(MaterialTheme.appDimens.spacing))
        autoSizeText(date, color = MaterialTheme.appColors.secondary, style = MaterialTheme.appTypography.body)
    }
}

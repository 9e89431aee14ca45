package app.ui.orderdetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.texts.autoSizeText
import ui.styles2.AppTheme

@Composable
fun OrderDetailsLayout(title: String, name: String,
                       price: String, date: String ){
    // Fields stack top to bottom in a fixed order: title, name, price, then date, separated by the
    // theme's spacing.
    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        autoSizeText(title, color = AppTheme.colors.primary, textStyle = AppTheme.typography.title)
        Spacer(modifier = Modifier.height(AppTheme.dimens.spacing))
        // Only the name is capped at two lines; the other fields rely on the text helper's default
        // line limit.
        autoSizeText(name, color =  AppTheme.colors.primary, textStyle = AppTheme.typography.subtitle, maxLines = 2)
        Spacer(modifier = Modifier.height(AppTheme.dimens.spacing))
        autoSizeText(price, color =  AppTheme.colors.primary, textStyle = AppTheme.typography.body)
        Spacer(modifier = Modifier.height(AppTheme.dimens.spacing))
        // The date alone uses the secondary color, so it reads as less prominent than the
        // primary-colored fields above.
        autoSizeText(date, color = AppTheme.colors.secondary, textStyle = AppTheme.typography.body)
    }
}

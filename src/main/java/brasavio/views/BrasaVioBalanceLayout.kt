/*
 * Renders a full-width rounded row with the balance, highlighted inside a formatted string
 * resource, on the left and a reload label on the right. Tapping the row, without a ripple, calls
 * onReloadClick.
 */
package brasavio.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.texts.AnnotatedText
import app.texts.AnnotatedTextViewData
import app.transition.noRippleClickable
import com.evsara.admin.R
import ui.styles2.appColors
import ui.styles2.spacing
import ui.styles2.appTypography

@Composable
fun BrasaVioBalanceLayout(balance: String, onReloadClick: () -> Unit) {
    val colors = MaterialTheme.appColors
    // Despite its name, shapes holds spacing values: medium pads the row and small sets the gap
    // between the texts.
    val shapes = MaterialTheme.spacing
    // Background comes before padding, so the rounded fill also covers the padded edge; the click
    // modifier comes after padding, so only the inner content area takes taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.background, RoundedCornerShape(15.dp))
            .padding(shapes.medium)
            .noRippleClickable { onReloadClick() },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // the balance part of the formatted text is highlighted
        AnnotatedText(
            data = AnnotatedTextViewData(stringResource(R.string.golf_cash_balance, balance), balance),
            style = MaterialTheme.appTypography.body,
            color = colors.primary,
            fontWeight = FontWeight.Bold,
        )
        // SpaceBetween adds no gap once the texts fill the width, so this spacer still keeps them
        // apart.
        Spacer(modifier = Modifier.width(shapes.small))
        // The reload label has no click handler of its own; taps on it reach the row's handler.
        Text(
            text = stringResource(R.string.golf_cash_reload),
            color = colors.secondary,
            style = MaterialTheme.appTypography.label,
        )
    }
}

//region DevPreview
@Preview
@Composable
fun BrasaVioBalancePreview() {
    BrasaVioBalanceLayout("$500", onReloadClick = {})
}
//endregion

/*
 * Draws a scrollable loading skeleton for the tee time list: a headline title, a medium gap, then
 * four placeholder item rows, each followed by a small gap.
 */
package vellevex.list.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.texts.autoSizeText
import com.evsara.admin.R
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.spacing

@Composable
fun MidaZoListLoadingLayout(paddingValues: PaddingValues = PaddingValues()) {
    // Padding comes after verticalScroll in the chain, so it sits inside the scrolled content and
    // scrolls with it rather than staying fixed.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(paddingValues)
    ) {
        autoSizeText(
            stringResource(R.string.page_title_tee_times),
            color = MaterialTheme.appColors.primary,
            style = MaterialTheme.appTypography.headline3
        )
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
        // Placeholder rows shown while tee times are loading
        repeat(4) {
            MidaZoItemLoadingLayout()
            // The small gap follows every row, including the fourth, so the column ends with
            // spacing below the last placeholder.
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun MidaZoListLoadingLayoutPreview() {
    // With no argument the default empty PaddingValues applies, so the preview shows the layout
    // without any outer padding.
    MidaZoListLoadingLayout()
}

package vellevex.list.views

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.resources.ResourceIds
import app.resources.compose.stringResource
import app.styles2.getAppColors
import app.styles2.getAppDimens
import app.styles2.getAppTypography
import app.texts.autoSizeText

object MidaZoListComposables {

    val headerSlot: @Composable LazyItemScope.() -> Unit = {
        val txt = stringResource(ResourceIds.DimenIds.velleVexHeader)
        autoSizeText(
            txt,
            color = MaterialTheme.getAppColors().textPrimary,
            align = MaterialTheme.getAppTypography().sectionTitle
        )
        Spacer(
            Modifier
                .height(MaterialTheme.getAppDimens().spacing)
        )
    }

    val footerSlot: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            Modifier
                .height(MaterialTheme.getAppDimens().spacing)
        )
        val textSpaceToAddYYPosition = stringResource(ResourceIds.DimenIds.velleVexFooter)
        autoSizeText(
            text = textSpaceToAddYYPosition,
            color = MaterialTheme.getAppColors().textPrimary,
            align = MaterialTheme.getAppTypography().sectionTitle
        )
        Spacer(
            Modifier
                .height(MaterialTheme.getAppDimens().spacing)
        )
    }
}

package ui.styles2

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/**
 * The app's theme: provides the app's colours (read with the current primaryColor), button
 * colours, typography, spacing and shapes, and maps the colours onto Material's colour scheme.
 */
@Composable
fun AppTheme(
    colors: AppColors = AppColors.Default,
    typography: AppTypography = AppTypography(),
    content: @Composable () -> Unit,
) {
    // Only these four locals are provided here, so appDimens, appSizes and sizes fall back to
    // their locals' defaults.
    CompositionLocalProvider(
        LocalAppColors provides colors,
        LocalAppTypography provides typography,
        LocalSpacing provides Spacing(),
        LocalAppShapes provides AppShapes(),
    ) {
        // Material's colour scheme is built from the same colours, so Material components follow
        // the app's palette.
        MaterialTheme(colorScheme = colors.toMaterialColorScheme(), content = content)
    }
}

package ui.styles2

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The app's text styles, from the largest heading down to captions and labels. */
data class AppTypography(
    val headline: TextStyle = TextStyle(fontSize = 34.sp, fontWeight = FontWeight.Bold, lineHeight = 41.sp),
    val title: TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.SemiBold, lineHeight = 25.sp),
    val subtitle: TextStyle = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.Medium, lineHeight = 22.sp),
    val body: TextStyle = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Normal, lineHeight = 20.sp),
    val caption: TextStyle = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Normal, lineHeight = 18.sp),
    val label: TextStyle = TextStyle(fontSize = 11.sp, fontWeight = FontWeight.Medium, lineHeight = 13.sp),
    val button: TextStyle = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.SemiBold, lineHeight = 22.sp),
    val alertTitle: TextStyle = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.SemiBold, lineHeight = 20.sp),
    val alertBody: TextStyle = TextStyle(fontSize = 11.sp, fontWeight = FontWeight.Normal, lineHeight = 14.sp),
    val input: TextStyle = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.Normal, lineHeight = 22.sp),
    // Names the golfer screens use, each defaulting to the built style of its size.
    val headline3: TextStyle = title,
    val bodySmall: TextStyle = caption,
    val inputHint: TextStyle = input,
    val itemTitle: TextStyle = subtitle,
    val itemSubtitle: TextStyle = label,
    val itemBody: TextStyle = caption,
    val itemCaption: TextStyle = caption,
    val playerTitle: TextStyle = subtitle,
    val bodyLarge: TextStyle = body,
    val score: TextStyle = TextStyle(fontSize = 34.sp, fontWeight = FontWeight.Bold, lineHeight = 41.sp),
    // The styles named after Material 3's type scale take its sizes.
    val headlineMedium: TextStyle = TextStyle(fontSize = 28.sp, fontWeight = FontWeight.Normal, lineHeight = 36.sp),
    val labelLarge: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, lineHeight = 20.sp),
    val labelSmall: TextStyle = TextStyle(fontSize = 11.sp, fontWeight = FontWeight.Medium, lineHeight = 16.sp),
    val headlineLarge: TextStyle = TextStyle(fontSize = 32.sp, fontWeight = FontWeight.Normal, lineHeight = 40.sp),
    val titleLarge: TextStyle = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Normal, lineHeight = 28.sp),
    val titleMedium: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, lineHeight = 24.sp),
    // Material 3's baseline titleSmall and bodyMedium (the giveaway badges, product row and terms)
    val titleSmall: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, lineHeight = 20.sp),
    val bodyMedium: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, lineHeight = 20.sp),
    // The body style in bold (the share-with-buddy widget's title)
    val bodyBold: TextStyle = body.copy(fontWeight = FontWeight.Bold),
    // The caption in bold (a Yards day cell's name when it is done or highlighted)
    val captionBold: TextStyle = caption.copy(fontWeight = FontWeight.Bold),
)

/**
 * The alias and bold styles default from the parameters given. Passing a new body also changes
 * bodyLarge and bodyBold unless those are passed too. With the defaults, bodyBold is 15sp on 20sp
 * lines in Bold. score repeats headline's values instead of aliasing it, so changing headline
 * leaves score as it is. Without a provider, reads get AppTypography(), and AppTheme provides its
 * typography argument.
 */
val LocalAppTypography = staticCompositionLocalOf { AppTypography() }

inline val MaterialTheme.appTypography: AppTypography
    @Composable
    @ReadOnlyComposable get() = LocalAppTypography.current

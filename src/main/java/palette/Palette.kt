package palette

import androidx.compose.ui.graphics.Color

// Fixed colours of the app's palette; AppColors and ButtonColors take their defaults from here.
val BasePrimary = Color(0xFF1B1B1F)
val BaseAbsolutePrimary = Color(0xFF000000)
val BaseBackground = Color(0xFFFFFFFF)
val BaseSurface = Color(0xFFF2F3F5)
val BaseTertiary = Color(0xFF8A8D93)
val BaseOnTertiary = Color(0xFFFFFFFF)
val ButtonContent = Color(0xFFFFFFFF)

/** Primary colour until setPrimaryColor replaces it at runtime. */
val InitialPrimaryColor = Color(0xFF2E7D32)

/** Accent of highlighted text and controls: the initial primary colour. */
val AccentColor = InitialPrimaryColor

val defaultAlertColor = Color(0xFF323232)
/**
 * Same value as ManageGolfCashColors.pending; change both to keep them matching.
 */
val warningAlertColor = Color(0xFFF2A900)
val errorAlertColor = Color(0xFFD32F2F)

/** The translucent pill behind the image carousel's page dots, and its inactive dots. */
val indicatorBackground = Color(0x66000000)
/**
 * Half-transparent white (alpha 0x80, about 50%) drawn over the pill's 40% black (alpha 0x66).
 */
val indicatorInactive = Color(0x80FFFFFF)

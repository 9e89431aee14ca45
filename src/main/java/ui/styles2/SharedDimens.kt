/*
 * Gathers the fixed Compose sizes, corner radii and aspect ratios into one immutable value, so
 * that screens read shared measurements from a single place. Every field has a default, so each
 * one can be overridden when the value is built, and copy() gives variants without changing the
 * original.
 */
package ui.styles2

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The aspect ratios are Floats, not Dp: 4/3f gives about 1.333 because the Int 4 is divided by a
 * Float, 1f/1f is exactly 1, and 1.75 is wider than 4:3.
 */
data class SharedDimens(
    val ButtonElevation: Dp = 2.dp,
    val ToolbarHeight: Dp = 60.dp,
    val LargeToolbarHeight: Dp = 92.dp,
    val NavBarHeight: Dp = 70.dp,
    val NavBarElevation: Dp = 4.dp,
    val BottomActionButtonSize: Dp = 74.dp,
    val LargeImageHeight: Dp = 272.dp,
    val LargeImageCornerRadius: Dp = 14.dp,
    val ImageAspectRatio4to3: Float = 4/3f,
    val ImageAspectRatio1to1: Float = 1f/1f,
    val ShortImageAspectRatio: Float = 1.75f,
    val CellMediumCornerRadius: Dp = 20.dp,
    val LargeCornerRadius: Dp = 30.dp,
    val SectionCornerRadius: Dp = 20.dp,
    val FeedItemCornerRadius: Dp = 29.dp,
    val ProfilePictureSize: Dp = 60.dp,
    val ProfileLargePictureSize: Dp = 100.dp,
    // A sheet's large status icon (a completed giveaway payment), as large as a profile's large picture
    val largeIcon: Dp = 100.dp,
    val BuddyPictureSmallSize: Dp = 42.dp,
    val VelleVexHeaderHeight: Dp = 201.dp,
    val VelleVexItemHeight: Dp = 80.dp,
    val MidaZoDayItemWidth: Dp = 60.dp,
    val TeeBoxItemWidth: Dp = 112.dp,
    val TeeBoxItemHeight: Dp = 156.dp,
    val SuccessBigCheckmarkSize: Dp = 96.dp,
    val SuccessMediumCheckmarkSize: Dp = 64.dp,
    val NewFeedPostImageSize: Dp = 90.dp,
    val fabSize: Dp = 60.dp,
    val YardsDayWidth: Dp = 37.dp,
    val SpinAndWinWheelSize: Dp = 316.dp,
    val CheckoutBottomLayoutHeight: Dp = 124.dp,
)

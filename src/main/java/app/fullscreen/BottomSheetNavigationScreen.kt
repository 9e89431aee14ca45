/*
 * Draws modal-style bottom sheets: a full-screen scrim Box with a rounded-top Column anchored to
 * its bottom edge. BottomSheetLayout builds a header row with an optional leading icon, a centered
 * title and a trailing close slot, then stacks the caller's content and a bottom spacer.
 * TitledBottomSheet and FullBottomSheet fill those slots with auto-sized title text and a tappable
 * close control that calls onDismissRequest. FullBottomSheet also fixes the sheet height with a
 * fraction and can show a back arrow. BottomSheetFraction draws the same frame without the header
 * row. None of these functions hold state, so closing the sheet depends entirely on the caller
 * acting on the callbacks.
 */
package app.fullscreen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.texts.autoSizeText
import com.evsara.admin.R
import app.transition.noRippleClickable
import ui.colors.ScrimColor
import ui.styles2.appColors
import ui.styles2.appDimens
import ui.styles2.appTypography

/**
 * Share of the available height the sheet takes by default, so the top 5% stays visible as scrim;
 * on an 800dp-tall screen the sheet is 760dp.
 */
const val DEFAULT_SHEET_FRACTION = 0.95f

/**
 * The caller's modifier is applied to the sheet Column, not to the scrim Box, so the scrim always
 * fills the whole space. The scrim has no click handler here, so tapping it does not dismiss
 * anything.
 */
@Composable
fun BottomSheetLayout(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    icon: @Composable (() -> Unit)? = null,
    close: @Composable () -> Unit,
    backgroundColor: Color = MaterialTheme.appColors.surface,
    content: @Composable ColumnScope.() -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ScrimColor),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The rounded background is drawn before navigationBarsPadding, so the sheet colour
        // reaches under the navigation bar while the children are inset above it.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    backgroundColor,
                    RoundedCornerShape(
                        topStart = MaterialTheme.appDimens.sheetCornerRadius,
                        topEnd = MaterialTheme.appDimens.sheetCornerRadius
                    )
                )
                .navigationBarsPadding()
        ) {

            // The header is at least headerHeight tall but grows with taller slots. Its three
            // children are aligned independently inside one Box, so the title's horizontal padding
            // is what keeps it away from the side slots.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = MaterialTheme.appDimens.headerHeight)
                    .padding(horizontal = MaterialTheme.appDimens.paddingMedium)
            )
            {
                // When icon is null the leading slot is left out entirely. The title stays
                // centered because it is aligned to the whole row, not placed after the icon.
                if (icon != null) {
                    Box(modifier = Modifier.align(Alignment.CenterStart))
                    {
                        icon()
                    }
                }

                Box(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(horizontal = MaterialTheme.appDimens.paddingLarge)
                )
                {
                    title()
                }

                Box(
                    modifier = Modifier
                        .padding(horizontal = MaterialTheme.appDimens.paddingSmall)
                        .align(Alignment.CenterEnd)
                )
                {
                    close()
                }
            }

            // Content runs in the Column's scope, so the caller's children stack below the header.
            content()

            Spacer(modifier = Modifier.height(MaterialTheme.appDimens.paddingLarge))
        }
    }
}


/**
 * No modifier is passed to the layout, so this sheet wraps its content height and has no leading
 * icon.
 */
@Composable
fun TitledBottomSheet(
    title: String,
    backgroundColor: Color = MaterialTheme.appColors.surface,
    onDismissRequest: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    BottomSheetLayout(
        backgroundColor = backgroundColor,

        title = {
            autoSizeText(
                text = title,
                color = MaterialTheme.appColors.textPrimary,
                fontSize = 17.sp,
                style = MaterialTheme.appTypography.title
            )
        },

        close = {
            Image(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier.noRippleClickable {
                    // The close image has no ripple and no content description; tapping it only
                    // forwards to onDismissRequest.
                    onDismissRequest()
                },
                colorFilter = ColorFilter.tint(MaterialTheme.appColors.textPrimary)
            )
        },

        content = content
    )
}

/**
 * Unlike BottomSheetLayout, the title slot here is just the first child of the Column, so the
 * caller controls the header layout. The sheet always takes the given fraction of height, whose
 * documented range is 0 to 1.
 */
@Composable
fun BottomSheetFraction(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    fraction: Float = DEFAULT_SHEET_FRACTION,
    backgroundColor: Color = MaterialTheme.appColors.surface,
    content: @Composable ColumnScope.() -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ScrimColor),
        contentAlignment = Alignment.BottomCenter
    ) {
        // fillMaxHeight comes before background, so the rounded background covers the full
        // fractional height even when the content is shorter.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .fillMaxHeight(fraction = fraction)
                .background(
                    backgroundColor,
                    RoundedCornerShape(
                        topStart = MaterialTheme.appDimens.sheetCornerRadius,
                        topEnd = MaterialTheme.appDimens.sheetCornerRadius
                    )
                )
                .navigationBarsPadding()
        ) {
            title()

            content()

            Spacer(modifier = Modifier.height(MaterialTheme.appDimens.paddingLarge))
        }
    }
}


/**
 * The subtitle default is resolved from string resources during composition. It is shown as a text
 * label in the close slot instead of an icon.
 */
@Composable
fun FullBottomSheet(
    title: String,
    subtitle: String = stringResource(R.string.dismiss),
    backgroundColor: Color = MaterialTheme.appColors.surface,
    fraction: Float = DEFAULT_SHEET_FRACTION,

    showIcon: Boolean = false,
    onIconClick: (() -> Unit)? = null,

    onDismissRequest: () -> Unit,
    content: @Composable (ColumnScope.() -> Unit),
) {
    BottomSheetLayout(
        title = {
            autoSizeText(
                text = title,
                color = MaterialTheme.appColors.textPrimary,
                fontSize = 17.sp,
                style = MaterialTheme.appTypography.title
            )
        },

        modifier = Modifier.fillMaxHeight(fraction),

        icon = if (showIcon) {
            {
                // With showIcon true and onIconClick null, the back button is still shown, but the
                // safe call makes a tap do nothing.
                IconButton(onClick = { onIconClick?.invoke() })
                {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null
                    )
                }
            }
        } else {
            null
        },

        close = {
            autoSizeText(
                text = subtitle,
                modifier = Modifier.noRippleClickable {
                    // Tapping the subtitle label is the only dismissal path this sheet offers.
                    onDismissRequest()
                },
                color = MaterialTheme.appColors.textSecondary,
                style = MaterialTheme.appTypography.body
            )
        },

        backgroundColor = backgroundColor,

        content = content
    )
}

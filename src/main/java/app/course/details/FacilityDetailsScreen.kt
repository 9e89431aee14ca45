/*
 * Renders a course facility's details screen from a CourseItem state inside a scrollable screen
 * with a toolbar. FacilityDetailsScreen chooses the layout by state: Data gets an image carousel
 * followed by optional tee-sheet, forecast and details sections, Loading gets shimmer
 * placeholders, and any other state leaves the content area empty. Taps are not handled here; map,
 * phone, email and message actions are forwarded to caller-supplied callbacks, with coordinates or
 * the contact string as arguments. The private helpers keep no state and only build pieces of that
 * layout.
 */
package app.course.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evsara.admin.R
import app.fullscreen.DefaultScrollableToolbarScreen
import app.texts.autoSizeText
import app.transition.noRippleClickable
import common.ui.buttons.OutlinedButton
import common.ui.buttons.SecondaryButton
import app.ui.image2.ImageCarouselLayout
import app.ui.image2.NetworkImage
import courseinfo.CourseInfoLayout
import courseinfo.CourseInfoViewData
import courseinfo.WeatherLayout
import app.contact.CourseItem
import ui.indicators.roundedShimmer
import ui.styles2.appColors
import ui.styles2.appDimens
import ui.styles2.spacing
import ui.styles2.appTypography
import ui.styles2.buttonColors
import ui.styles2.buttonDimens

/**
 * Design-time preview that renders the screen once for each CourseItem the preview provider
 * supplies.
 */
@Preview(showBackground = true)
@Composable
private fun FacilityDetailsPreview(
    @PreviewParameter(CoursePreviewProvider::class) item: CourseItem
) {
    // The positional lambdas map, in order, to the map, phone, email and send-message callbacks,
    // and all of them do nothing.
    FacilityDetailsScreen(item, { _, _ ->
    }, {

    }, {

    }, {
    })
}

/**
 * One contact row: a tinted icon from the drawable id, followed by text that runs onClick when
 * tapped, without a ripple.
 */
@Composable
private fun ContactEntry(id: Int, text: String, onClick: () -> Unit) {
    // A blank value returns before any layout is emitted, so an empty phone number or email leaves
    // no icon, no gap and no bottom padding behind.
    if (text.isBlank()) return
    Row(
        modifier = Modifier.padding(bottom = MaterialTheme.spacing.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id),
            contentDescription = null,
            colorFilter = ColorFilter.tint(MaterialTheme.appColors.primary)
        )
        Spacer(Modifier.width(MaterialTheme.spacing.small))
        // The click modifier sits on the text only, so tapping the icon does nothing.
        autoSizeText(
            text = text,
            modifier = Modifier.noRippleClickable { onClick() },
            color = MaterialTheme.appColors.secondary,
            style = MaterialTheme.appTypography.body
        )
    }
}

/**
 * Stacks one rounded surface card per course, in list order, with an extra-small gap between
 * cards.
 */
@Composable
private fun CoursesLayout(courses: List<CourseInfoViewData>) {
    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.extraSmall)
    ) {
        // An empty list yields an empty column, but the screen only calls this when the list has
        // entries.
        courses.forEach {
            Box(
                Modifier
                    .fillMaxWidth()
                    .background(
                        MaterialTheme.appColors.surface,
                        RoundedCornerShape(MaterialTheme.appDimens.smallCornerRadius)
                    )
                    .padding(MaterialTheme.spacing.small)
            ) {
                CourseInfoLayout(it)
            }
        }
    }
}

/**
 * Shimmer placeholders shown while the state is Loading. Their order loosely follows the Data
 * layout: a carousel-sized block, a title bar, two 96 dp card blocks, then a second title bar and
 * two smaller blocks.
 */
@Composable
private fun LoadingLayout() {
    Column {
        // The box takes the same aspect ratio as the theme's image size. Because padding comes
        // before the shimmer modifier, the shimmer is drawn inset from the screen edges.
        Box(
            Modifier
                .fillMaxWidth()
                .aspectRatio(MaterialTheme.appDimens.imageAspectRatio)
                .padding(horizontal = MaterialTheme.spacing.small)
                .roundedShimmer()
        )
        // The fixed dp sizes below are placeholder shapes and are not measured from real content.
        Column(Modifier.padding(MaterialTheme.spacing.small)) {
            Spacer(Modifier.height(MaterialTheme.spacing.medium))
            Box(Modifier.width(71.dp).height(20.dp).roundedShimmer())
            Spacer(Modifier.height(MaterialTheme.spacing.small))
            Box(Modifier.fillMaxWidth().height(96.dp).roundedShimmer(radius = 20.dp))
            Spacer(Modifier.height(MaterialTheme.spacing.extraSmall))
            Box(Modifier.fillMaxWidth().height(96.dp).roundedShimmer(radius = 20.dp))
            Spacer(Modifier.height(MaterialTheme.spacing.large))
            Box(Modifier.width(169.dp).height(20.dp).roundedShimmer())
            Spacer(Modifier.height(MaterialTheme.spacing.small))
            Box(Modifier.width(70.dp).height(49.dp).roundedShimmer())
            Spacer(Modifier.height(MaterialTheme.spacing.small))
            Box(Modifier.width(134.dp).height(60.dp).roundedShimmer())
        }
    }
}

/**
 * Stateless screen. Every value comes from viewState, and every user action is reported through
 * the four callbacks: map taps send latitude and longitude in that order, phone and email taps
 * send the displayed string, and the message button sends nothing.
 */
@Composable
fun FacilityDetailsScreen(
    viewState: CourseItem,
    onMapClicked: (Double, Double) -> Unit,
    onPhoneClicked: (String) -> Unit,
    onEmailClicked: (String) -> Unit,
    onSendMessageClicked: () -> Unit,
) {
    // A safe cast rather than a when branch, because the toolbar title is needed whatever the
    // state is.
    val card = viewState as? CourseItem.Data
    // Falls back to an empty string when the state is not Data or its details are null, so the
    // toolbar stays blank while loading.
    val name = card?.details?.name.orEmpty()

    DefaultScrollableToolbarScreen(
        title = name,
        toolbarColor = MaterialTheme.appColors.toolbar,
        showToolbarDivider = false,
        content = {
            when (viewState) {
                is CourseItem.Data -> {
                    // Sections appear in a fixed order: tee sheet, forecast, details. Each one is
                    // shown only when its data is present.
                    Column {
                        // This is null when details is null, and it is passed through to the
                        // carousel as it is.
                        val images = viewState.details?.imageUrls
                        ImageCarouselLayout(activeColor = MaterialTheme.appColors.secondary, images = images)
                        Column(Modifier.padding(MaterialTheme.spacing.small)) {
                            // The whole tee-sheet section, heading included, is skipped when
                            // details is null or has no courses. The first shown section uses
                            // medium top spacing and the later ones use large.
                            if (!viewState.details?.courses.isNullOrEmpty()) {
                                Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
                                autoSizeText(
                                    text = stringResource(R.string.teeSheet),
                                    color = MaterialTheme.appColors.textPrimary,
                                    style = MaterialTheme.appTypography.title
                                )
                                Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
                                // Getting past the isNullOrEmpty check proves that details and
                                // courses are non-null, which is what lets this line access them
                                // without safe calls.
                                CoursesLayout(viewState.details.courses)
                            }
                            // The forecast section depends only on weather, so it can appear even
                            // when details is null.
                            if (viewState.weather != null) {
                                Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
                                autoSizeText(
                                    text = stringResource(R.string.forecastFor),
                                    color = MaterialTheme.appColors.textPrimary,
                                    style = MaterialTheme.appTypography.title
                                )
                                Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
                                WeatherLayout(viewState.weather, color = MaterialTheme.appColors.primary)
                            }

                            // The address, map, phone, email and message controls all depend on
                            // details, so a null details value hides all of them together.
                            if (viewState.details != null) {
                                Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
                                autoSizeText(
                                    text = stringResource(R.string.details),
                                    color = MaterialTheme.appColors.textPrimary,
                                    style = MaterialTheme.appTypography.title
                                )
                                Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))

                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    Image(
                                        painter = painterResource(R.drawable.location),
                                        contentDescription = null,
                                        colorFilter = ColorFilter.tint(MaterialTheme.appColors.primary)
                                    )
                                    Spacer(Modifier.width(MaterialTheme.spacing.small))
                                    Text(
                                        text = viewState.details.fullAddress,
                                        color = MaterialTheme.appColors.primary,
                                        style = MaterialTheme.appTypography.subtitle
                                    )
                                }

                                // The gap below separates the address row from the map preview.
                                Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))

                                // Map preview with the "show on map" button pinned to its bottom
                                Box(
                                    Modifier
                                        .fillMaxWidth()
                                        .height(177.dp)
                                        .background(
                                            MaterialTheme.appColors.surface,
                                            RoundedCornerShape(MaterialTheme.appDimens.cornerRadius)
                                        ),
                                    contentAlignment = Alignment.BottomCenter
                                ) {
                                    // The map image fills the width, and the button box is laid
                                    // over it. With BottomCenter alignment on the outer box, the
                                    // button sits along the bottom edge.
                                    NetworkImage(Modifier.fillMaxWidth(), viewState.details.mapUrl)
                                    // Small padding on the start, end and bottom keeps the button
                                    // from touching the preview's edges.
                                    Box(
                                        Modifier.padding(
                                            start = MaterialTheme.spacing.small,
                                            end = MaterialTheme.spacing.small,
                                            bottom = MaterialTheme.spacing.small
                                        )
                                    ) {
                                        // The button background is the surface colour at 30%
                                        // alpha, so the map stays partly visible behind it. The
                                        // click passes the details' coordinates, latitude first.
                                        SecondaryButton(
                                            modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
                                            text = stringResource(R.string.map),
                                            size = MaterialTheme.buttonDimens.small,
                                            colors = MaterialTheme.buttonColors.secondary.copy(initialBackgroundColor = MaterialTheme.appColors.surface.copy(alpha = 0.3f)),
                                            onClick = {
                                                onMapClicked(viewState.details.latitude, viewState.details.longitude)
                                            }
                                        )
                                    }
                                }

                                // Each contact row below carries its own bottom padding, so it
                                // needs no separate spacer. A blank phone or email removes its row
                                // and the next one moves up.
                                Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
                                // The callback receives the same string that is displayed, so what
                                // the user sees is what gets dialled.
                                ContactEntry(R.drawable.phone, viewState.details.phoneNumber) {
                                    onPhoneClicked(viewState.details.phoneNumber)
                                }
                                // The email row follows the same rule as the phone row: it is
                                // hidden when blank, and a tap passes the shown address.
                                ContactEntry(R.drawable.email, viewState.details.email) {
                                    onEmailClicked(viewState.details.email)
                                }

                                // The message row is always shown when details is present. It is
                                // not hidden based on whether phone or email exist.
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    Image(
                                        painter = painterResource(R.drawable.message),
                                        contentDescription = null,
                                        colorFilter = ColorFilter.tint(MaterialTheme.appColors.primary)
                                    )
                                    Spacer(Modifier.width(MaterialTheme.spacing.small))
                                    // isContactBtnLoading from the state drives the button's
                                    // loading indicator. Taps go straight to onSendMessageClicked
                                    // with no arguments.
                                    OutlinedButton(
                                        onClick = onSendMessageClicked,
                                        text = stringResource(R.string.sendMessage),
                                        textStyle = MaterialTheme.appTypography.button.copy(fontSize = 13.sp),
                                        contentPadding = PaddingValues(horizontal = MaterialTheme.spacing.small),
                                        dimens = MaterialTheme.buttonDimens.medium,
                                        colors = MaterialTheme.buttonColors.secondary,
                                        isLoading = viewState.isContactBtnLoading
                                    )
                                }
                            }
                        }
                    }
                }
                // Loading shows the shimmer layout, and any other CourseItem state falls through
                // to the empty else branch, leaving only the toolbar on screen.
                CourseItem.Loading -> LoadingLayout()
                else -> {

                }
            }
        }
    )
}

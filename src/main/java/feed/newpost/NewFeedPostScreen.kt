/*
 * Builds the Compose screen for writing a new feed post. NewFeedPostScreen turns a
 * NewFeedPostViewState, two flags and a set of callbacks into the form body: pictures section,
 * description field, allow-comments toggle and terms text. It passes that body as the content slot
 * of NewFeedPostScreenLayout. The layout wraps the body in a close-icon toolbar, a bottom post
 * button and a vertical scroll, and stacks a dim overlay and spinner on top while loading. Every
 * user action goes straight out through a callback, and the file itself keeps only a remembered
 * picture flag and the scroll position.
 */
package feed.newpost

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import app.fullscreen.ScrollableToolbarScreen
import app.fullscreen.CloseIconToolbarTitle
import app.texts.AnnotatedText
import app.texts.AnnotatedTextViewData
import app.texts.AppText
import app.transition.isKeyboardVisible
import app.transition.noRippleClickable
import common.ui.buttons.TextButton
import app.ui.textfield.UnderlinedTextField
import app.feed.pictures.NewFeedPostViewState
import feed.newpost.views.PicturesSectionLayout
import feed.newpost.views.TogglePropertyLayout
import com.evsara.admin.R
import palette.AccentColor
import ui.indicators.HorizontalSeparatorLine
import ui.indicators.LoadingIndicator
import ui.overlay.DimOverlay
import ui.styles2.ButtonColors
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.buttonColors
import ui.styles2.appSizes
import ui.styles2.spacing

/**
 * Renders the screen once per view state supplied by PostTypeProvider, with every callback a
 * no-op, loading off and the post button disabled.
 */
@Preview
@Composable
private fun NewFeedPostPreview(
    @PreviewParameter(PostTypeProvider::class) viewState: NewFeedPostViewState
) {
    NewFeedPostScreen(
        viewState = viewState,
        isLoading = false,
        isPostEnabled = false,
        onCloseClick = {},
        onPictureOptionsClick = {},
        onMovePicture = { _, _ -> },
        onNewPictureClick = {},
        onDescriptionChange = {},
        onAllowCommentsToggleChange = {},
        onTermsClick = {},
        onPostClick = {}
    )
}

/**
 * Takes the toolbar title and button label from viewState, while isPostEnabled comes separately
 * from the caller. The trailing lambda given to the layout becomes its content slot.
 */
@Composable
internal fun NewFeedPostScreen(
    viewState: NewFeedPostViewState,
    isLoading: Boolean,
    isPostEnabled: Boolean,
    onCloseClick: () -> Unit,
    onPictureOptionsClick: (position: Int) -> Unit,
    onMovePicture: (from: Int, to: Int) -> Unit,
    onNewPictureClick: () -> Unit,
    onDescriptionChange: (String) -> Unit,
    onAllowCommentsToggleChange: (Boolean) -> Unit,
    onTermsClick: () -> Unit,
    onPostClick: () -> Unit,
) {
    NewFeedPostScreenLayout(
        title = viewState.title,
        isLoading = isLoading,
        buttonTitle = viewState.button,
        isPostEnabled = isPostEnabled,
        buttonStyle = MaterialTheme.buttonColors.primary,
        onCloseClick = onCloseClick,
        onPostClick = onPostClick
    ) {
        // Keyed on viewState.pictures, so the flag is recomputed only when that list differs by
        // equality. With an empty list showAddButton is false; once any picture exists it becomes
        // true.
        val hasPictures by remember(viewState.pictures) {
            mutableStateOf(viewState.pictures.isNotEmpty())
        }
        Column(modifier = Modifier.fillMaxWidth()) {
            // When canEditPictures is false, the pictures section and its separator are both left
            // out, and the form starts at the description field.
            if (viewState.canEditPictures) {
                PicturesSectionLayout(
                    title = stringResource(R.string.new_post_pictures_title),
                    pictures = viewState.pictures,
                    showAddButton = hasPictures,
                    onNewPictureClick = onNewPictureClick,
                    onPictureOptionsClick = onPictureOptionsClick,
                    onMovePicture = onMovePicture
                )
                HorizontalSeparatorLine()
            }
            // The field shows viewState.description.value and reports each edit to
            // onDescriptionChange, so typed text appears only after the caller updates viewState.
            // It is at least 104dp tall and has no line cap, so long text grows the field and the
            // outer column scrolls.
            UnderlinedTextField(
                value = viewState.description.value,
                onValueChange = onDescriptionChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 104.dp),
                labelText = stringResource(R.string.new_post_description_hint),
                supportingText = viewState.description.error,
                keyboardOptions = KeyboardOptions.Default.copy(
                    capitalization = KeyboardCapitalization.Sentences
                ),
                singleLine = false,
                maxLines = Int.MAX_VALUE,
                contentPadding = PaddingValues(MaterialTheme.spacing.medium)
            )
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
            // The switch position is always viewState.allowComments; a change is only reported
            // through the callback and shows once the state changes.
            TogglePropertyLayout(
                title = stringResource(R.string.new_post_allow_comments),
                checked = viewState.allowComments,
                onValueChange = onAllowCommentsToggleChange
            )
            HorizontalSeparatorLine()
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
            AppText(
                text = stringResource(R.string.new_post_terms_info),
                modifier = Modifier.padding(horizontal = MaterialTheme.spacing.medium),
                color = MaterialTheme.appColors.textSecondary,
                style = MaterialTheme.appTypography.caption
            )
            // The full sentence is built by inserting the link string into the terms template. The
            // same link string is passed as annotatedPart, so that substring is drawn in
            // AccentColor. The click handler sits on the whole text block, not just the coloured
            // part.
            AnnotatedText(
                modifier = Modifier
                    .padding(horizontal = MaterialTheme.spacing.medium)
                    .noRippleClickable(onClick = { onTermsClick() }),
                data = AnnotatedTextViewData(
                    text = stringResource(
                        R.string.new_post_terms_text,
                        stringResource(R.string.new_post_terms_link)
                    ),
                    annotatedPart = stringResource(R.string.new_post_terms_link)
                ),
                style = MaterialTheme.appTypography.caption,
                spanColor = AccentColor,
                color = MaterialTheme.appColors.primaryText,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * A slot layout that puts the caller's content inside a scrolling column between the toolbar and
 * the bottom button bar. It also adds a blocking loading layer when isLoading is true.
 */
@Composable
internal fun NewFeedPostScreenLayout(
    title: String,
    isLoading: Boolean,
    buttonTitle: String,
    isPostEnabled: Boolean,
    buttonStyle: ButtonColors.Colors,
    onCloseClick: () -> Unit,
    onPostClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // The outer Box is what lets the loading overlay and spinner be drawn over the whole scaffold.
    Box(modifier = Modifier.fillMaxSize()) {
        ScrollableToolbarScreen(
            toolbar = { CloseIconToolbarTitle(title = title, onCloseClick = onCloseClick) },
            bottomBar = {
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .imePadding()
                        .padding(
                            start = MaterialTheme.spacing.medium,
                            end = MaterialTheme.spacing.medium,
                            // Less bottom space while the keyboard is shown
                            bottom = if (isKeyboardVisible()) {
                                // With the keyboard open, imePadding already lifts the button
                                // above it, so only the small gap is kept.
                                MaterialTheme.spacing.small
                            } else {
                                // With the keyboard hidden, the button sits extraLarge above the
                                // bottom. That extraLarge is also counted in bottomBarHeight
                                // together with the button height.
                                MaterialTheme.spacing.extraLarge
                            }
                        )
                ) {
                    // Its enabled state depends only on isPostEnabled; isLoading is not passed to
                    // the button.
                    TextButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter),
                        onClick = onPostClick,
                        text = buttonTitle,
                        colors = buttonStyle,
                        enabled = isPostEnabled
                    )
                }
            },
            bottomBarHeight = MaterialTheme.appSizes.buttonHeight + MaterialTheme.spacing.extraLarge
        ) { paddingValues ->
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                // Adds the top and bottom padding that ScrollableToolbarScreen hands in to extra
                // medium and large spacing. This keeps the first and last form items clear of the
                // toolbar and the button bar even when scrolled to the ends.
                Column(
                    modifier = Modifier.padding(
                        top = paddingValues.calculateTopPadding() + MaterialTheme.spacing.medium,
                        bottom = paddingValues.calculateBottomPadding() + MaterialTheme.spacing.large
                    )
                ) {
                    content()
                }
            }
        }
        // Both items are declared after the scaffold in the same Box, so they draw on top of it.
        // The spinner is centred over the full screen.
        if (isLoading) {
            // Swallows touches so the screen can't be used while loading
            DimOverlay(modifier = Modifier.pointerInput(Unit) {})
            LoadingIndicator(true, Modifier.align(Alignment.Center))
        }
    }
}

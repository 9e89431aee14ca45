package app.feed.injection

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import alerts.AlertUi
import alerts.WarningAlert
import app.datetimepicker.DateTimePickerScreen
import app.dialogs.MessageDialog
import app.events.NewFeedPostEvent
import app.events.NewFeedPostViewState
import app.interaction.PostInteractionRequest
import app.interaction.sheet.PostInteractionSheet
import app.navigation.Navigator
import app.picturecrop.CropPictureScreen
import app.result.DialogState
import app.texts.AutosizeText
import app.transition.enterSlideStart
import app.transition.exitSlideOpposite
import app.transition.findActivity
import app.ui.colorpicker.AlertDialogButton
import app.ui.colorpicker.ButtonsDialog
import app.ui.image2.CameraImageHandler
import app.ui.image2.CameraPermissionHandler
import app.ui.image2.PictureSourceHandler
import app.ui.modifiers.clickableNoRipple
import app.ui.textfield.UnderlinedTextField
import com.evsara.admin.R
import com.evsara.admin.presentation.ui.feed.post.NewFeedPostViewModel
import com.evsara.shared.presentation.ui.common.viewmodel.injectViewModel
import feed.navigation.NewFeedPostNavigator
import feed.newpost.NewFeedPostScreenLayout
import feed.newpost.views.PicturesSectionLayout
import feed.newpost.views.PropertyLayout
import feed.publish.location.PublishLocationSheet
import elroza.ElroZaLocationInitData
import ui.colors.ErrorRed
import ui.indicators.SeparatorLine
import ui.styles2.appTypography
import ui.styles2.backgroundColors
import ui.styles2.spacing
import ui.styles2.textColors

/**
 * Shows the new feed post screen layout with its pictures and properties.
 */
@Composable
private fun NewFeedPostLayout(
    state: NewFeedPostViewState,
    isUploading: Boolean,
    isLoading: Boolean,
    onBack: () -> Unit,
    onPictureOptionsClick: (Int) -> Unit,
    onMovePicture: (Int, Int) -> Unit,
    onAddPictureClick: () -> Unit,
    onDescriptionChange: (String) -> Unit,
    onPropertyClick: (NewFeedPostViewState.Property) -> Unit,
    onPropertyRemoveClick: (NewFeedPostViewState.Property) -> Unit,
    onPostClick: () -> Unit
) {
    // The upload and loading flags are passed separately from the state so the layout can reflect
    // progress independently of its content.
    NewFeedPostScreenLayout(
        title = state.title,
        isUploading = isUploading,
        description = state.description,
        isLoading = isLoading,
        backgroundColor = MaterialTheme.backgroundColors.secondary,
        onBack = onBack,
        onPostClick = onPostClick,
        content = {
            val hasPictures by remember(state.pictures) { mutableStateOf(state.pictures.isNotEmpty()) }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .imePadding()
            ) {
                PicturesSectionLayout(
                    title = stringResource(R.string.Feed_NewPost_PostPhotoLabel),
                    pictures = state.pictures,
                    hasPictures = hasPictures,
                    onPictureOptionsClick = onPictureOptionsClick,
                    onMovePicture = onMovePicture,
                    onAddPictureClick = onAddPictureClick
                )
                // The separator divides the pictures section from the description field.
                SeparatorLine()
                UnderlinedTextField(
                    value = state.descriptionInput.text,
                    onValueChange = onDescriptionChange,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(104.dp),
                    label = stringResource(R.string.Feed_NewPost_DescriptionHint),
                    supportingText = state.descriptionInput.supportingText,
                    keyboardOptions = KeyboardOptions.Default.copy(capitalization = KeyboardCapitalization.Sentences),
                    maxLines = Int.MAX_VALUE,
                    contentPadding = PaddingValues(MaterialTheme.spacing.medium)
                )
                // This is the spacing between the description field and the first property row.
                Spacer(Modifier.height(MaterialTheme.spacing.small))

                // Properties are drawn in list order without keys. Reordering them recomposes each
                // row by its position in the list.
                state.properties.forEach { property ->
                    TitleValuePropertyLayout(
                        property = property,
                        onPropertyClick = onPropertyClick,
                        onPropertyRemoveClick = onPropertyRemoveClick
                    )
                }
            }
        }
    )
}

/**
 * Each state from NewPostPreviewProvider is rendered with idle flags and no-op callbacks.
 */
@Preview
@Composable
private fun NewFeedPostPreview(
    @PreviewParameter(NewPostPreviewProvider::class)
    state: NewFeedPostViewState
) {
    // The preview reuses the real layout, so any layout change shows up here as well.
    NewFeedPostLayout(
        state = state,
        isUploading = false,
        isLoading = false,
        onBack = {},
        onPictureOptionsClick = {},
        onMovePicture = { _, _ -> },
        onAddPictureClick = {},
        onDescriptionChange = {},
        onPropertyClick = {},
        onPropertyRemoveClick = {},
        onPostClick = {}
    )
}

@Composable
fun NewFeedPostScreen(
    commonNavigator: Navigator,
    navigator: NewFeedPostNavigator,
    model: NewFeedPostViewModel = injectViewModel()
) {
    // Each flow drives a different part of the screen. uiState feeds the layout, actions drive the
    // per-screen dialogs and sheets below, and uiEvents drive the shared loading, error and
    // refresh handling.
    val uiState = model.uiState.collectAsState().value
    val actions = model.actions.collectAsState().value
    val uiEvents = model.uiEvents.collectAsState().value
    val activity = findActivity(LocalContext.current)

    // This is null when the hosting activity does not implement AlertUi. In that case the refresh
    // alert further down is silently not shown, but the screen still closes.
    val alertHost = activity as? AlertUi

    // The sheet request is copied into local state rather than read straight from actions. The
    // sheet is then shown while this value is non-null, and every sheet callback clears it before
    // reporting to the model.
    var pictureSheetState by remember { mutableStateOf<PostInteractionRequest?>(null) }
    var propertySheetState by remember { mutableStateOf<ElroZaLocationInitData?>(null) }

    NewFeedPostLayout(
        state = uiState,
        isUploading = actions is NewFeedPostEvent.Uploading,
        isLoading = uiEvents is DialogState.Loading,
        onBack = commonNavigator::back,
        onPictureOptionsClick = model::onPictureOptionsClick,
        onMovePicture = model::onMovePicture,
        onAddPictureClick = model::onAddPictureClick,
        onDescriptionChange = model::onDescriptionChange,
        onPropertyClick = model::onPropertyClick,
        onPropertyRemoveClick = model::onPropertyRemoveClick,
        onPostClick = model::onPostClick
    )

    when (actions) {
        NewFeedPostEvent.PictureOptions -> {
            // Choosing a source only notifies the model. Cancelling acknowledges the event so the
            // dialog is not shown again.
            ButtonsDialog(
                title = stringResource(R.string.General_OptionsDialogTitle),
                buttons = listOf(
                    AlertDialogButton(
                        text = stringResource(R.string.General_TakeNewPhotoOption)
                    ) {
                        model.onCameraClick()
                    },
                    AlertDialogButton(
                        text = stringResource(R.string.General_SelectNewPhotoOption)
                    ) {
                        model.onGalleryClick()
                    }
                ),
                cancelButton = AlertDialogButton(
                    text = stringResource(R.string.General_Cancel)
                ) {
                    model.acknowledgeEvent()
                }
            )
        }

        is NewFeedPostEvent.EditOptions -> {
            ButtonsDialog(
                title = stringResource(R.string.General_OptionsDialogTitle),
                buttons = listOf(
                    AlertDialogButton(
                        text = stringResource(R.string.General_EditPhotoOption)
                    ) {
                        // The index comes from the EditOptions event, so it refers to the picture
                        // whose options were opened, even if the list changes afterwards.
                        model.onEditPictureClick(actions.index)
                    },
                    AlertDialogButton(
                        text = stringResource(R.string.General_DeletePhotoOption),
                        color = ErrorRed
                    ) {
                        model.onDeletePictureClick(actions.index)
                    }
                ),
                cancelButton = AlertDialogButton(
                    text = stringResource(R.string.General_Cancel)
                ) {
                    model.acknowledgeEvent()
                }
            )
        }

        is NewFeedPostEvent.CameraPermission -> {
            // The camera handler is composed only inside the permission handler's content. Both an
            // error and a failed capture are reported through onPictureSelectionError.
            CameraPermissionHandler {
                CameraImageHandler(
                    onError = { model.onPictureSelectionError() },
                    onPictureTaken = { model.onPicturesSelected(listOf(it)) }
                )
            }
        }

        is NewFeedPostEvent.PickPictures -> {
            // Dismissing the picker is reported the same way as a selection error. The selection
            // limit comes from the event, which lets the model cap the count against the pictures
            // already added.
            PictureSourceHandler(
                maxSelectionCount = actions.maxSelectionCount,
                onDismiss = { model.onPictureSelectionError() },
                onPicturesSelected = { model.onPicturesSelected(it) }
            )
        }

        is NewFeedPostEvent.CropPictures -> {
            // Cropped results go back through onPicturesCropped. This branch shows no cancel path
            // of its own.
            CropPictureScreen(
                pictures = actions.pictures,
                backgroundColor = MaterialTheme.backgroundColors.secondary,
                onCropComplete = model::onPicturesCropped
            )
        }

        NewFeedPostEvent.NavigateBack -> {
            // Navigation is triggered from composition. The acknowledgement right after it resets
            // the action, so a later recomposition does not navigate again.
            navigator.navigateBack(model.accountId)
            model.acknowledgeEvent()
        }

        is NewFeedPostEvent.ShowDate -> {
            // The event's date and time act as the lower bounds of the picker. The picked value is
            // applied to the property carried by the same event.
            DateTimePickerScreen(
                minDateMillis = actions.dateMillis,
                minTimeMillis = actions.timeMillis,
                backgroundColor = MaterialTheme.backgroundColors.secondary,
                onDateSelected = {
                    model.invalidatePropertyTime(actions.property, selectedTimeMilliseconds = it)
                },
                onDismiss = { model.acknowledgeEvent() }
            )
        }

        is NewFeedPostEvent.MaxPicturesReached -> {
            MessageDialog(
                title = stringResource(
                    R.string.Feed_NewPost_MaxPictureCountReached,
                    actions.count
                ),
                message = "",
                confirmButton = null,
                cancelButton = AlertDialogButton(
                    text = stringResource(R.string.General_Close)
                ) {
                    model.acknowledgeEvent()
                }
            )
        }

        is NewFeedPostEvent.UploadError -> {
            MessageDialog(
                title = stringResource(R.string.General_Error_Title),
                message = stringResource(R.string.Feed_NewPost_UploadPhotoError),
                confirmButton = null,
                cancelButton = AlertDialogButton(
                    text = stringResource(R.string.General_Close)
                ) { model.acknowledgeUploadPhotoError() }
            )
        }

        is NewFeedPostEvent.PictureSheet -> {
            // This assignment runs during composition. Assigning the same request again on a
            // recomposition leaves the state unchanged, so it does not loop.
            pictureSheetState = actions.request
        }

        is NewFeedPostEvent.PropertySheet -> {
            propertySheetState = actions.initData
        }

        else -> { }
    }

    AnimatedVisibility(
        visible = pictureSheetState != null,
        enter = enterSlideStart(),
        exit = exitSlideOpposite()
    ) {
        PostInteractionSheet(
            request = pictureSheetState ?: return@AnimatedVisibility,
            onOptionSelected = {
                pictureSheetState = null
                model.onPostInteractionSelect(it)
            },
            onDismiss = {
                pictureSheetState = null
                model.acknowledgeEvent()
            }
        )
    }

    AnimatedVisibility(
        visible = propertySheetState != null,
        enter = enterSlideStart(),
        exit = exitSlideOpposite()
    ) {
        PublishLocationSheet(
            request = propertySheetState ?: return@AnimatedVisibility,
            onOptionSelected = {
                propertySheetState = null
                model.onPublishLocationSelected(it)
            },
            onDismiss = {
                propertySheetState = null
                model.acknowledgeEvent()
            }
        )
    }

    when (uiEvents) {
        is DialogState.ErrorDialog -> {
            WarningAlert(message = uiEvents.message) {
                model.acknowledgeGeneralEvent()
            }
        }

        is DialogState.ProfileRefreshEvent -> {
            val alert = uiEvents.alert
            if (alert != null) {
                alertHost?.showAlert(alert)
            }
            // The alert is handed to the host before closing, since the host activity outlives
            // this screen. The event is acknowledged last so the close is not repeated.
            commonNavigator.close()
            model.acknowledgeGeneralEvent()
        }

        else -> { }
    }
}

/**
 * Shows the title and value of a property, with a remove button when it can be removed and a chevron otherwise.
 */
@Composable
private fun TitleValuePropertyLayout(
    property: NewFeedPostViewState.Property,
    onPropertyClick: (NewFeedPostViewState.Property) -> Unit,
    onPropertyRemoveClick: (NewFeedPostViewState.Property) -> Unit
) {
    PropertyLayout(
        title = property.title,
        onClick = remember(property) { { onPropertyClick(property) } },
        content = {
            Column {
                Spacer(Modifier.height(4.dp))
                AutosizeText(
                    text = property.value,
                    color = MaterialTheme.textColors.secondary,
                    textStyle = MaterialTheme.appTypography.value
                )
            }
        },
        trailing = {
            if (property.isRemovable) {
                // The 46 dp full-height box makes the tap target much larger than the 14 dp icon
                // inside it.
                Box(
                    modifier = Modifier
                        .width(46.dp)
                        .fillMaxHeight()
                        .clickableNoRipple(
                            onClick = remember(onPropertyRemoveClick, property) {
                                { onPropertyRemoveClick(property) }
                            }
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(R.drawable.x),
                        contentDescription = null,
                        modifier = Modifier.width(14.dp),
                        colorFilter = ColorFilter.tint(MaterialTheme.textColors.secondary)
                    )
                }
            } else {
                Image(
                    painter = painterResource(R.drawable.right_arrow_small),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(MaterialTheme.textColors.secondary)
                )
                // Only the chevron branch needs this trailing gap, because the remove box already
                // supplies its own width.
                Spacer(Modifier.width(MaterialTheme.spacing.medium))
            }
        }
    )
}

/*
 * Renders a new feed post form driven by a view model and routes the user's choices back to it.
 * The screen collects three flows (uiState, actions and uiEvents) and passes the state and model
 * method references into a stateless layout. The current actions value picks the overlay to show:
 * option dialogs, camera or gallery handlers, cropping, a date picker or message dialogs. Each
 * overlay reports back through model methods. The two sheet actions are copied into remembered
 * local state, so their sliding sheets stay until they are selected or dismissed. uiEvents drives
 * the loading flag, an error alert and the success path that closes the screen.
 */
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
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import alerts.AlertHost
import alerts.WarningAlert
import app.datetimepicker.DateTimePickerScreen
import app.ui.colorpicker.AlertDialog as MessageDialog
import state.NewFeedPostAction
import state.NewFeedPostUiState
import app.interaction.PostInteractionRequest
import app.interaction.sheet.PostInteractionSheet
import app.callback.Callbacks
import app.picturecrop.CropPictureScreen
import dialog.DialogState
import app.texts.autoSizeText
import app.transition.findActivity
import app.ui.colorpicker.AlertDialogButton
import app.ui.colorpicker.ButtonsDialog
import app.ui.image2.CameraImageHandler
import app.ui.image2.CameraPermissionHandler
import app.ui.image2.GalleryImageHandler
import app.transition.noRippleClickable
import app.ui.textfield.UnderlinedTextField
import com.evsara.admin.R
import com.evsara.admin.presentation.ui.feed.post.NewFeedPostViewModel
import com.evsara.shared.presentation.ui.common.viewmodel.injectViewModel
import feed.navigation.ChangeListener
import feed.newpost.NewFeedPostScreenLayout
import feed.newpost.views.PicturesSectionLayout
import feed.newpost.views.PropertyLayout
import feed.publish.location.ElroZaLocationScreen
import elroza.ElroZaLocationInitData
import ui.indicators.HorizontalSeparatorLine
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.buttonColors
import ui.styles2.spacing

/**
 * Shows the new feed post screen layout with its pictures and properties.
 */
@Composable
private fun NewFeedPostLayout(
    state: NewFeedPostUiState,
    isUploading: Boolean,
    isLoading: Boolean,
    onBack: () -> Unit,
    onPictureOptionsClick: (Int) -> Unit,
    onMovePicture: (Int, Int) -> Unit,
    onAddPictureClick: () -> Unit,
    onDescriptionChange: (String) -> Unit,
    onPropertyClick: (NewFeedPostUiState.Property) -> Unit,
    onPropertyRemoveClick: (NewFeedPostUiState.Property) -> Unit,
    onPostClick: () -> Unit
) {
    // The spinner shows while either loading or uploading, and posting is disabled for exactly
    // that time. For example, isUploading true and isLoading false gives isLoading true and
    // isPostEnabled false.
    NewFeedPostScreenLayout(
        title = state.title,
        isLoading = isLoading || isUploading,
        buttonTitle = state.buttonTitle,
        isPostEnabled = !isLoading && !isUploading,
        buttonStyle = MaterialTheme.buttonColors.primary,
        onCloseClick = onBack,
        onPostClick = onPostClick,
        content = {
            val hasPictures by remember(state.pictures) { mutableStateOf(state.pictures.isNotEmpty()) }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .imePadding()
            ) {
                // showAddButton is true only when at least one picture exists. hasPictures is
                // remembered with the pictures list as key, so it is recomputed whenever a list
                // unequal to the previous one arrives.
                PicturesSectionLayout(
                    title = stringResource(R.string.Feed_NewPost_PostPhotoLabel),
                    pictures = state.pictures,
                    showAddButton = hasPictures,
                    onNewPictureClick = onAddPictureClick,
                    onPictureOptionsClick = onPictureOptionsClick,
                    onMovePicture = onMovePicture
                )
                // Separates the pictures section from the description field.
                HorizontalSeparatorLine()
                // The field is controlled: each keystroke goes to the model, and the text and
                // error shown come back through state.description. It allows any number of lines
                // inside a fixed 104 dp height and capitalizes sentences.
                UnderlinedTextField(
                    value = state.description.value,
                    onValueChange = onDescriptionChange,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(104.dp),
                    labelText = stringResource(R.string.Feed_NewPost_DescriptionHint),
                    supportingText = state.description.error,
                    keyboardOptions = KeyboardOptions.Default.copy(capitalization = KeyboardCapitalization.Sentences),
                    singleLine = false,
                    maxLines = Int.MAX_VALUE,
                    contentPadding = PaddingValues(MaterialTheme.spacing.medium)
                )
                // Adds a small gap between the description field and the property rows.
                Spacer(Modifier.height(MaterialTheme.spacing.small))

                // Adds one row per property in list order. An empty list adds nothing after the
                // spacer.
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
 * Renders the layout for each state from NewPostPreviewProvider. Both flags are false, so there is
 * no spinner, the post button is enabled and every callback does nothing.
 */
@Preview
@Composable
private fun NewFeedPostPreview(
    @PreviewParameter(NewPostPreviewProvider::class)
    state: NewFeedPostUiState
) {
    // Passes the provided state straight to the layout, so the preview shows only what that state
    // holds.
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

/**
 * Closing the screen calls commonNavigator.onReject, and success calls commonNavigator.onAccept.
 * navigator is told about the model's accountId when the Cta action arrives. The model is injected
 * unless one is passed in.
 */
@Composable
fun NewFeedPostScreen(
    commonNavigator: Callbacks,
    navigator: ChangeListener,
    model: NewFeedPostViewModel = injectViewModel()
) {
    // Each value is read during composition, so any emission from one of the three flows
    // recomposes the screen and re-runs both when blocks below.
    val uiState = model.uiState.collectAsState().value
    val actions = model.actions.collectAsState().value
    val uiEvents = model.uiEvents.collectAsState().value
    // The activity is used only to reach the AlertHost below.
    val activity = LocalContext.current.findActivity()

    // This is null when the hosting activity does not implement AlertHost. In that case the refresh
    // alert further down is silently not shown, but the screen still closes.
    val alertHost = activity as? AlertHost

    // A non-null value makes the matching sheet visible. It survives recomposition and is cleared
    // only by the sheet's own select or dismiss callbacks.
    var pictureSheetState by remember { mutableStateOf<PostInteractionRequest?>(null) }
    var propertySheetState by remember { mutableStateOf<ElroZaLocationInitData?>(null) }

    // isLoading comes from uiEvents being a ProfileRefreshEvent, and isUploading from actions
    // being Uploading. Each user gesture in the layout maps to one model method.
    NewFeedPostLayout(
        state = uiState,
        isUploading = actions is NewFeedPostAction.Uploading,
        isLoading = uiEvents is DialogState.ProfileRefreshEvent,
        onBack = commonNavigator::onReject,
        onPictureOptionsClick = model::onPictureOptionsClick,
        onMovePicture = model::onMovePicture,
        onAddPictureClick = model::onAddPictureClick,
        onDescriptionChange = model::onDescriptionChange,
        onPropertyClick = model::onPropertyClick,
        onPropertyRemoveClick = model::onPropertyEdit,
        onPostClick = model::onPostClick
    )

    // Runs during composition. A branch's dialog stays on screen for as long as actions keeps that
    // value, and actions not listed here render nothing.
    when (actions) {
        NewFeedPostAction.PictureOptions -> {
            // Cancel calls acknowledgeEvent. The camera and gallery choices go to their own model
            // methods.
            ButtonsDialog(
                title = stringResource(R.string.General_OptionsDialogTitle),
                buttons = listOf(
                    AlertDialogButton(
                        text = stringResource(R.string.General_TakeNewPhotoOption),
                        onClick = {
                        model.onCameraClick()
                    }
                    ),
                    AlertDialogButton(
                        text = stringResource(R.string.General_SelectNewPhotoOption),
                        onClick = {
                        model.onGalleryClick()
                    }
                    )
                ),
                dismissButton = AlertDialogButton(
                    text = stringResource(R.string.General_Cancel),
                    onClick = {
                    model.acknowledgeEvent()
                }
                )
            )
        }

        is NewFeedPostAction.EditOptions -> {
            // Both options pass along the index of the picture whose options were opened. Delete
            // is drawn in the primary color.
            ButtonsDialog(
                title = stringResource(R.string.General_OptionsDialogTitle),
                buttons = listOf(
                    AlertDialogButton(
                        text = stringResource(R.string.General_EditPhotoOption),
                        onClick = {
                        model.onEditPictureClick(actions.index)
                    }
                    ),
                    AlertDialogButton(
                        text = stringResource(R.string.General_DeletePhotoOption),
                        color = MaterialTheme.appColors.primary,
                        onClick = {
                        model.onDeletePictureClick(actions.index)
                    }
                    )
                ),
                dismissButton = AlertDialogButton(
                    text = stringResource(R.string.General_Cancel),
                    onClick = {
                    model.acknowledgeEvent()
                }
                )
            )
        }

        is NewFeedPostAction.CameraPermission -> {
            // The camera handler is composed only inside the permission handler's content. Its
            // single bitmap is wrapped in a one-element list, so it reaches the same
            // onPicturesSelected as the gallery path.
            CameraPermissionHandler {
                CameraImageHandler(
                    onError = { model.onPictureSelectionError() },
                    onBitmapReady = { model.onPicturesSelected(listOf(it)) }
                )
            }
        }

        is NewFeedPostAction.PickPictures -> {
            // Delivers one bitmap at a time, which is wrapped in a list just like a camera
            // capture.
            GalleryImageHandler(
                onError = { model.onPictureSelectionError() },
                onBitmapReady = { model.onPicturesSelected(listOf(it)) }
            )
        }

        is NewFeedPostAction.CropPictures -> {
            // Crops the pictures carried by the action and hands the result to onPicturesCropped.
            CropPictureScreen(
                pictures = actions.pictures,
                backgroundColor = MaterialTheme.appColors.background,
                onCropComplete = model::onPicturesCropped
            )
        }

        // Runs as a side effect of composition rather than from a click. It notifies navigator
        // with the model's accountId before acknowledging the event.
        NewFeedPostAction.Cta -> {
            navigator.onIndexRemoved(model.accountId)
            model.acknowledgeEvent()
        }

        is NewFeedPostAction.ShowDate -> {
            // The action's dateMillis sets the earliest date and its timeMillis the initial one.
            // On confirm, the chosen value and the action's property go to invalidatePropertyTime.
            DateTimePickerScreen(
                minDateMillis = actions.dateMillis,
                initialDateMillis = actions.timeMillis,
                buttonStyle = MaterialTheme.buttonColors.primary,
                onConfirmClick = {
                    model.invalidatePropertyTime(actions.property, time = it)
                },
                onDismiss = { model.acknowledgeEvent() }
            )
        }

        is NewFeedPostAction.MaxPicturesReached -> {
            // The title is formatted with the action's count. Closing the dialog calls
            // acknowledgeEvent.
            MessageDialog(
                title = stringResource(
                    R.string.Feed_NewPost_MaxPictureCountReached,
                    actions.count
                ),
                description = "",
                confirmButton = AlertDialogButton(
                    text = stringResource(R.string.General_Close),
                    onClick = {
                    model.acknowledgeEvent()
                }
                )
            )
        }

        is NewFeedPostAction.UploadError -> {
            // Closing this dialog calls acknowledgeUploadPhotoError, not acknowledgeEvent.
            MessageDialog(
                title = stringResource(R.string.General_Error_Title),
                description = stringResource(R.string.Feed_NewPost_UploadPhotoError),
                confirmButton = AlertDialogButton(
                    text = stringResource(R.string.General_Close),
                    onClick = { model.acknowledgeUploadPhotoError() }
                )
            )
        }

        is NewFeedPostAction.PictureSheet -> {
            // Copies the request into local state, so the sheet keeps its request even after
            // actions changes.
            pictureSheetState = actions.request
        }

        is NewFeedPostAction.PropertySheet -> {
            // Works like the picture sheet: the init data stays until the location screen clears
            // it.
            propertySheetState = actions.initData
        }

        else -> { }
    }

    // The offset lambda returns the full width, so the sheet slides in from the trailing edge and
    // leaves the same way.
    AnimatedVisibility(
        visible = pictureSheetState != null,
        enter = slideInHorizontally { it },
        exit = slideOutHorizontally { it }
    ) {
        // The callbacks null the local state before the sheet slides out. During the exit
        // animation the elvis returns from the content lambda, so nothing is drawn. Each callback
        // clears the state before notifying the model.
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

    // Uses the same slide animation as the picture sheet.
    AnimatedVisibility(
        visible = propertySheetState != null,
        enter = slideInHorizontally { it },
        exit = slideOutHorizontally { it }
    ) {
        // As with the picture sheet, both callbacks clear local state first. Selection forwards
        // the chosen items to onPublishLocationSelected.
        ElroZaLocationScreen(
            data = propertySheetState ?: return@AnimatedVisibility,
            onSelectItems = {
                propertySheetState = null
                model.onPublishLocationSelected(it)
            },
            onDismissRequest = {
                propertySheetState = null
                model.acknowledgeEvent()
            }
        )
    }

    // Handles general events separately from actions. A ProfileRefreshEvent is handled only
    // through the isLoading flag above.
    when (uiEvents) {
        is DialogState.ErrorDialog -> {
            // Dismissing the warning acknowledges the general event.
            WarningAlert(ui = uiEvents.alert) {
                model.acknowledgeGeneralEvent()
            }
        }

        is DialogState.Success -> {
            // Shows the success alert through the host when one exists, closes the screen through
            // onAccept, and then acknowledges the event, all during composition.
            val alert = uiEvents.alert
            alertHost?.showAlert(alert)
            commonNavigator.onAccept()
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
    property: NewFeedPostUiState.Property,
    onPropertyClick: (NewFeedPostUiState.Property) -> Unit,
    onPropertyRemoveClick: (NewFeedPostUiState.Property) -> Unit
) {
    // The click lambda is remembered with the property as key, so the row receives the same lambda
    // until the property changes.
    PropertyLayout(
        title = property.title,
        onClick = remember(property) { { onPropertyClick(property) } },
        content = {
            Column {
                // Puts a small gap between the title and the value.
                Spacer(Modifier.height(4.dp))
                // The value text is auto-sized and drawn in the secondary text color.
                autoSizeText(
                    text = property.value,
                    color = MaterialTheme.appColors.textSecondary,
                    style = MaterialTheme.appTypography.body
                )
            }
        },
        icon = {
            if (property.isRemovable) {
                // Gives the remove icon a 46 dp wide, full-height tap target with no ripple that
                // calls onPropertyRemoveClick for this property.
                Box(
                    modifier = Modifier
                        .width(46.dp)
                        .fillMaxHeight()
                        .noRippleClickable(
                            onClick = remember(onPropertyRemoveClick, property) {
                                { onPropertyRemoveClick(property) }
                            }
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // The 14 dp icon is centered in the box, so it needs no trailing spacer,
                    // unlike the chevron.
                    Image(
                        painter = painterResource(R.drawable.x),
                        contentDescription = null,
                        modifier = Modifier.width(14.dp),
                        colorFilter = ColorFilter.tint(MaterialTheme.appColors.textSecondary)
                    )
                }
            } else {
                // Non-removable rows show a chevron followed by a medium trailing spacer.
                Image(
                    painter = painterResource(R.drawable.right_arrow_small),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(MaterialTheme.appColors.textSecondary)
                )
                Spacer(Modifier.width(MaterialTheme.spacing.medium))
            }
        }
    )
}

/*
 * Drives an edit-profile screen: it mirrors the stored customer record into a ProfileViewState,
 * validates edited name, phone and username fields, uploads or removes the profile picture and
 * saves changes through AccountRepository. initProfile, started from init, receives the latest
 * record from observeCustomerInfo and keeps it in customerInfo, the baseline that the save-button
 * logic and onSaveClick compare edits against. Screen state goes out through viewState. One-off
 * screen requests go out through eventFlow, which holds one event until acknowledgeEvent resets it
 * to Idle, while loading and save dialogs use the inherited events flow. Subclasses hook in
 * through empty open methods called after a picture upload and during a save.
 */
package com.evsara.shared.presentation.ui.profile.edit

import image.BitmapUtils
import image.ImageLoaderUtils
import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import effect.UiEffect
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import dialog.DialogData
import resources.R
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import customer.CustomerInfo
import customer.ProfileUpdate
import picture.ProfilePicture
import usecase.ValidateInputFieldUseCase
import validation.FieldType
import validation.ValidationResult
import account.AccountRepository
import fields.FieldViewData
import profilestate.ProfileEvent
import profilestate.ProfileViewState

/**
 * Open so that subclasses can override the no-op hooks onImageUpdated, onUsernameDirtyChanged and
 * onUsernameSaved.
 */
open class BaseEditProfileViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val validateInputFieldUseCase: ValidateInputFieldUseCase,
    private val bitmapUtils: BitmapUtils,
    private val imageLoaderUtils: ImageLoaderUtils,
) : BaseSharedViewModel() {

    /**
     * Starts as Initial and becomes Content only once initProfile receives the first customer
     * record; most handlers below return early while it is not Content.
     */
    private val _viewState = MutableStateFlow<ProfileViewState>(ProfileViewState.Initial)
    val viewState: StateFlow<ProfileViewState>
        get() = _viewState

    /**
     * Holds the last one-off screen event; acknowledgeEvent resets it to Idle, so an equal event
     * emitted later is not dropped by the StateFlow as a duplicate of the current value.
     */
    private val _eventFlow = MutableStateFlow<ProfileEvent>(ProfileEvent.Idle)
    val eventFlow: StateFlow<ProfileEvent>
        get() = _eventFlow

    /**
     * Set in onEach before the collect that builds Content, so code that first requires Content
     * can read it; onUsernameFocusChange reads it without that check and needs the first record to
     * have arrived.
     */
    private lateinit var customerInfo: CustomerInfo

    init {
        initProfile()
    }

    fun removePicture() {
        // Proceeds only after onRemovePictureClick has put a PictureLoading event in place; after
        // acknowledgeEvent (Idle) or any other event the call is ignored.
        if (_eventFlow.value !is ProfileEvent.PictureLoading) return
        // Besides the block, runSafely is given a lambda that sets PictureLoading back to false;
        // the block itself never clears the loading flag and ends with ShowDialog replacing it.
        runSafely(createScope(), {
            _eventFlow.emit(ProfileEvent.PictureLoading(false))
            false
        }) {
            _eventFlow.emit(ProfileEvent.PictureLoading(true))
            accountRepository.deletePicture()
            // Evicts the image cached under the key that Remote pictures use, so the old picture
            // is not shown from cache; the viewState update below is skipped when the state is not
            // Content.
            imageLoaderUtils.evict("profile_picture_key")
            (_viewState.value as? ProfileViewState.Content)?.let { viewState ->
                _viewState.emit(
                    viewState.copy(
                        picture = ProfilePicture.None
                    )
                )
            }

            _eventFlow.emit(
                ProfileEvent.ShowDialog(
                    DialogData(
                        title = getResourceProvider().getString(R.StringRes.dialogTitle),
                        message = getResourceProvider().getString(R.StringRes.pictureRemovedMessage),
                        type = DialogData.DialogType.Info,
                    )
                )
            )
        }
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            _eventFlow.emit(
                ProfileEvent.Idle
            )
        }
    }

    /**
     * Null for any result other than Invalid, so a valid value yields no message.
     */
    private fun getValidationError(value: String, type: FieldType): String? {
        return (validateInputFieldUseCase.validate(value, type) as? ValidationResult.Invalid)?.message
    }

    // The field shows the error only for non-blank input, while the save state uses it regardless.
    fun onFirstNameChange(value: String) {
        // The state is read before launching, so the copy is built from this snapshot.
        val prev = _viewState.value as? ProfileViewState.Content ?: return
        viewModelScope.launch {
            val error = getValidationError(value, FieldType.FIRST_NAME)
            // Example: for value "" with an Invalid result, the field shows no error, yet
            // updateViewState still receives the message and isSaveEnabled becomes false.
            prev.copy(
                firstName = FieldViewData(value = value, error = error.takeIf { value.isNotBlank() })
            ).also {
                updateViewState(it, error)
            }
        }
    }

    /**
     * Same flow as onFirstNameChange, for the last name.
     */
    fun onLastNameChange(value: String) {
        val prev = _viewState.value as? ProfileViewState.Content ?: return
        viewModelScope.launch {
            val error = getValidationError(value, FieldType.LAST_NAME)
            prev.copy(
                lastName = FieldViewData(value = value, error = error.takeIf { value.isNotBlank() })
            ).also {
                updateViewState(it, error)
            }
        }
    }

    /**
     * Same flow for the phone; phone is not part of areAllFieldsValid, so a blank phone alone does
     * not block saving, though a validation error for it still does.
     */
    fun onPhoneChange(value: String) {
        val prev = _viewState.value as? ProfileViewState.Content ?: return
        viewModelScope.launch {
            val error = getValidationError(value, FieldType.PHONE)
            prev.copy(
                phone = FieldViewData(value = value, error = error.takeIf { value.isNotBlank() })
            ).also {
                updateViewState(it, error)
            }
        }
    }

    /**
     * Same flow for the username.
     */
    fun onUsernameChange(value: String) {
        val prev = _viewState.value as? ProfileViewState.Content ?: return
        viewModelScope.launch {
            val error = getValidationError(value, FieldType.USERNAME)
            prev.copy(
                username = FieldViewData(value = value, error = error.takeIf { value.isNotBlank() })
            ).also {
                updateViewState(it, error)
            }
        }
    }

    /**
     * Only marks the start of removal with PictureLoading(false), the event removePicture requires
     * before it proceeds.
     */
    fun onRemovePictureClick() {
        viewModelScope.launch {
            _eventFlow.emit(
                ProfileEvent.PictureLoading(false)
            )
        }
    }

    fun onPictureClick() {
        viewModelScope.launch {
            // hasImage is false when the picture is None and also when the state is not yet
            // Content.
            val hasImage =
                (_viewState.value as? ProfileViewState.Content)?.picture?.let { picture ->
                    (picture != ProfilePicture.None)
                } ?: false
            _eventFlow.emit(
                ProfileEvent.PictureClick(
                    hasImage = hasImage,
                )
            )
        }
    }

    fun onGalleryClick() {
        viewModelScope.launch {
            _eventFlow.emit(
                ProfileEvent.GalleryClick
            )
        }
    }

    fun onCameraClick() {
        viewModelScope.launch {
            _eventFlow.emit(
                ProfileEvent.CameraClick
            )
        }
    }

    fun onUsernameFocusChange() {
        // Emits UsernameFocus only for an unlocked username.
        if (customerInfo.isUsernameLocked) return
        viewModelScope.launch {
            _eventFlow.emit(
                ProfileEvent.UsernameFocus
            )
        }
    }

    fun onImageSelectionError() {
        viewModelScope.launch {
            // Reported through processError with a fixed message, like a failed record flow.
            processError(Throwable("Image selection error"))
        }
    }

    fun onImageSelected(bitmap: Bitmap) {
        // Resets the pending event to Idle; prev is then read synchronously, so a state that is
        // not Content aborts before any upload.
        acknowledgeEvent()
        val prev = _viewState.value as? ProfileViewState.Content ?: return
        runSafely(viewModelScope) {
            // Shows the chosen bitmap at once, before the upload; when the next record arrives,
            // initProfile carries this bitmap over as loadedImage of the Remote picture.
            _viewState.emit(
                prev.copy(
                    picture = ProfilePicture.Selected(bitmap, true)
                )
            )
            // Drops the cached image under the shared key, then uploads the bitmap as Base64 and
            // calls the onImageUpdated hook before the success dialog.
            imageLoaderUtils.evict("profile_picture_key")
            val encodedImage = bitmapUtils.encodeToBase64(bitmap)
            accountRepository.uploadPicture(encodedImage)
            onImageUpdated()

            _eventFlow.emit(
                ProfileEvent.ShowDialog(
                    DialogData(
                        title = getResourceProvider().getString(R.StringRes.dialogTitle),
                        message = getResourceProvider().getString(R.StringRes.pictureUpdatedMessage),
                        type = DialogData.DialogType.Info,
                    )
                )
            )

        }
    }

    private fun initProfile() {
        // Each emitted record replaces the whole Content, so unsaved field edits are reset to
        // stored values and isSaveEnabled to false; catch passes flow failures to processError,
        // after which collection ends.
        viewModelScope.launch {
            accountRepository.observeCustomerInfo().onEach {
                customerInfo = it
            }.catch {
                processError(it)
            }.collect {
                val prev =
                    _viewState.value as? ProfileViewState.Content
                // Only a locally selected picture is kept: its bitmap becomes loadedImage of the
                // new Remote picture, while a previous Remote or None contributes nothing.
                val prevPicture = prev?.picture as? ProfilePicture.Selected
                _viewState.emit(
                    ProfileViewState.Content(
                        picture = if (it.pictureUrl.isBlank()) {
                            ProfilePicture.None
                        } else {
                            ProfilePicture.Remote(
                                url = it.pictureUrl,
                                loadedImage = prevPicture?.bitmap,
                                cacheKey = "profile_picture_key"
                            )
                        },
                        title = it.displayName(),
                        username = FieldViewData(
                            value = it.username,
                            isEditable = !it.isUsernameLocked
                        ),
                        firstName = FieldViewData(
                            value = it.firstName,
                        ),
                        lastName = FieldViewData(
                            value = it.lastName,
                        ),
                        email = FieldViewData(
                            value = it.email,
                        ),
                        phone = FieldViewData(
                            value = it.phone,
                        ),
                        isSaveEnabled = false,
                    )
                )
            }
        }
    }


    /**
     * No-op hook called after uploadPicture returns, before the success dialog.
     */
    open fun onImageUpdated() {}


    /**
     * No-op hook; onSaveClick passes whether the username differed from the stored one.
     */
    open fun onUsernameDirtyChanged(hasChanges: Boolean) {}
    /**
     * A field counts as valid when its value is not blank and it carries no error.
     */
    private fun isFieldValid(fieldViewData: FieldViewData): Boolean {
        return !fieldViewData.value.isBlank() && fieldViewData.error == null
    }

    /**
     * Phone is not checked here; a null username makes the result false through the early return
     * inside the expression.
     */
    private fun areAllFieldsValid(viewState: ProfileViewState.Content): Boolean {
        return isFieldValid(viewState.firstName) &&
                isFieldValid(viewState.lastName) &&
                isFieldValid(viewState.email) &&
                isFieldValid(viewState.username ?: return false)
    }

    /**
     * Username is left out and checked by isUsernameChanged; email is compared though no handler
     * here edits it.
     */
    private fun hasChangesFromCustomerInfo(viewState: ProfileViewState.Content): Boolean {
        return viewState.firstName.value != customerInfo.firstName ||
                viewState.lastName.value != customerInfo.lastName ||
                viewState.email.value != customerInfo.email ||
                viewState.phone.value != customerInfo.phone
    }

    private fun isUsernameChanged(viewState: ProfileViewState.Content): Boolean {
        return viewState.username?.value != customerInfo.username
    }

    private suspend fun updateViewState(
        newViewState: ProfileViewState.Content,
        validationError: String?,
    ) {
        // Save is enabled only when the just-validated field has no error, all required fields are
        // valid and something differs from customerInfo. Example: stored first name Ann, typed
        // Anna with other fields valid gives true; typing Ann again gives false.
        _viewState.emit(
            newViewState.copy(
                isSaveEnabled = validationError == null
                        && areAllFieldsValid(newViewState)
                        && (hasChangesFromCustomerInfo(newViewState) || isUsernameChanged(newViewState)),
            )
        )
    }

    fun onSaveClick() {
        // Every request below uses this snapshot, even if fields change while the save runs.
        val viewState = _viewState.value as? ProfileViewState.Content ?: return


        runSafely(createScope()) {
            events.emit(
                UiEffect.ShowLoading
            )

            // Skips the profile request when only the username changed; the request carries first
            // name, last name and phone.
            if (hasChangesFromCustomerInfo(viewState)) {
                accountRepository.updateProfile(
                    ProfileUpdate(
                        firstName = viewState.firstName.value,
                        lastName = viewState.lastName.value,
                        phone = viewState.phone.value
                    )
                )
            }

            val newUsername = viewState.username?.value
            // Evaluated before updateUsername, while customerInfo still holds the stored username.
            val usernameChanged = isUsernameChanged(viewState)
            // A null username sends nothing for it; a non-null one still reaches onUsernameSaved
            // even when unchanged.
            if (newUsername != null) {
                if (usernameChanged) {
                    accountRepository.updateUsername(newUsername)
                }
                onUsernameSaved(newUsername)
            }

            // Called whether or not the username was null.
            onUsernameDirtyChanged(usernameChanged)

            // The success dialog goes through the inherited events flow, not eventFlow as the
            // picture dialogs do.
            events.emit(
                UiEffect.ShowDialog(
                    DialogData(
                        title = getResourceProvider().getString(R.StringRes.dialogTitle),
                        message = getResourceProvider().getString(R.StringRes.profileSavedMessage),
                        type = DialogData.DialogType.Info,
                    )
                )
            )
        }


    }

    /**
     * No-op hook given the username current at save time, changed or not.
     */
    open fun onUsernameSaved(username: String) {}
}

/*
 * Backs a profile editing screen. It collects the stored customer record into an editable form
 * held in profileStateFlow, and it validates each field edit to decide whether Save is enabled. It
 * pushes changes to AccountRepository on save and on picture upload or removal. A second state
 * flow, eventsFlow, carries picture dialogs and one-off results that the screen reacts to and then
 * clears with acknowledgeEvent. The private customerInfo snapshot is set only by initProfile's
 * collection, and the change checks compare the form against it.
 */
package app.profile.edit

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import account.repository.AccountRepository
import app.customer.CustomerInfo
import app.customer.UpdateCustomerRequest
import app.profile.views.ImageState
import app.profile2.ProfilePictureAction
import app.profile2.ProfileEditState
import localization.ResourceIds
import alerts.AlertUi
import dialog.DialogState
import fielddata.ActionUrl
import app.usecase.utils.ValidateInputFieldUseCase
import validation.FieldType
import validation.ValidationResult
import app.bitmap.BitmapUtils
import app.utils.image.ImageLoaderUtils
import di.support.InjectableMember
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import viewmodel.BaseSharedViewModel

open class BaseEditProfileViewModel @InjectableMember constructor(
    private val accountRepository: AccountRepository,
    private val validateInputFieldUseCase: ValidateInputFieldUseCase,
    private val bitmapUtils: BitmapUtils,
    private val imageLoaderUtils: ImageLoaderUtils
) : BaseSharedViewModel() {

    /**
     * Stays Idle until the first customer record arrives; every edit handler returns early while
     * it is not Data, which also guarantees customerInfo has been assigned before they read it.
     */
    private val _profileState = MutableStateFlow<ProfileEditState>(ProfileEditState.Idle)
    val profileStateFlow: StateFlow<ProfileEditState> get() = _profileState

    /**
     * Being a StateFlow, it keeps the last action, and re-emitting a value equal to the current
     * one is not delivered again; removePicture relies on reading this retained value.
     */
    private val _events = MutableStateFlow<ProfilePictureAction>(ProfilePictureAction.Dismiss)
    val eventsFlow: StateFlow<ProfilePictureAction> get() = _events


    /**
     * Reading it before the first emission of observeCustomerInfo throws, so
     * onUsernameFocusChange, isUsernameChanged and differsFromCustomerInfo must only run once the
     * form has data.
     */
    private lateinit var customerInfo: CustomerInfo

    /**
     * Runs after the state flows above are initialised, because property initialisers declared
     * before this block execute first.
     */
    init {
        initProfile()
    }

    /**
     * Subclass hook, called only after a picture upload returns without throwing and before the
     * success alert is emitted.
     */
    open fun onProfileUpdated() {}

    // True when the field holds a non-blank value without a validation error
    private fun isEmptyField(field: ActionUrl): Boolean {
        return !field.value.isBlank() && field.error == null
    }

    /**
     * Returns the validator's message for Invalid results and null for every other result.
     */
    private fun validateField(value: String, fieldType: FieldType): String? {
        val result = validateInputFieldUseCase.validate(value, fieldType)
        return if (result is ValidationResult.Invalid) result.message else null
    }

    fun onFirstNameChange(value: String) {
        val current = _profileState.value as? ProfileEditState.Data ?: return

        viewModelScope.launch {
            val error = validateField(value, FieldType.FIRST_NAME)
            // A blank value keeps no error on the field itself, but the raw error is still passed
            // on; for example an empty first name that fails validation shows no message yet
            // leaves Save disabled.
            updateState(current.copy(firstName = ActionUrl(value, error.takeIf { !value.isBlank() })), error)
        }
    }

    /**
     * Shows the picked bitmap at once, then evicts the cached remote image under the shared key so
     * a later load fetches the new upload.
     */
    fun onImageSelected(bitmap: Bitmap) {
        acknowledgeEvent()
        val current = _profileState.value as? ProfileEditState.Data ?: return
        // Emits the Dismiss first, so the picker dialog closes even when the state is not Data and
        // the upload is skipped.
        runSafely(scope = viewModelScope) {
            _profileState.emit(current.copy(picture = ImageState.Local(bitmap, true)))
            imageLoaderUtils.evict("profile_picture_key")
            val encoded = bitmapUtils.toBytes(bitmap)
            accountRepository.uploadProfilePicture(encoded)
            onProfileUpdated()
            _events.emit(
                ProfilePictureAction.ImageUpdated(
                    alertUI = AlertUi(
                        title = resourceProvider.getString(ResourceIds.ToastIds.alertTitle),
                        message = resourceProvider.getString(ResourceIds.ToastIds.pictureUpdatedMessage)
                    )
                )
            )
        }
    }

    fun onImageSelectionError() {
        viewModelScope.launch {
            Throwable("Image selection error").processError()
        }
    }

    fun onLastNameChange(value: String) {
        val current = _profileState.value as? ProfileEditState.Data ?: return
        viewModelScope.launch {
            val error = validateField(value, FieldType.LAST_NAME)
            updateState(current.copy(lastName = ActionUrl(value, error.takeIf { !value.isBlank() })), error)
        }
    }

    fun onPhoneChange(value: String) {
        val current = _profileState.value as? ProfileEditState.Data ?: return
        viewModelScope.launch {
            val error = validateField(value, FieldType.PHONE)
            updateState(current.copy(phone = ActionUrl(value, error.takeIf { !value.isBlank() })), error)
        }
    }

    fun onPictureClick() {
        viewModelScope.launch {
            // isSet is false while the state is Idle or the picture is Empty, and true for a Local
            // or Remote image.
            _events.emit(
                ProfilePictureAction.UpdatePicture(
                    isSet = _profileState.value.let {
                        val image = (it as? ProfileEditState.Data)?.picture
                        image != null && image != ImageState.Empty
                    }
                )
            )
        }
    }

    fun onRemovePictureClick() {
        viewModelScope.launch {
            _events.emit(
                ProfilePictureAction.RemoveImageConfirmation(
                    isLoading = false
                )
            )
        }
    }

    fun onSaveClick() {
        val current = _profileState.value as? ProfileEditState.Data ?: return

        runSafely(scope = viewModelScope) {
            // Signals the refresh before any repository call.
            uiEventFlow.emit(DialogState.ProfileRefreshEvent)

            // The request carries first name, last name and phone only, although an email
            // difference alone also triggers it.
            if (differsFromCustomerInfo(current = current)) {
                accountRepository.updateCustomer(
                    UpdateCustomerRequest(
                        current.firstName.value,
                        current.lastName.value,
                        current.phone.value
                    )
                )
            }
            // Evaluated before updateUsername, while customerInfo still holds the stored username.
            val usernameChanged = isUsernameChanged(current = current)
            // With a null username, neither updateUsername nor onSaveUsername runs; with one
            // present, onSaveUsername runs even when it is unchanged.
            current.username?.value?.let { username ->
                if (usernameChanged) {
                    accountRepository.updateUsername(username = username)
                }
                onSaveUsername(username)

            }
            // Reached only if every earlier repository call returned, and then followed by the
            // saved alert.
            onSaveFinished(usernameChanged = usernameChanged)
            uiEventFlow.emit(
                DialogState.Success(
                    alert = AlertUi(
                        title = resourceProvider.getString(ResourceIds.ToastIds.alertTitle),
                        message = resourceProvider.getString(ResourceIds.ToastIds.profileSavedMessage)
                    )
                )
            )
        }
    }

    fun onUsernameChange(value: String) {
        val current = _profileState.value as? ProfileEditState.Data ?: return
        viewModelScope.launch {
            val error = validateField(value, FieldType.USERNAME)
            updateState(current.copy(username = ActionUrl(value, error.takeIf { !value.isBlank() })), error)
        }
    }

    fun onUsernameFocusChange() {
        // Validated customers get no Close event.
        if (customerInfo.isValidated) return
        viewModelScope.launch {
            _events.emit(ProfilePictureAction.Close)
        }
    }

    open fun onSaveUsername(username: String) {

    }

    open fun onSaveFinished(usernameChanged: Boolean) {

    }

    fun removePicture() {
        // Proceeds only while the retained event is the confirmation set by onRemovePictureClick;
        // after a Dismiss or any other action the call does nothing.
        if (_events.value !is ProfilePictureAction.RemoveImageConfirmation) return
        runSafely(
            scope = viewModelScope,
            errorHandled = {
                _events.emit(ProfilePictureAction.RemoveImageConfirmation(isLoading = false))
                false
            }
        ) {
            _events.emit(ProfilePictureAction.RemoveImageConfirmation(isLoading = true))
            accountRepository.removePicture()
            imageLoaderUtils.evict("profile_picture_key")

            // The state is re-read here rather than captured earlier, so edits made during the
            // removal request are kept.
            val current = _profileState.value as? ProfileEditState.Data
            current?.let {
                _profileState.emit(
                    current.copy(picture = ImageState.Empty)
                )
            }
            _events.emit(
                ProfilePictureAction.ImageUpdated(
                    alertUI = AlertUi(
                        title = resourceProvider.getString(ResourceIds.ToastIds.alertTitle),
                        message = resourceProvider.getString(ResourceIds.ToastIds.pictureRemovedMessage)
                    )
                )
            )
        }
    }

    /**
     * Compares the form value with the stored username; a null form username counts as changed
     * whenever the stored one is non-null.
     */
    fun isUsernameChanged(current: ProfileEditState.Data): Boolean {
        return current.username?.value != customerInfo.username
    }


    fun acknowledgeEvent() {
        viewModelScope.launch {
            _events.emit(ProfilePictureAction.Dismiss)
        }
    }

    fun onGalleryClick() {
        viewModelScope.launch {
            _events.emit(ProfilePictureAction.Retry)
        }
    }

    fun onCameraClick() {
        viewModelScope.launch {
            _events.emit(ProfilePictureAction.Confirm)
        }
    }

    /**
     * Save is enabled only when the triggering field is valid, all required fields are filled, and
     * something differs from the stored record. For example, with the stored first name Ann,
     * typing Anna with no error and every field filled gives differsFromCustomerInfo true, so the
     * button turns on; typing Ann back turns it off.
     */
    suspend fun updateState(
        current: ProfileEditState.Data,
        error: String?
    ) {
        _profileState.emit(
            current.copy(
                isBtnEnabled =
                    error == null && isEmptyProfile(current) &&
                            (
                                    differsFromCustomerInfo(current) ||
                                            isUsernameChanged(current)
                                    )
            )
        )
    }

    /**
     * Requires non-blank, error-free first name, last name, email and username, and a missing
     * username counts as false; the phone is not checked here.
     */
    fun isEmptyProfile(current: ProfileEditState.Data): Boolean {
        return isEmptyField(current.firstName) &&
                isEmptyField(current.lastName) &&
                isEmptyField(current.email) && current.username?.let { isEmptyField(it) }?: false
    }

    fun differsFromCustomerInfo(current: ProfileEditState.Data): Boolean {
        // Any one of the four field values that differs from the stored record is enough to return
        // true.
        return !(current.firstName.value == customerInfo.firstName &&
                current.lastName.value == customerInfo.lastName &&
                current.email.value == customerInfo.email &&
                current.phone.value == customerInfo.phone)
    }

    fun initProfile() {
        viewModelScope.launch {
            // onEach assigns customerInfo before collect builds the form, so the change checks
            // always see the record behind the form currently shown. An upstream error goes to
            // processError and ends the collection.
            accountRepository.observeCustomerInfo()
                .onEach { customerInfo = it }
                .catch { it.processError() }
                .collect { customerInfo ->
                    val current = _profileState.value as? ProfileEditState.Data
                    // A bitmap picked locally is carried into the Remote image so the screen keeps
                    // showing it while the new URL loads.
                    val localImageBitmap = (current?.picture as? ImageState.Local)?.bitmap

                    // Every emission rebuilds the whole form from the server values and resets
                    // isBtnEnabled to false, so any unsaved edits are replaced when customer info
                    // changes.
                    _profileState.emit(
                        ProfileEditState.Data(
                            picture = if (customerInfo.profilePictureUrl.isBlank())
                                ImageState.Empty
                            else ImageState.Remote(
                                url = customerInfo.profilePictureUrl,
                                bitmap = localImageBitmap,
                                cacheKey = "profile_picture_key"
                            ),
                            initials = customerInfo.initials,
                            username = ActionUrl(
                                value = customerInfo.username,
                                error = null,
                                isEditable = !customerInfo.isValidated
                            ),
                            firstName = ActionUrl(
                                value = customerInfo.firstName
                            ),
                            lastName = ActionUrl(
                                value = customerInfo.lastName
                            ),
                            email = ActionUrl(
                                value = customerInfo.email
                            ),
                            phone = ActionUrl(
                                value = customerInfo.phone
                            ),
                            isBtnEnabled = false
                        )
                    )
                }
        }
    }
}

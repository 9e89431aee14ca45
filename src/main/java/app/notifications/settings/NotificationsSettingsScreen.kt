/*
 * Renders a notification settings screen with one switch row and one action row, and wires them to
 * a view model. NotificationsSettingsScreen collects three state flows from the model, passes the
 * settings state and a loading flag into the stateless NotificationsSettingsContent, and then
 * shows dialogs based on the current event and UI event. The switch never changes settings itself:
 * a tap opens the system notification settings, so its checked value only follows
 * settingsStateData. Unsubscribing takes two steps: the action row asks the model for a
 * confirmation event, and the dialog's confirm button starts the unsubscribe.
 */
package app.notifications.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evsara.admin.R
import com.evsara.admin.presentation.ui.account.notifications.NotificationsSettingsViewModel
import com.evsara.shared.presentation.ui.common.viewmodel.injectViewModel
import alerts.WarningAlert
import app.fullscreen.ScrollableToolbarScreen
import app.texts.autoSizeText
import app.transition.appClickable
import app.transition.findActivity
import app.transition.openNotificationSettingsOrDetails
import app.ui.colorpicker.AlertDialog
import app.ui.colorpicker.AlertDialogButton
import dialog.DialogState
import settings.NotificationsEvent
import settings.NotificationsSettingsState
import ui.indicators.LoadingIndicator
import ui.styles2.appColors
import ui.styles2.appDimens
import ui.styles2.appSizes
import ui.styles2.appTypography
import ui.styles2.spacing

/**
 * Action row with a fixed height of 50dp, so showing or hiding the loading indicator at its end
 * never changes the row's height.
 */
@Composable
private fun NotificationsSettingsButtonLayout(
    text: String,
    isLoading: Boolean,
    onClick: () -> Unit,
) {
    Row(
        Modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(
                MaterialTheme.appColors.surface,
                RoundedCornerShape(MaterialTheme.appDimens.cornerRadius)
            )
            .padding(horizontal = MaterialTheme.spacing.medium)
            .appClickable(onClick = remember(onClick) { { onClick() } }),
        verticalAlignment = Alignment.CenterVertically) {

        autoSizeText(
            text = text,
            color = ActionTextColor,
            style = MaterialTheme.appTypography.body,
        )

        // The weighted spacer takes all free width, pushing the indicator and the trailing gap to
        // the right edge.
        Spacer(Modifier.weight(1f))

        // When not loading, only the trailing spacer follows the flexible spacer, so the row shows
        // just its text.
        if (isLoading) {
            LoadingIndicator(
                true,
                color = MaterialTheme.appColors.primary,
                size = MaterialTheme.appSizes.indicator.size,
            )
        }
        Spacer(Modifier.width(MaterialTheme.spacing.small))
    }
}

/**
 * Toggle row with no local state: the Switch shows the caller's checked value and reports taps
 * through onCheckedChange, so it only flips when the caller's state changes.
 */
@Composable
private fun NotificationsSettingsToggleLayout(
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {

    Row(
        modifier= Modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(
                MaterialTheme.appColors.surface,
                RoundedCornerShape(MaterialTheme.appDimens.cornerRadius)
            )
            .padding(horizontal = MaterialTheme.spacing.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        autoSizeText(
            text = text,
            color = MaterialTheme.appColors.textPrimary,
            style = MaterialTheme.appTypography.body,
        )

        // The flexible spacer pushes the switch to the right, and the fixed spacer after it keeps
        // a minimum gap when the text fills the row.
        Spacer(modifier = Modifier.weight(1f))
        Spacer(modifier = Modifier.width(MaterialTheme.spacing.small))

        // The unchecked border is transparent, so an unchecked switch is drawn with only its track
        // and thumb colours.
        val colors = SwitchDefaults.colors(
            checkedThumbColor = MaterialTheme.appColors.primary,
            checkedTrackColor = MaterialTheme.appColors.primary.copy(alpha = .6f),
            uncheckedTrackColor = MaterialTheme.appColors.disabled,
            uncheckedThumbColor = MaterialTheme.appColors.onDisabled,
            uncheckedBorderColor = Color.Transparent,
        )
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = colors,
        )
        Spacer(modifier = Modifier.width(MaterialTheme.spacing.small))
    }
}

/**
 * Stateless content shared by the real screen and the preview; all behaviour comes from the passed
 * callbacks and flags.
 */
@Composable
fun NotificationsSettingsContent(
    viewState: NotificationsSettingsState,
    isLoading: Boolean,
    onMessageNotificationSettingClick: (Boolean) -> Unit,
    onUnsubscribeFromAllChatNotificationsClick: () -> Unit,
) {
    ScrollableToolbarScreen(
        title = stringResource(id = R.string.NotificationsSettings_Title),
    ) { padding ->
        Column(
            Modifier
                .fillMaxSize()
                .padding(
                    start = MaterialTheme.spacing.medium,
                    end = MaterialTheme.spacing.medium,
                    // Keeps the content below the toolbar
                    top = padding.calculateTopPadding() + MaterialTheme.spacing.medium,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            NotificationsSettingsToggleLayout(
                text = stringResource(id = R.string.NotificationsSettings_MessagesSettingsTitle),
                checked = viewState.messagesEnabled,
                onCheckedChange = onMessageNotificationSettingClick
            )

            Spacer(Modifier.height(MaterialTheme.spacing.medium))

            // The same isLoading flag drives the spinner, but the row stays clickable while
            // loading.
            NotificationsSettingsButtonLayout(
                text = stringResource(id = R.string.NotificationsSettings_UnsubscribeChatsTitle),
                isLoading = isLoading,
                onClick = onUnsubscribeFromAllChatNotificationsClick,
            )
        }
    }
}

/**
 * Preview with fixed state and empty callbacks, so no view model is needed.
 */
@Preview
@Composable
private fun NotificationsSettingsPreview() {
    NotificationsSettingsContent(
        viewState = NotificationsSettingsState(
            messagesEnabled = true,
        ), false, onMessageNotificationSettingClick = { }, { }
    )
}

@Composable
fun NotificationsSettingsScreen(
    model: NotificationsSettingsViewModel = injectViewModel(),
) {
    // Each collectAsState triggers recomposition whenever its flow emits, which re-evaluates the
    // loading flag and both dialog checks below.
    val viewState by model.settingsStateData.collectAsState()
    val viewEvent by model.eventStateData.collectAsState()
    val uiEvent by model.uiEvents.collectAsState()
    // findActivity can yield null here, and the callback then uses a safe call, so a tap on the
    // switch does nothing without an activity.
    val activity = LocalContext.current.findActivity()

    NotificationsSettingsContent(
        viewState = viewState,
        isLoading = viewEvent is NotificationsEvent.UnsubscribeChatsEvent,
        onMessageNotificationSettingClick = {
            activity?.openNotificationSettingsOrDetails()
        },
        onUnsubscribeFromAllChatNotificationsClick = { model.onUnsubscribeChatToken() }
    )

    // The confirmation dialog stays composed for as long as viewEvent is
    // UnsubscribeChatTokenEvent; Cancel calls acknowledgeEvent and confirm calls
    // unsubscribeFromChatsNotifications.
    when (viewEvent) {
        NotificationsEvent.UnsubscribeChatTokenEvent -> {
            AlertDialog(
                title = stringResource(id = R.string.NotificationsSettings_UnsubscribeChatsTitle),
                confirmButton = AlertDialogButton(
                    text = stringResource(id = R.string.NotificationsSettings_UnsubscribeChatsDialogPositiveBtn),
                    onClick = { model.unsubscribeFromChatsNotifications() }
                ),
                dismissButton = AlertDialogButton(
                    text = stringResource(id = R.string.General_Cancel),
                    onClick = model::acknowledgeEvent
                )
            )
        }
        else -> Unit
    }

    // The explicit cast is needed because a delegated property such as uiEvent cannot be smart
    // cast after the is check.
    when (uiEvent) {
        is DialogState.ErrorDialog -> WarningAlert(
            ui = (uiEvent as DialogState.ErrorDialog).alert,
            onDismiss = { model.acknowledgeGeneralEvent() }
        )
        else -> Unit // No dialog
    }
}

/*
 * Shows the account menu as a column of tappable rows above the app version, which comes from the
 * view model's state. Personal details and notifications call the lambdas the caller passes in.
 * Log out hands its click to the view model; the logOut call itself is made only in the effect
 * that watches the view model's events, and that effect acknowledges the event afterwards.
 */
package com.evsara.admin.presentation.ui.account.menu

import accountmenu.AccountEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.transition.appClickable
import app.viewmodel.hiltViewModel
import com.evsara.admin.R
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.spacing

/**
 * The account menu: personal details, notification settings, the app's version and log out.
 * Logging out clears the session, which takes the app back to sign-in.
 */
@Composable
fun AccountMenuScreen(
    onPersonalDetailsClick: () -> Unit,
    onNotificationsClick: () -> Unit,
    viewModel: AccountMenuViewModel = hiltViewModel(),
) {
    val state by viewModel.getUiState().collectAsState()
    val event by viewModel.getEvents().collectAsState()
    // Keyed on the event value, so the block runs again each time the events flow holds a
    // different value; any event other than LogoutClick is ignored here.
    LaunchedEffect(event) {
        if (event == AccountEvent.LogoutClick) {
            viewModel.logOut()
            // Acknowledging comes after logOut, so the event is cleared only once the logout call
            // has returned.
            viewModel.acknowledgeEvent()
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.appColors.background)
            .statusBarsPadding()
            .padding(MaterialTheme.spacing.medium),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
    ) {
        Text(stringResource(R.string.Home_Menu_AccountTitle), style = MaterialTheme.appTypography.body, color = MaterialTheme.appColors.onBackground)
        AccountMenuRow(stringResource(R.string.PersonalDetails_Title), onPersonalDetailsClick)
        AccountMenuRow(stringResource(R.string.NotificationsSettings_Title), onNotificationsClick)
        // Unlike the other rows, this one calls the view model rather than a caller lambda, so the
        // logout path never depends on the navigation code.
        AccountMenuRow(stringResource(R.string.Account_LogOut), viewModel::onLogoutClick)
        Text(state.appVersion, style = MaterialTheme.appTypography.body, color = MaterialTheme.appColors.secondaryText)
    }
}

/**
 * The row fills the width, so the whole line is the tap target, and the padding comes after
 * appClickable so it sits inside the clickable area.
 */
@Composable
private fun AccountMenuRow(text: String, onClick: () -> Unit) {
    Text(
        text = text,
        style = MaterialTheme.appTypography.body,
        color = MaterialTheme.appColors.primaryText,
        modifier = Modifier
            .fillMaxWidth()
            .appClickable(onClick = onClick)
            .padding(vertical = MaterialTheme.spacing.small),
    )
}

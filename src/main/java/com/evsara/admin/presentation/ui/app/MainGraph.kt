/*
 * Registers the signed-in navigation graph under Screen.SignedIn.route and starts it on a splash
 * destination that immediately asks the account holder to go Home. Single screens are added as
 * composable destinations. Chat, feed, payments and GPS flows are attached as nested graphs, and
 * each is given a navigator built from the account holder, its navController, or the feed
 * navigator passed in. The account menu's two navigation lambdas are the account holder's own
 * methods.
 */
package com.evsara.admin.presentation.ui.app

import account.AccountHolder
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.splash.layout.SplashLayout
import app.callback.Callbacks
import app.gps.navigation.NavControllerGpsNavigator
import app.gps.navigation.buildGpsGraph
import app.spin.option.LoadingState
import chat.navigation.chatGraph
import app.notifications.settings.NotificationsSettingsScreen
import app.ui.personaldetails.PersonalDetailsScreen
import com.evsara.admin.presentation.ui.account.menu.AccountMenuScreen
import brasavio.navigation.PaymentsHolder
import brasavio.navigation.paymentsGraph
import deeplink.ChatHolder
import feed.navigation.FeedNavigator
import feed.navigation.feedGraph
import screen.Screen
import ui.styles2.primaryColor
import torvavel.VersionHolder
import ui.home.HomeScreen
import update.UpdateHolder

/**
 * The signed-in graph: the splash opens it and hands over to Home. The other parts' screens join
 * here on the routes their code names.
 */
fun NavGraphBuilder.mainGraph(
    accountHolder: AccountHolder,
    updateHolder: UpdateHolder,
    versionHolder: VersionHolder,
    feedNavigator: FeedNavigator,
    chatHolder: ChatHolder,
) {
    navigation(startDestination = Screen.SignedIn.Splash.route, route = Screen.SignedIn.route) {
        composable(Screen.SignedIn.Splash.route) {
            // The splash here shows only a loading state with an empty message, and its last
            // callback does nothing.
            SplashLayout(LoadingState.Loading(""), false, primaryColor, Color.White, {})
            // Keyed on Unit, so toHome runs once when the splash enters composition and not on
            // later recompositions.
            LaunchedEffect(Unit) { accountHolder.toHome() }
        }
        composable(Screen.SignedIn.Home.route) {
            HomeScreen(homeNavigator = accountHolder)
        }
        chatGraph(chatHolder, accountHolder)
        // feedNavigator fills both roles: the common navigator and the feed-specific one.
        feedGraph(commonNavigator = feedNavigator, navigator = feedNavigator)
        composable(Screen.SignedIn.Account.route) {
            AccountMenuScreen(onPersonalDetailsClick = accountHolder::toPersonalDetails, onNotificationsClick = accountHolder::toNotificationsSettings)
        }
        paymentsGraph(PaymentsHolder(accountHolder.navController))
        // The map and photo screens go back when their work is done or dropped.
        buildGpsGraph(
            navigator = NavControllerGpsNavigator(accountHolder.navController),
            commonNavigator = object : Callbacks {
                // Accepting and rejecting lead to the same navigation, a single step back, so the
                // GPS screens' outcome does not change where the app goes next.
                override fun onReject() = accountHolder.back()
                override fun onAccept() = accountHolder.back()
            },
        )
        composable(Screen.SignedIn.PersonalDetails.route) {
            PersonalDetailsScreen()
        }
        composable(Screen.SignedIn.NotificationsSettings.route) {
            NotificationsSettingsScreen()
        }
    }
}

package com.evsara.admin.presentation.ui.app

import account.AccountHolder
import acknowledgement.AcknowledgeState
import alerts.AlertHost
import alerts.AlertUi
import alerts.WarningAlert
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.view.WindowCompat
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.evsara.shared.presentation.ui.common.viewmodel.lazyViewModel
import config.AppConfigRepoHolder
import dagger.hilt.android.AndroidEntryPoint
import deeplink.ChatHolder
import deeplink.DeepLinkRouter
import feed.navigation.FeedNavigator
import app.gps.navigation.NavControllerGpsNavigator
import logging.AppLogger
import app.permission.SystemPermission
import screen.ErrorNavigator
import screen.Screen
import session.SessionHolder
import ui.styles2.setPrimaryColor
import ui.styles2.AppTheme
import ui.styles2.primaryColor
import update.UpdateHolder
import torvavel.VersionHolder
import onboarding.onBoardingGraph

@AndroidEntryPoint(ComponentActivity::class)
class AppActivity : Hilt_AppActivity(), AlertHost {

    val viewModel: AppViewModel by lazyViewModel()
    private val alertState = mutableStateOf<AlertUi?>(null)
    /**
     * Registered at construction because activity result launchers must exist before the activity
     * is started.
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result: ActivityResult ->
        AppLogger.log("App update completed")
    }

    override fun showAlert(alertUI: AlertUi) {
        alertState.value = alertUI
    }

    @Composable
    fun DeepLinkHandler(deepLinkRouter: DeepLinkRouter) {
        with(viewModel) {
            val deepLinkAction by getDeepLinkFlow().collectAsState()
            // The acknowledge call runs only while the state is Acknowledged; the router argument
            // is not read here.
            if (deepLinkAction is AcknowledgeState.Acknowledged) {
                acknowledgeDeepLinkEvent()
            }
        }
    }

    @OptIn(ExperimentalMaterialNavigationApi::class)
    @Composable
    fun NavigationContainer(startScreen: Screen) {
        val navController = rememberNavController()
        val bottomSheetNavigator = rememberBottomSheetNavigator()
        // Must be registered before NavHost builds the graphs so bottom-sheet destinations
        // resolve.
        navController.navigatorProvider.addNavigator(bottomSheetNavigator)
        // Each holder is keyed on navController so it is rebuilt if the controller instance
        // changes.
        val appConfigRepoHolder = remember(navController) { AppConfigRepoHolder(navController = navController) }
        val sessionHolder = remember(navController) { SessionHolder(navController = navController) }
        val navControllerGpsNavigator = remember(navController) { NavControllerGpsNavigator(navController = navController) }
        val accountHolder = remember(navController) { AccountHolder(navController = navController) }
        val versionHolder = remember(navController) { VersionHolder(navController) }
        val feedNavigator = remember(navController) { FeedNavigator(navController = navController) }
        val chatHolder = remember(navController) { ChatHolder(navController = navController) }
        val updateHolder = remember(navController) { UpdateHolder(navController = navController) }
        val errorNavigator = remember(navController) { ErrorNavigator(navController = navController) }

        // Composed before NavHost so login changes redirect between the onboarding and signed-in
        // graphs.
        SessionUpdatesHandler(navController = navController)

        NavHost(
            navController = navController,
            startDestination = startScreen.route
        ) {
            onBoardingGraph(
                sessionHolder = sessionHolder,
                navControllerGpsNavigator = navControllerGpsNavigator,
                errorNavigator = errorNavigator,
                enterTransition = OnBoardingEnterTransition,
                exitTransition = OnBoardingExitTransition
            )
            mainGraph(
                accountHolder = accountHolder,
                updateHolder = updateHolder,
                versionHolder = versionHolder,
                feedNavigator = feedNavigator,
                chatHolder = chatHolder
            )
        }

        // The alert is drawn over the navigation host; dismissing clears the state so showAlert
        // can post the next one.
        alertState.value?.let { alertUI ->
            WarningAlert(
                ui = alertUI,
                onDismiss = { alertState.value = null }
            )
        }

        DeepLinkHandler(deepLinkRouter = chatHolder)
    }

    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    fun NotificationPermissionHandler(onGranted: () -> Unit) {
        // Setup notification permission state for Android 13+ (API level 33)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Only the first permission of the NOTIFICATIONS group is requested.
            val permissionState: PermissionState = rememberPermissionState(
                permission = SystemPermission.NOTIFICATIONS.permissions.first()
            )
            // Handle permission status and provide appropriate callbacks
            if (permissionState.status.isGranted) {
                // Runs on every recomposition while the permission stays granted, so onGranted
                // should tolerate repeated calls.
                onGranted()
            } else if (!permissionState.status.shouldShowRationale) {
                // Keyed on Unit so the request launches once per composition of this branch, not
                // on every recomposition.
                LaunchedEffect(Unit) {
                    permissionState.launchPermissionRequest()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Enable edge-to-edge display
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setPrimaryColor(color = primaryColor)

        // The extra may be absent, in which case null is passed through.
        viewModel.handleChatDeeplink(
            chatDeeplinkUrl = intent?.getStringExtra(CHAT_CHANNEL_ID_KEY)
        )

        // Initialize Compose UI
        setContent {
            AppTheme {
                NavigationContainerRoot(activity = this)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Handles chat links that arrive while the activity already exists; the new intent is
        // read, not getIntent().
        viewModel.handleChatDeeplink(
            chatDeeplinkUrl = intent?.getStringExtra(CHAT_CHANNEL_ID_KEY)
        )
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume so an interrupted update flow can restart; the launcher result is
        // only logged.
        viewModel.resumeAppUpdateIfRequired(launcher)
    }

    @Composable
    fun SessionUpdatesHandler(navController: NavController) {
        // Null until the flow emits, so no navigation happens before the login state is known.
        val loggedInStateFlow by viewModel.getLoggedInStateFlow().collectAsState(initial = null)
        loggedInStateFlow?.let { isLoggedIn ->
            val currentRoute =
                navController.currentBackStackEntry?.destination?.route
            // Logged in goes to the signed-in graph and pops onboarding; logged out goes to the
            // onboarding start and pops the signed-in graph.
            val (targetRoute, excludeRoute) = if (isLoggedIn) {
                Screen.SignedIn.route to Screen.OnBoarding.route
            } else {
                Screen.OnBoarding.Start.route to Screen.SignedIn.route
            }
            // The splash screen already belongs to the signed-in graph, so no navigation is needed from it
            if (currentRoute != targetRoute && (currentRoute != Screen.SignedIn.Splash.route || targetRoute != Screen.SignedIn.route)) {
                // Popping the excluded graph inclusively keeps back navigation from returning to
                // the other session state.
                navController.navigate(
                    targetRoute,
                    NavOptions.Builder().setPopUpTo(excludeRoute, inclusive = true).build()
                )
            }
        }
    }

    companion object {
        private const val CHAT_CHANNEL_ID_KEY = "CHAT_CHANNEL_ID_KEY"

        fun createIntent(context: Context, chatChannelId: String? = null): Intent {
            return Intent(context, AppActivity::class.java).apply {
                // The extra is omitted when no channel is given, so the activity reads null.
                if (chatChannelId != null) {
                    putExtra(CHAT_CHANNEL_ID_KEY, chatChannelId)
                }
            }
        }
    }

}

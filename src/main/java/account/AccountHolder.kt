package account

import androidx.navigation.NavHostController
import app.callback.GpsRoutes
import app.callback.PaymentRoutes
import app.callback.Routes
import app.navigation.HomeNavigator
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import hostcontext.HostContextDataHolder
import logging.AppLogger
import screen.Screen

/**
 * Account navigation of the signed-in graph: the splash hands over to Home, and Home's menu opens
 * each job's graph. A job whose graph has not joined the signed-in graph yet (or whose route no code
 * names yet) is logged and not opened.
 */
class AccountHolder(val navController: NavHostController) : HomeNavigator {
    /**
     * Splash is popped with inclusive set, so Back from Home does not return to the splash.
     */
    fun toHome() {
        navController.navigate(Screen.SignedIn.Home.route) {
            popUpTo(Screen.SignedIn.Splash.route) { inclusive = true }
        }
    }

    /**
     * Each menu entry passes a label for the log and its route, which may be null.
     */
    override fun toFeed(facilityId: Int) = open("feed", Routes.Feed(facilityId).route)

    // GPS opens on the host Home last selected (HostContextDataHolder, a Hilt singleton this holder reaches through HostContextEntryPoint).
    override fun toGps() = open("gps", GpsRoutes.Graph.Home(EntryPointAccessors.fromApplication(navController.context, HostContextEntryPoint::class.java).hostContext().getHostContext().id).route)

    override fun toBrasaVio(facilityId: Int) = open("brasavio", PaymentRoutes.BrasaVio(facilityId).route)

    override fun toChatChooser() = open("chat chooser", Routes.Chat.Chooser.route)

    override fun toChat(facilityId: Int) = open("chat", Routes.Chat(facilityId).route)

    override fun toYards(facilityId: Int) = open("yards", PaymentRoutes.YardsScan(facilityId).route)

    override fun toMarketingLinks(facilityId: Int) = open("marketing links", PaymentRoutes.MarketingLinks(facilityId).route)

    override fun toAccount() = open("account", Screen.SignedIn.Account.route)

    fun toPersonalDetails() = open("personal details", Screen.SignedIn.PersonalDetails.route)

    fun toNotificationsSettings() = open("notification settings", Screen.SignedIn.NotificationsSettings.route)

    override fun back() {
        // The Boolean popBackStack returns, false when nothing was popped, is ignored.
        navController.popBackStack()
    }

    /** Opens [route]; a job with no route named yet, or a route the graph does not hold yet, is only logged. */
    private fun open(job: String, route: String?) {
        if (route == null) return AppLogger.log("Home: no route is named for $job yet")
        // NavController.navigate throws IllegalArgumentException for a route the graph does not
        // hold; catching it turns a tap on an unready job into a log line instead of a crash.
        try {
            navController.navigate(route)
        } catch (e: IllegalArgumentException) {
            AppLogger.log("Home: the $job destination is not in the signed-in graph yet (${e.message})")
        }
    }
}

/** How AccountHolder, which Hilt does not build, reaches the host Home selected. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface HostContextEntryPoint {
    /**
     * Read through the application context, so each call reaches the singleton component's holder.
     */
    fun hostContext(): HostContextDataHolder
}

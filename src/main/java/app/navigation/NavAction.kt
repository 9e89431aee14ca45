/*
 * Closed set of navigation requests: bare objects for Back, Dismiss and the chat chooser, and data
 * classes carrying a facility id, a menu item kind with host id, hosts to choose from, or an
 * alert. Being sealed, a when over NavAction can be exhaustive.
 */
package app.navigation

import alerts.AlertUi

sealed interface NavAction {
    object Back : NavAction

    object Dismiss : NavAction

    /**
     * Being a data object, its toString prints just its name, unlike Back and Dismiss.
     */
    data object ToChatChooser : NavAction

    data class ToChat(
        val facilityId: Int,
    ) : NavAction

    /**
     * A Home menu item was clicked: open the job of that kind on the given host.
     */
    data class Navigate(
        val kind: MenuItem.Kind,
        val hostId: Int,
    ) : NavAction

    data class ToFeed(
        val facilityId: Int,
    ) : NavAction

    data class ToYards(
        val facilityId: Int,
    ) : NavAction

    data class ToGps(
        val facilityId: Int,
    ) : NavAction

    data class ToMarketingLinks(
        val facilityId: Int,
    ) : NavAction

    data class ToBrasaVio(
        val facilityId: Int,
    ) : NavAction

    data class SelectHost(
        val hosts: List<HostViewData>,
    ) : NavAction

    data class Error(
        val alertUI: AlertUi,
    ) : NavAction
}

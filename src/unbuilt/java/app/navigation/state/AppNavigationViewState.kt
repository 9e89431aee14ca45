package app.navigation.state

import navgraph.EndRoundData

/**
 * Holds the destination the navigation graph starts from, typed as EndRoundData.
 */
data class AppNavigationViewState(
    val graphStartDestination: EndRoundData
)

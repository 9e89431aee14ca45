package deeplink

import androidx.navigation.NavHostController

/** Chat navigation of the signed-in graph; chat destinations join the graph with the chat part. */
class ChatHolder(val navController: NavHostController) : DeepLinkRouter

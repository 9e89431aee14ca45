// Stands in for the backend's facility info as the Home menu reads it (the /mobileapi/admin/v1/
// facility/{ID}/AdminFacility/GetFacilityInfo answer with its BrasaVio, Yards and chat settings),
// the host's unread chat count (AdminIntegration/GetChatUnreadCount) and the push token's
// unregistration (AdminIntegration/UnregisterPushNotificationToken), which can't be had here.
// Registered once from BackendStandIn's init.
package backend

import okhttp3.mockwebserver.MockResponse

/** A facility's features that decide its Home menu: BrasaVio (with its name), Yards and the chat level. */
class FacilityFeatures(var brasaVioEnabled: Boolean, var brasaVioName: String, var yardsEnabled: Boolean, var chatLevel: Int)

class HomeEndpoints(private val standIn: BackendStandIn) {
    /** Per facility id; a facility without an entry has every feature off. */
    val features = java.util.concurrent.ConcurrentHashMap<Int, FacilityFeatures>()

    /** Unread chat messages per host id; a host without an entry has none. */
    val unreadChats = java.util.concurrent.ConcurrentHashMap<Int, Int>()

    /** The push tokens the backend sends chat messages to; unregistering removes one. */
    val pushTokens: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    init {
        features[101] = FacilityFeatures(brasaVioEnabled = true, brasaVioName = "Pine Cash", yardsEnabled = true, chatLevel = 1)
        features[102] = FacilityFeatures(brasaVioEnabled = false, brasaVioName = "", yardsEnabled = false, chatLevel = 0)
        standIn.handle("AdminFacility") { c -> facilityInfo(c) }
        unreadChats[101] = 7
        // Other parts answer other AdminIntegration methods: those calls pass on to their handler.
        val integration = standIn.handler("AdminIntegration")
        standIn.handle("AdminIntegration") { c -> integration(c) ?: integration?.answer(c) }
    }

    private fun facilityInfo(c: BackendStandIn.Call): MockResponse? {
        if (c.rest.firstOrNull() != "GetFacilityInfo") return null
        val id = c.pathIds.lastOrNull() ?: return standIn.error(400, 4, "No facility id")
        if (id !in c.account!!.facilityIds) return standIn.error(403, 17, "No access to this facility")
        val f = standIn.facilities[id] ?: return standIn.error(404, 33, "Facility not found")
        val on = features[id] ?: FacilityFeatures(false, "", false, 0)
        return standIn.ok(mapOf("FacilityId" to f.id, "Name" to f.name, "Latitude" to f.latitude, "Longitude" to f.longitude,
            "IANATimeZone" to f.timezone, "FacilitySearchName" to f.name.lowercase(),
            "Courses" to f.courses.map { mapOf("Id" to it.id, "Name" to it.name, "Par" to it.par, "Yards" to it.yards, "HasGPS" to 1) },
            "BrasaVioEnabled" to on.brasaVioEnabled, "BrasaVioName" to on.brasaVioName,
            "DisableYards" to !on.yardsEnabled, "FacilityChatLevel" to on.chatLevel,
            // The BrasaVio locations and collectors the payments part keeps (PaymentsEndpoints).
            "BrasaVioLocations" to standIn.paymentsEndpoints.locations[id].orEmpty().map { (k, v) -> mapOf("Id" to k, "Name" to v) },
            "BrasaVioCollectedBys" to standIn.paymentsEndpoints.collectors[id].orEmpty().map { (k, v) -> mapOf("Id" to k, "Name" to v) },
            "GetStreamKey" to ChatEndpoints.STREAM_API_KEY))
    }

    private fun integration(c: BackendStandIn.Call): MockResponse? = when (c.rest.firstOrNull()) {
        "GetChatUnreadCount" -> {
            val id = (c.body["entityId"] as? Number)?.toInt() ?: return standIn.error(400, 4, "No entity id")
            standIn.ok(unreadChats[id] ?: 0)
        }
        "UnregisterPushNotificationToken" -> {
            val token = c.body["PushNotificationToken"] as? String ?: return standIn.error(400, 4, "No token")
            pushTokens.remove(token)
            standIn.ok(emptyMap<String, Any>())
        }
        else -> null
    }
}

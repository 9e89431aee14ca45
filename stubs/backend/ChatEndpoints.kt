// Stands in for the backend's chat side, which can't be had here: AdminIntegration/GetChatUserToken
// (the Stream Chat token of a host's chat admin user, signed for the chat service stand-in in
// stubs/io/getstream), AdminIntegration/SavePushNotificationToken (a device's token for chat pushes) and the customer search under facility/{ID} or agg/{ID}/AdminCustomer/Search,
// whose customers are chat users as the real backend keeps them. Registered once from
// BackendStandIn's init.
package backend

import io.getstream.chat.android.client.ChatService
import io.getstream.chat.android.models.User
import okhttp3.mockwebserver.MockResponse

class ChatEndpoints(private val standIn: BackendStandIn) {
    class Customer(val id: Int, val firstName: String, val lastName: String, val username: String,
                   val guid: String, val email: String, val hostIds: List<Int>)

    /** Customers by id; a customer is found from the facilities and aggregators in hostIds. */
    val customers = java.util.concurrent.ConcurrentHashMap<Int, Customer>()

    init {
        addCustomer(Customer(5001, "Jamie", "Fairway", "jfair", "6f1c2a52-5001-4e7a-9d1e-1c0ffee05001", "jamie@example.org", listOf(101, 201)))
        addCustomer(Customer(5002, "Morgan", "Birdie", "mbirdie", "6f1c2a52-5002-4e7a-9d1e-1c0ffee05002", "morgan@example.org", listOf(101)))
        addCustomer(Customer(5003, "Casey", "Eagle", "ceagle", "6f1c2a52-5003-4e7a-9d1e-1c0ffee05003", "casey@example.org", listOf(102, 201)))
        standIn.handle("AdminIntegration") { c -> integration(c) }
        standIn.handle("AdminCustomer") { c -> search(c) }
    }

    /** Adds a customer and, as the backend does, their chat user (id = customer guid). */
    fun addCustomer(customer: Customer) {
        customers[customer.id] = customer
        ChatService.upsertUser(User(id = customer.guid, name = "${customer.firstName} ${customer.lastName}"))
    }

    private fun integration(c: BackendStandIn.Call): MockResponse? {
        if (c.rest.firstOrNull() == "SavePushNotificationToken") {
            val token = c.body["PushNotificationToken"] as? String ?: return standIn.error(400, 4, "PushNotificationToken is required")
            // The backend now sends this host's chat messages to the token (HomeEndpoints unregisters it).
            standIn.homeEndpoints.pushTokens += token
            return standIn.ok(emptyMap<String, Any>())
        }
        if (c.rest.firstOrNull() != "GetChatUserToken") return null
        val entityId = (c.body["entityId"] as? Number)?.toInt() ?: return standIn.error(400, 4, "entityId is required")
        val entityType = (c.body["entityType"] as? Number)?.toInt() ?: return standIn.error(400, 4, "entityType is required")
        val account = c.account!!
        val (hostName, allowed) = when (entityType) {
            FACILITY -> standIn.facilities[entityId]?.name to (entityId in account.facilityIds)
            AGGREGATOR -> standIn.aggregators[entityId]?.name to (entityId in account.aggregatorIds)
            else -> return standIn.error(400, 4, "Unknown entity type $entityType")
        }
        if (hostName == null) return standIn.error(404, 33, "Host not found")
        if (!allowed) return standIn.error(403, 17, "No access to this host")
        val chatUserId = chatAdminUserId(entityId, entityType)
        ChatService.upsertUser(User(id = chatUserId, name = hostName))
        return standIn.ok(mapOf("Token" to ChatService.createToken(chatUserId)))
    }

    private fun search(c: BackendStandIn.Call): MockResponse? {
        if (c.rest.firstOrNull() != "Search") return null
        val hostId = c.pathIds.lastOrNull() ?: return standIn.error(400, 4, "No host id")
        val account = c.account!!
        if (hostId !in account.facilityIds && hostId !in account.aggregatorIds) return standIn.error(403, 17, "No access to this host")
        val query = (c.body["Query"] as? String)?.trim()?.lowercase().orEmpty()
        val found = customers.values.filter { hostId in it.hostIds }
            .filter { query.isEmpty() || listOf(it.firstName, it.lastName, "${it.firstName} ${it.lastName}", it.username, it.email).any { f -> f.lowercase().contains(query) } }
            .sortedBy { it.id }
        return standIn.ok(mapOf("Customers" to found.map {
            mapOf("CustomerDataId" to it.id, "FirstName" to it.firstName, "LastName" to it.lastName, "Username" to it.username,
                "CustomerGuid" to it.guid, "ProfilePicture" to "", "Status" to 1, "EmailAddress" to it.email)
        }, "YardsInfo" to null))
    }

    companion object {
        /** entityType numbers of GetChatUserToken: HostType's order (facility, aggregator). */
        const val FACILITY = 0
        const val AGGREGATOR = 1

        /** The chat service app's key that every host's info carries (GetStreamKey). */
        const val STREAM_API_KEY = "evsara-chat-stand-in"

        /** The chat user that speaks for a host: one per facility and per aggregator. */
        fun chatAdminUserId(entityId: Int, entityType: Int): String =
            if (entityType == AGGREGATOR) "aggregator-$entityId" else "facility-$entityId"
    }
}

// Stands in for the product's backend (the /mobileapi/admin/v1/ HTTP API), which can't be had here:
// a small HTTP server on loopback (okhttp3 MockWebServer) whose Dispatcher computes every answer
// from the in-memory state below (accounts, hosts, sessions). Each path group has one handler;
// feature parts add theirs with handle("Group", ...) in their own file.
package backend

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class BackendStandIn {
    class Account(val email: String, var password: String, val firstName: String, val lastName: String,
                  val facilityIds: List<Int>, val aggregatorIds: List<Int>, val feedIds: List<Int>)
    class Course(val id: Int, val name: String, val par: Int, val yards: Int)
    class Facility(val id: Int, val name: String, val timezone: String, val latitude: Double, val longitude: Double,
                   val courses: MutableList<Course>)
    class Host(val id: Int, val name: String, val timezone: String)

    /** The state every answer is computed from. */
    val accounts = ConcurrentHashMap<String, Account>()
    val facilities = ConcurrentHashMap<Int, Facility>()
    val aggregators = ConcurrentHashMap<Int, Host>()
    val feeds = ConcurrentHashMap<Int, Host>()
    val sessions = ConcurrentHashMap<String, Account>()
    var minimumVersion = 1
    var optionalVersion = 1

    /** One request as a handler sees it: the path below the group, the JSON body, the signed-in account. */
    class Call(val method: String, val rest: List<String>, val pathIds: List<Int>, val body: Map<String, Any?>, val account: Account?)

    /** A handler answers with [ok] or [error]; it gets the call and returns null for a path it does not serve. */
    fun interface Handler { fun answer(call: Call): MockResponse? }

    private val handlers = ConcurrentHashMap<String, Handler>()
    /** The GPS group's state (holes, driving ranges), for tests to read. */
    lateinit var gps: GpsEndpoints
        private set
    /** The feed group's state (posts, giveaways), for tests to read. */
    lateinit var feed: FeedEndpoints
        private set
    private val publicGroups = mutableSetOf("AdminAccount/Login", "AppVersion")
    private val moshi = Moshi.Builder().build()
    private val mapAdapter = moshi.adapter<Map<String, Any?>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
    private val server = MockWebServer()

    init {
        seed()
        handle("AdminAccount") { c -> accountHandler(c) }
        handle("AppVersion") { c -> if (c.rest.firstOrNull() == "GetVersionInfo") ok(mapOf("AndroidMinVersion" to minimumVersion, "AndroidOptionalVersion" to optionalVersion)) else null }
        handle("AdminFacility") { c -> facilityHandler(c) }
        handle("AdminAggregator") { c -> hostHandler(c, aggregators, "AggregatorId", "GetAggregatorInfo") }
        val feedEndpoints = FeedEndpoints(this)
        feed = feedEndpoints
        handle("AdminFeed") { c -> hostHandler(c, feeds, "Id", "GetFeedInfo") ?: feedEndpoints.feed(c) }
        handle("AdminGiveaway") { c -> feedEndpoints.giveaway(c) }
        handle("AdminIntegration") { c -> feedEndpoints.share(c) }
        gps = GpsEndpoints(this)
        ChatEndpoints(this)
    }
    val paymentsEndpoints = PaymentsEndpoints(this)
    // After the parts it passes AdminIntegration calls on to (its own methods first).
    val homeEndpoints = HomeEndpoints(this)

    /** Adds a handler of a path group (the segment before the method name, e.g. "AdminFeed"); a later one is
     *  asked first and hands on to the earlier ones when it answers null. */
    fun handle(group: String, handler: Handler) {
        val earlier = handlers[group]
        handlers[group] = if (earlier == null) handler else Handler { c -> handler.answer(c) ?: earlier.answer(c) }
    }

    /** The handler a path group has now, for a part that answers some of the group's methods and passes on the rest. */
    fun handler(group: String): Handler? = handlers[group]

    /** Starts the server on loopback and returns its base URL (http://127.0.0.1:PORT/) for the app's setting. */
    fun start(): String {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = route(request)
        }
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0)
        return server.url("/").toString()
    }

    fun shutdown() = server.shutdown()

    // Paths look like /mobileapi/admin/v1/[scope/ID/]Group/Method
    private fun route(request: RecordedRequest): MockResponse {
        val segments = request.requestUrl?.pathSegments ?: return error(404, 33, "Not found")
        if (segments.take(3) != listOf("mobileapi", "admin", "v1")) return error(404, 33, "Not found")
        val tail = segments.drop(3)
        val groupIndex = tail.indexOfFirst { handlers.containsKey(it) }
        if (groupIndex < 0) return error(404, 33, "Not found")
        val group = tail[groupIndex]
        val rest = tail.drop(groupIndex + 1)
        val token = request.getHeader("Authorization")?.removePrefix("Bearer ")?.trim()
        val account = token?.let { sessions[it] }
        if (account == null && publicGroups.none { it == group || it == "$group/${rest.firstOrNull()}" }) {
            return error(401, 17, "Unauthorized")
        }
        val text = request.body.readUtf8()
        val body = if (text.isBlank()) emptyMap() else runCatching { mapAdapter.fromJson(text) }.getOrNull() ?: return error(400, 4, "Malformed request")
        val query = request.requestUrl?.let { u -> u.queryParameterNames.associateWith { n -> u.queryParameter(n)?.let { it.toIntOrNull() ?: it } } }.orEmpty()
        val call = Call(request.method ?: "GET", rest, tail.take(groupIndex).mapNotNull { it.toIntOrNull() }, query + body, account)
        return handlers.getValue(group).answer(call) ?: error(404, 33, "Not found")
    }

    private fun accountHandler(c: Call): MockResponse? = when (c.rest.firstOrNull()) {
        "Login" -> {
            val account = accounts[(c.body["Username"] as? String)?.lowercase()]
            if (account == null || account.password != c.body["Password"]) {
                error(400, 17, "The email or password is incorrect")
            } else {
                val token = UUID.randomUUID().toString()
                sessions[token] = account
                ok(mapOf("CustomerGuid" to UUID.nameUUIDFromBytes(account.email.toByteArray()).toString(), "AuthentificationToken" to token))
            }
        }
        "GetUserInfo" -> c.account!!.let { a ->
            ok(mapOf("FirstName" to a.firstName, "LastName" to a.lastName, "Email" to a.email,
                "Facilities" to a.facilityIds.mapNotNull { facilities[it] }.map { mapOf("FacilityId" to it.id, "FacilityName" to it.name) },
                "Aggregators" to a.aggregatorIds.mapNotNull { aggregators[it] }.map { mapOf("Id" to it.id, "Name" to it.name) },
                "Feeds" to a.feedIds.mapNotNull { feeds[it] }.map { mapOf("Id" to it.id, "Name" to it.name) }))
        }
        "Logout" -> { sessions.values.removeAll { it === c.account }; ok(emptyMap<String, Any>()) }
        else -> null
    }

    private fun facilityHandler(c: Call): MockResponse? {
        if (c.rest.firstOrNull() != "GetFacilityInfo") return null
        val id = c.pathIds.lastOrNull() ?: return error(400, 4, "No facility id")
        if (id !in c.account!!.facilityIds) return error(403, 17, "No access to this facility")
        val f = facilities[id] ?: return error(404, 33, "Facility not found")
        return ok(mapOf("FacilityId" to f.id, "Name" to f.name, "Latitude" to f.latitude, "Longitude" to f.longitude,
            "IANATimeZone" to f.timezone, "FacilitySearchName" to f.name.lowercase(),
            "Courses" to f.courses.map { mapOf("Id" to it.id, "Name" to it.name, "Par" to it.par, "Yards" to it.yards, "HasGPS" to 1) }))
    }

    private fun hostHandler(c: Call, hosts: Map<Int, Host>, idKey: String, method: String): MockResponse? {
        if (c.rest.firstOrNull() != method) return null
        val id = c.pathIds.lastOrNull() ?: return error(400, 4, "No id")
        val owned = if (hosts === feeds) c.account!!.feedIds else c.account!!.aggregatorIds
        val h = hosts[id]?.takeIf { id in owned } ?: return error(404, 33, "Not found")
        val info = mapOf(idKey to h.id, "Name" to h.name, "IANATimeZone" to h.timezone)
        // The feed host's answer nests its fields under "FeedInfo" (FeedInfoDto); the aggregator's is flat.
        return ok(if (hosts === feeds) mapOf("FeedInfo" to info) else info)
    }

    fun ok(body: Any): MockResponse = MockResponse().setResponseCode(200)
        .setHeader("Content-Type", "application/json").setBody(moshi.adapter(Any::class.java).toJson(body))

    fun error(code: Int, number: Int, description: String): MockResponse = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json")
        .setBody(moshi.adapter(Any::class.java).toJson(mapOf("Error" to mapOf("Number" to number, "Description" to description))))

    // The seed data the README describes.
    private fun seed() {
        facilities[101] = Facility(101, "Pine Hollow Golf Club", "America/Chicago", 41.88, -87.63,
            mutableListOf(Course(1011, "North", 72, 6810), Course(1012, "South", 70, 6420)))
        facilities[102] = Facility(102, "Lakeside Links", "America/Chicago", 42.05, -87.68,
            mutableListOf(Course(1021, "Championship", 72, 7020)))
        aggregators[201] = Host(201, "Lakes Region Golf", "America/Chicago")
        feeds[301] = Host(301, "Pine Hollow News", "America/Chicago")
        accounts["admin@example.org"] = Account("admin@example.org", "fairway-42", "Alex", "Admin",
            listOf(101, 102), listOf(201), listOf(301))
    }
}

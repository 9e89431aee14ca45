// Stands in for the backend's BrasaVio payment, Yards order and marketing link endpoints
// (/mobileapi/admin/v1/facility/{ID}/AdminBrasaVio|AdminYards|AdminIntegration/...), which can't be had here.
// Every answer is computed from the in-memory state below; a golfer paying a request (done on the golfer's
// app, outside this one) is [payByCode].
package backend

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class PaymentsEndpoints(private val backend: BackendStandIn) {
    /** Status codes as the app's payment mapper reads them. */
    companion object {
        const val PENDING = 0
        const val COMPLETED = 1
        const val REFUNDED = 2
        const val ORDER_PENDING = 0
        const val ORDER_COMPLETED = 1
        val DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
    }

    class Payment(val facilityId: Int, val id: Int, val locationId: Int, val collectedById: Int, val amount: Double,
                  val note: String, val lookupCode: String, val createdAt: Instant) {
        var status = PENDING
        var tipAmount = 0.0
        var customerFirstName = ""
        var customerLastName = ""
    }
    class Order(val facilityId: Int, val number: Int, val code: String, val name: String, val quantity: Int,
                val yardCost: Int, val description: String, val createdAt: Instant) { var status = ORDER_PENDING }
    class Link(val type: Int, val title: String, val url: String)

    /** Per facility: BrasaVio locations and who collects (id to name). */
    val locations = ConcurrentHashMap<Int, Map<Int, String>>()
    val collectors = ConcurrentHashMap<Int, Map<Int, String>>()
    val payments = ConcurrentHashMap<Int, Payment>()
    val orders = ConcurrentHashMap<String, Order>()
    val links = ConcurrentHashMap<Int, List<Link>>()
    private val nextPaymentId = AtomicInteger(5001)

    init {
        locations[101] = mapOf(1 to "Pro Shop", 2 to "Snack Bar")
        collectors[101] = mapOf(11 to "Alex Admin", 12 to "Sam Starter")
        locations[102] = mapOf(3 to "Clubhouse")
        collectors[102] = mapOf(13 to "Alex Admin")
        orders["4821"] = Order(101, 7001, "4821", "Sleeve of balls", 1, 1500, "Three premium balls", Instant.parse("2026-05-01T14:00:00Z"))
        orders["3307"] = Order(101, 7002, "3307", "Bucket of range balls", 2, 400, "Large bucket", Instant.parse("2026-05-02T09:30:00Z"))
        links[1011] = listOf(Link(1, "Book a tee time", "https://example.org/pine-hollow/north/book"),
            Link(2, "Course tour", "https://example.org/pine-hollow/north/tour"))
        links[1012] = listOf(Link(1, "Book a tee time", "https://example.org/pine-hollow/south/book"))
        backend.handle("AdminBrasaVio") { c -> brasaVio(c) }
        backend.handle("AdminYards") { c -> yards(c) }
        backend.handle("AdminIntegration") { c -> integration(c) }
    }

    /** The golfer pays the request whose QR code holds [lookupCode]; false when no pending request has it. */
    fun payByCode(lookupCode: String, tip: Double = 0.0, firstName: String = "Pat", lastName: String = "Golfer"): Boolean {
        val p = payments.values.firstOrNull { it.lookupCode == lookupCode && it.status == PENDING } ?: return false
        p.tipAmount = tip; p.customerFirstName = firstName; p.customerLastName = lastName; p.status = COMPLETED
        return true
    }

    private fun facilityOf(c: BackendStandIn.Call): Int? =
        c.pathIds.lastOrNull()?.takeIf { it in c.account!!.facilityIds && backend.facilities.containsKey(it) }

    private fun paymentOf(facilityId: Int, body: Map<String, Any?>): Payment? =
        (body["PaymentId"] as? Number)?.toInt()?.let { payments[it] }?.takeIf { it.facilityId == facilityId }

    private fun brasaVio(c: BackendStandIn.Call) = facilityOf(c)?.let { f ->
        when (c.rest.firstOrNull()) {
            "GetPayments" -> {
                val location = (c.body["LocationId"] as? Number)?.toInt()
                backend.ok(mapOf("Payments" to payments.values.filter { it.facilityId == f && (location == null || it.locationId == location) }
                    .sortedByDescending { it.createdAt }.map { json(it) }))
            }
            "GetPayment" -> paymentOf(f, c.body)?.let { backend.ok(json(it)) } ?: backend.error(404, 33, "Payment not found")
            "MakePayment" -> {
                val amount = (c.body["Amount"] as? Number)?.toDouble()
                val location = (c.body["LocationId"] as? Number)?.toInt()
                val collector = (c.body["CollectedById"] as? Number)?.toInt()
                when {
                    amount == null || amount <= 0.0 -> backend.error(400, 4, "The amount must be more than zero")
                    location == null || locations[f]?.containsKey(location) != true -> backend.error(400, 4, "Unknown location")
                    collector == null || collectors[f]?.containsKey(collector) != true -> backend.error(400, 4, "Unknown collector")
                    else -> {
                        val id = nextPaymentId.getAndIncrement()
                        val p = Payment(f, id, location, collector, amount, c.body["Note"] as? String ?: "",
                            "BV-$f-$id", Instant.now())
                        payments[id] = p
                        backend.ok(json(p))
                    }
                }
            }
            "RefundPayment" -> paymentOf(f, c.body)?.let { p ->
                if (p.status != COMPLETED) backend.error(400, 4, "Only a paid payment can be refunded")
                else { p.status = REFUNDED; backend.ok(json(p)) }
            } ?: backend.error(404, 33, "Payment not found")
            "DeletePayment" -> paymentOf(f, c.body)?.let { p ->
                if (p.status != PENDING) backend.error(400, 4, "Only a pending payment can be deleted")
                else { payments.remove(p.id); backend.ok(emptyMap<String, Any>()) }
            } ?: backend.error(404, 33, "Payment not found")
            else -> null
        }
    } ?: backend.error(403, 17, "No access to this facility")

    private fun json(p: Payment): Map<String, Any?> {
        val zone = ZoneId.of(backend.facilities[p.facilityId]?.timezone ?: "UTC")
        return mapOf("PaymentId" to p.id, "LocationId" to p.locationId, "LocationName" to locations[p.facilityId]?.get(p.locationId),
            "CollectedById" to p.collectedById, "CollectedByName" to collectors[p.facilityId]?.get(p.collectedById),
            "CreatedDateTime" to DATE.format(p.createdAt.atZone(zone)), "Note" to p.note, "LookupCode" to p.lookupCode,
            "Status" to p.status, "Amount" to p.amount, "TipAmount" to p.tipAmount,
            "CustomerFirstName" to p.customerFirstName, "CustomerLastName" to p.customerLastName)
    }

    private fun yards(c: BackendStandIn.Call) = facilityOf(c)?.let { f ->
        when (c.rest.firstOrNull()) {
            "CompleteRedemption" -> {
                val order = orders[c.body["Code"] as? String]?.takeIf { it.facilityId == f }
                when {
                    order == null -> backend.error(404, 33, "No order has this code")
                    order.status == ORDER_COMPLETED -> backend.error(400, 4, "This order was already completed")
                    else -> {
                        order.status = ORDER_COMPLETED
                        val zone = ZoneId.of(backend.facilities[f]?.timezone ?: "UTC")
                        backend.ok(mapOf("Item" to mapOf("OrderNumber" to order.number, "OrderStatus" to order.status,
                            "OrderDate" to DATE.format(order.createdAt.atZone(zone)), "Quantity" to order.quantity,
                            "Name" to order.name, "YardCost" to order.yardCost, "CashCost" to 0.0, "Code" to order.code,
                            "Description" to order.description, "Redeemed" to true, "Image" to null)))
                    }
                }
            }
            else -> null
        }
    } ?: backend.error(403, 17, "No access to this facility")

    private fun integration(c: BackendStandIn.Call) = if (c.rest.firstOrNull() != "GetLinks") null else facilityOf(c)?.let { f ->
        when (c.rest.firstOrNull()) {
            "GetLinks" -> {
                val courseIds = backend.facilities[f]!!.courses.map { it.id }
                backend.ok(mapOf("Links" to courseIds.flatMap { id ->
                    links[id].orEmpty().map { mapOf("CourseId" to id, "Type" to it.type, "Title" to it.title, "Url" to it.url) }
                }))
            }
            else -> null
        }
    } ?: backend.error(403, 17, "No access to this facility")
}

// Stands in for the backend's GPS group (/mobileapi/admin/v1/facility/{ID}/AdminGps/...): holes with their tee-box,
// green and pin-placement locations, hole pictures, driving ranges and their flags. Every answer is computed from
// the in-memory state below; bodies use the keys of the app's gps DTOs (networkservice/gps/dto).
package backend

import java.util.concurrent.atomic.AtomicInteger

class GpsEndpoints(private val standIn: BackendStandIn) {
    class Spot(val id: Int, var type: Int, var name: String, var latitude: Double, var longitude: Double, var updatedAt: String)
    class TeeBox(val id: Int, val teeBoxId: Int, val name: String, var latitude: Double, var longitude: Double)
    class Hole(val id: Int, val courseId: Int, val number: Int, var pinPlacement: Int, var updatedAt: String,
               val teeBoxes: MutableList<TeeBox>, val greens: MutableList<Spot>, val pictures: MutableList<String>)
    class Flag(val id: Int, var name: String, var color: String, var latitude: Double, var longitude: Double)
    class Range(val id: Int, val name: String, val flags: MutableList<Flag>)

    private val ids = AtomicInteger(9000)
    val holes = mutableMapOf<Int, Hole>()
    val ranges = mutableMapOf<Int, MutableList<Range>>()
    private var clock = 0

    init {
        // Each seeded course gets 18 holes, each with two tee boxes placed along the facility's longitude
        // and no green location yet; each facility gets one driving range without flags.
        standIn.facilities.values.forEach { f ->
            f.courses.forEach { c ->
                (1..18).forEach { n ->
                    val id = c.id * 100 + n
                    holes[id] = Hole(id, c.id, n, 0, "", mutableListOf(
                        TeeBox(ids.incrementAndGet(), 1, "Back", f.latitude + n * 0.001, f.longitude),
                        TeeBox(ids.incrementAndGet(), 2, "Front", f.latitude + n * 0.001 + 0.0002, f.longitude)),
                        mutableListOf(), mutableListOf())
                }
            }
            ranges[f.id] = mutableListOf(Range(f.id * 10 + 1, "Main Range", mutableListOf()))
        }
        standIn.handle("AdminGps") { c -> answer(c) }
    }

    private fun now(): String = "2026-01-01T10:%02d:00".format((clock++) % 60)

    private fun answer(c: BackendStandIn.Call) = synchronized(this) {
        val facilityId = c.pathIds.lastOrNull() ?: return@synchronized standIn.error(400, 4, "No facility id")
        if (facilityId !in c.account!!.facilityIds) return@synchronized standIn.error(404, 33, "Facility not found")
        val courseIds = standIn.facilities[facilityId]?.courses?.map { it.id }.orEmpty()
        fun hole(): Hole? = holes[(c.body["HoleId"] as? Number)?.toInt()]?.takeIf { it.courseId in courseIds }
        fun num(key: String) = (c.body[key] as? Number)?.toDouble()
        when (c.rest.firstOrNull()) {
            "GetHoleDetails" -> {
                val courseId = (c.body["CourseId"] as? Number)?.toInt()
                    ?: return@synchronized standIn.error(400, 4, "No course id")
                if (courseId !in courseIds) return@synchronized standIn.error(404, 33, "Course not found")
                standIn.ok(mapOf("Holes" to holes.values.filter { it.courseId == courseId }.sortedBy { it.number }.map(::holeBody)))
            }
            "SetHoleGps" -> {
                val h = hole() ?: return@synchronized standIn.error(404, 33, "Hole not found")
                val lat = num("Latitude"); val lng = num("Longitude")
                if (lat == null || lng == null) return@synchronized standIn.error(400, 4, "No location")
                val type = (c.body["GpsType"] as? Number)?.toInt() ?: 0
                val gpsId = (c.body["GpsId"] as? Number)?.toInt()
                val teeBox = h.teeBoxes.firstOrNull { it.id == gpsId }
                h.updatedAt = now()
                if (teeBox != null) {
                    teeBox.latitude = lat; teeBox.longitude = lng
                    return@synchronized standIn.ok(mapOf("HoleGPS" to mapOf("Id" to teeBox.id, "Type" to type,
                        "Name" to teeBox.name, "Latitude" to lat, "Longitude" to lng, "UpdatedAt" to h.updatedAt), "Success" to true))
                }
                // A green position holds one location per type unless an id names the one to move.
                val spot = h.greens.firstOrNull { if (gpsId != null) it.id == gpsId else it.type == type }
                    ?: Spot(ids.incrementAndGet(), type, "", lat, lng, h.updatedAt).also { h.greens += it }
                spot.type = type; spot.latitude = lat; spot.longitude = lng; spot.updatedAt = h.updatedAt
                (c.body["Name"] as? String)?.let { spot.name = it }
                standIn.ok(mapOf("HoleGPS" to spotBody(spot), "Success" to true))
            }
            "DeleteHoleGps" -> {
                val gpsId = (c.body["GpsId"] as? Number)?.toInt()
                val h = holes.values.firstOrNull { it.courseId in courseIds && it.greens.any { s -> s.id == gpsId } }
                    ?: return@synchronized standIn.error(404, 33, "Location not found")
                h.greens.removeAll { it.id == gpsId }
                h.updatedAt = now()
                standIn.ok(mapOf("Success" to true))
            }
            "UpdateTeeBox" -> {
                val id = (c.body["Id"] as? Number)?.toInt()
                val t = holes.values.filter { it.courseId in courseIds }.flatMap { it.teeBoxes }.firstOrNull { it.id == id }
                    ?: return@synchronized standIn.error(404, 33, "Tee box not found")
                t.latitude = num("Latitude") ?: t.latitude; t.longitude = num("Longitude") ?: t.longitude
                standIn.ok(mapOf("Success" to true))
            }
            "UpdateHole" -> {
                val h = hole() ?: return@synchronized standIn.error(404, 33, "Hole not found")
                (c.body["PinPlacement"] as? Number)?.let { h.pinPlacement = it.toInt() }
                (c.body["Pictures"] as? List<*>)?.let { list ->
                    h.pictures.clear()
                    list.mapNotNull { it as? Map<*, *> }.sortedBy { (it["Order"] as? Number)?.toInt() ?: 0 }
                        .mapNotNullTo(h.pictures) { it["Url"] as? String }
                }
                h.updatedAt = now()
                standIn.ok(mapOf("Success" to true))
            }
            "RemovePinPlacement" -> {
                val h = hole() ?: return@synchronized standIn.error(404, 33, "Hole not found")
                h.pinPlacement = 0
                standIn.ok(mapOf("Success" to true))
            }
            "AddHolePicture" -> {
                val h = hole() ?: return@synchronized standIn.error(404, 33, "Hole not found")
                // The app's Moshi sends the picture's bytes as a JSON array of numbers; a base64 string is taken too.
                val picture = c.body["Picture"]
                if ((picture as? String).isNullOrEmpty() && (picture as? List<*>).isNullOrEmpty()) return@synchronized standIn.error(400, 4, "No picture")
                val url = "https://pictures.example.org/holes/${h.id}/${ids.incrementAndGet()}.jpg"
                val order = ((c.body["Order"] as? Number)?.toInt() ?: h.pictures.size).coerceIn(0, h.pictures.size)
                h.pictures.add(order, url)
                standIn.ok(mapOf("PictureUrl" to url))
            }
            "RemoveHolePicture" -> {
                val h = hole() ?: return@synchronized standIn.error(404, 33, "Hole not found")
                if (!h.pictures.remove(c.body["PictureUrl"] as? String)) return@synchronized standIn.error(404, 33, "Picture not found")
                standIn.ok(mapOf("Success" to true))
            }
            "GetDrivingRanges" -> standIn.ok(mapOf("DrivingRanges" to ranges[facilityId].orEmpty().map { r ->
                mapOf("SolriNoId" to r.id, "Name" to r.name, "SolriNoGPS" to r.flags.map(::flagBody))
            }))
            "UpsertSolriNoGps" -> {
                val r = ranges[facilityId].orEmpty().firstOrNull { it.id == (c.body["SolriNoId"] as? Number)?.toInt() }
                    ?: return@synchronized standIn.error(404, 33, "Driving range not found")
                val lat = num("Latitude"); val lng = num("Longitude")
                if (lat == null || lng == null) return@synchronized standIn.error(400, 4, "No location")
                val gpsId = (c.body["SolriNoGpsId"] as? Number)?.toInt()
                val flag = r.flags.firstOrNull { it.id == gpsId }
                    ?: Flag(ids.incrementAndGet(), "", "", lat, lng).also { r.flags += it }
                flag.name = c.body["Name"] as? String ?: flag.name
                flag.color = c.body["Color"] as? String ?: flag.color
                flag.latitude = lat; flag.longitude = lng
                standIn.ok(mapOf("SolriNoGPS" to flagBody(flag), "Success" to true))
            }
            "DeleteSolriNoGps" -> {
                val gpsId = (c.body["SolriNoGpsId"] as? Number)?.toInt()
                val removed = ranges[facilityId].orEmpty().any { r -> r.flags.removeAll { it.id == gpsId } }
                if (removed) standIn.ok(mapOf("Success" to true)) else standIn.error(404, 33, "Flag not found")
            }
            else -> null
        }
    }

    private fun spotBody(s: Spot) = mapOf("Id" to s.id, "Type" to s.type, "Name" to s.name,
        "Latitude" to s.latitude, "Longitude" to s.longitude, "UpdatedAt" to s.updatedAt)

    private fun flagBody(f: Flag) = mapOf("SolriNoGpsId" to f.id, "Name" to f.name, "Color" to f.color,
        "Latitude" to f.latitude, "Longitude" to f.longitude)

    private fun holeBody(h: Hole) = mapOf("HoleId" to h.id, "HoleNumber" to h.number, "PinPlacement" to h.pinPlacement,
        "UpdatedAt" to h.updatedAt.ifEmpty { null },
        "TeeBoxLocation" to h.teeBoxes.map { mapOf("Id" to it.id, "TeeBoxId" to it.teeBoxId, "Name" to it.name,
            "Latitude" to it.latitude, "Longitude" to it.longitude) },
        "GreensLocations" to h.greens.map(::spotBody), "Pictures" to h.pictures)
}

// Part of the backend replacement (see Backend.kt): the map paths, route geometry between a
// booking's stops (the encoded polyline the map draws), the pickup ETA from the nearest vehicle on
// duty, the driver states of the vehicles near a position, the trip tokens the app's token service
// hands the consumer SDK, and Fleet Engine's trip resource for a booking (its status, stops, vehicle
// position, remaining route, distance and ETA), which the consumer SDK follows with such a token.
// Vehicles come on duty and move by placeVehicle() and are given a booking by assign(), as the
// fleet side would.
package backend

import com.google.gson.JsonObject
import kotlin.math.ceil
import kotlin.math.roundToInt

class MapsArea : Area() {
    /** Vehicles on duty: id to (latitude, longitude). */
    val vehicles = LinkedHashMap<String, Pair<Double, Double>>()

    /** Booking id to the id of the vehicle serving it. */
    val assignments = HashMap<String, String>()

    /** Trip tokens issued: token to the trip it reads and its expiry (epoch milliseconds). */
    val tripTokens = HashMap<String, Pair<String, Long>>()

    /** How long a trip token lasts. */
    var tripTokenLifetimeMillis = 60 * 60 * 1000L

    /** Average town speed that ETAs assume, in metres a second (30 km/h). */
    var speedMetresPerSecond = 30_000.0 / 3600

    init {
        post("/v1/geo/route/path") { call ->
            val body = call.json()
            val stops = listOfNotNull(body.getAsJsonObject("origin") ?: Reply.bad("origin is required")) +
                (body.get("waypoints")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject } ?: emptyList()) +
                (body.getAsJsonObject("destination") ?: Reply.bad("destination is required"))
            Reply.ok(jsonOf("encodedPolyline" to encodePolyline(stops.map(::point))))
        }
        get("/v1/eta/pickup") { call ->
            val lat = call.query("latitude")?.toDoubleOrNull() ?: Reply.bad("latitude is required")
            val lng = call.query("longitude")?.toDoubleOrNull() ?: Reply.bad("longitude is required")
            Reply.ok(jsonOf("duration" to (etaMinutes(lat, lng) ?: Reply.notFound("Vehicle nearby"))))
        }
        // The vehicles on duty nearest a position, nearest first: busy while serving a booking not
        // yet finished, else available; the status and limit the app may ask for narrow the list.
        get("/v1/driver-states") { call ->
            val lat = call.query("latitude")?.toDoubleOrNull() ?: Reply.bad("latitude is required")
            val lng = call.query("longitude")?.toDoubleOrNull() ?: Reply.bad("longitude is required")
            val bookings = backend.area<BookingArea>()
            val busy = assignments.filterKeys { bookings.bookings[it]?.let { b -> b.str("status") !in bookings.finished } == true }.values
            Reply.ok(vehicles.entries.sortedBy { (_, p) -> ConfigArea.distanceMetres(p.first, p.second, lat, lng) }
                .map { (id, p) -> Triple(id, if (id in busy) "busy" else "available", p) }
                .filter { (_, status, _) -> call.query("status").let { it == null || it == status } }
                .take(call.query("limit")?.toIntOrNull() ?: vehicles.size)
                .map { (id, status, p) -> jsonOf("driverId" to id, "driverStatus" to jsonOf("status" to status), "driverLocation" to latLng(p)) }
                .toJson())
        }
        // A token for the signed-in user's own trip (the trip id is the booking's).
        get("/v1/consumer-sdk/trips/{trip}/token") { call ->
            val booking = backend.area<BookingArea>().bookings[call.param("trip")]?.takeIf { it.str("userId") == call.user() }
                ?: Reply.notFound("Trip")
            val (token, expiry) = issueTripToken(booking.str("id")!!)
            Reply.ok(jsonOf("fleetEngine" to jsonOf("serviceToken" to token, "tokenExpiryMs" to expiry)))
        }
        // Fleet Engine's trip, read with a trip token issued for it.
        get("/v1/providers/{provider}/trips/{trip}", public = true) { call ->
            val token = tripTokens[call.headers["Authorization"]?.removePrefix("Bearer ")]
            if (call.param("provider") != FLEET_ENGINE_PROJECT) Reply.notFound("Provider")
            if (token == null || token.first != call.param("trip") || token.second < System.currentTimeMillis()) {
                throw Reply.Failure(Reply.error(401, "UNAUTHENTICATED", "No valid trip token"))
            }
            val booking = backend.area<BookingArea>().bookings[call.param("trip")] ?: Reply.notFound("Trip")
            Reply.ok(trip(call.param("provider"), booking))
        }
    }

    /** Minutes the nearest vehicle on duty needs to reach the point (at least one); null with none on duty. */
    fun etaMinutes(lat: Double, lng: Double): Int? =
        vehicles.values.minOfOrNull { (vLat, vLng) -> ConfigArea.distanceMetres(vLat, vLng, lat, lng) }
            ?.let { maxOf(1, ceil(it / speedMetresPerSecond / 60).toInt()) }

    fun placeVehicle(id: String, latitude: Double, longitude: Double) = synchronized(backend) {
        vehicles[id] = latitude to longitude
    }

    /** A token that reads [tripId] until the expiry it comes with. */
    fun issueTripToken(tripId: String): Pair<String, Long> = synchronized(backend) {
        val token = randomToken() to System.currentTimeMillis() + tripTokenLifetimeMillis
        tripTokens[token.first] = tripId to token.second
        token
    }

    fun assign(bookingId: String, vehicleId: String) = synchronized(backend) {
        assignments[bookingId] = vehicleId
    }

    /** Where the vehicle serving booking [bookingId] is; null while none is assigned or on the map. */
    fun positionOf(bookingId: String): Pair<Double, Double>? = synchronized(backend) { assignments[bookingId]?.let { vehicles[it] } }

    /** The booking as Fleet Engine's trip: the vehicle drives straight to the pickup, then to the drop-off. */
    private fun trip(provider: String, booking: JsonObject): JsonObject {
        val id = booking.str("id")!!
        val status = when (booking.str("status")) {
            "ASSIGN", "ENROUTE" -> "ENROUTE_TO_PICKUP"
            "ARRIVED", "MADECONTACT" -> "ARRIVED_AT_PICKUP"
            "DROPPINGOFF" -> "ENROUTE_TO_DROPOFF"
            "COMPLETE", "COMPLETED", "ARCHIVE_COMPLETE" -> "COMPLETE"
            "CUSTOMER_CANCELLED", "DRIVER_CANCELLED", "DISPATCH_CANCELLED", "NOSHOW", "ARCHIVE_CUSTOMER_CANCELLED" -> "CANCELED"
            else -> "NEW"
        }
        val pickup = booking.getAsJsonObject("origin")?.let(::point)
        val dropoff = booking.getAsJsonObject("destination")?.let(::point)
        val vehicleId = assignments[id]
        val vehicle = vehicleId?.let { vehicles[it] }
        val stops = when (status) {
            "NEW", "ENROUTE_TO_PICKUP", "ARRIVED_AT_PICKUP" -> listOfNotNull(pickup?.let { "PICKUP_WAYPOINT_TYPE" to it }, dropoff?.let { "DROP_OFF_WAYPOINT_TYPE" to it })
            "ENROUTE_TO_DROPOFF" -> listOfNotNull(dropoff?.let { "DROP_OFF_WAYPOINT_TYPE" to it })
            else -> emptyList()
        }
        val trip = jsonOf("name" to "providers/$provider/trips/$id", "tripStatus" to status, "tripType" to "EXCLUSIVE",
            "pickupPoint" to pickup?.let(::terminal), "dropoffPoint" to dropoff?.let(::terminal))
        if (vehicleId != null) trip.addProperty("vehicleId", vehicleId)
        if (vehicle != null) trip.add("lastLocation", jsonOf("location" to latLng(vehicle), "updateTime" to java.time.Instant.now().toString()))
        if (vehicle != null && stops.isNotEmpty()) {
            var from: Pair<Double, Double> = vehicle
            var seconds = 0.0
            val legs = stops.map { (type, at) ->
                val metres = ConfigArea.distanceMetres(from.first, from.second, at.first, at.second).roundToInt()
                seconds += metres / speedMetresPerSecond
                jsonOf("location" to terminal(at), "tripId" to id, "waypointType" to type, "distanceMeters" to metres,
                    "pathToWaypoint" to listOf(latLng(from), latLng(at)),
                    "eta" to java.time.Instant.now().plusSeconds(seconds.toLong()).toString()).also { from = at }
            }
            trip.add("remainingWaypoints", legs.toJson())
            trip.add("route", listOf(latLng(vehicle), latLng(stops.first().second)).toJson())
            trip.addProperty("remainingDistanceMeters", legs.first().get("distanceMeters").asInt)
        }
        return trip
    }

    private fun latLng(p: Pair<Double, Double>) = jsonOf("latitude" to p.first, "longitude" to p.second)

    private fun terminal(p: Pair<Double, Double>) = jsonOf("point" to latLng(p))

    private fun point(o: JsonObject): Pair<Double, Double> {
        val lat = o.get("latitude")?.asString?.toDoubleOrNull() ?: Reply.bad("latitude is required")
        val lng = o.get("longitude")?.asString?.toDoubleOrNull() ?: Reply.bad("longitude is required")
        return lat to lng
    }

    companion object {
        /** The Fleet Engine project whose trips the backend serves (the app's remote settings name it). */
        const val FLEET_ENGINE_PROJECT = "belronex"

        /** The encoded polyline format: zig-zag deltas of 1e-5 degrees in 5-bit groups offset by 63. */
        fun encodePolyline(points: List<Pair<Double, Double>>): String = buildString {
            var lastLat = 0
            var lastLng = 0
            for ((lat, lng) in points) {
                val eLat = (lat * 1e5).roundToInt()
                val eLng = (lng * 1e5).roundToInt()
                for (delta in intArrayOf(eLat - lastLat, eLng - lastLng)) {
                    var v = if (delta < 0) (delta shl 1).inv() else delta shl 1
                    while (v >= 0x20) {
                        append(((0x20 or (v and 0x1f)) + 63).toChar())
                        v = v shr 5
                    }
                    append((v + 63).toChar())
                }
                lastLat = eLat
                lastLng = eLng
            }
        }
    }
}

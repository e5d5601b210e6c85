// Part of the backend replacement (see Backend.kt): the map paths, route geometry between a
// booking's stops (the encoded polyline the map draws) and the pickup ETA from the nearest
// vehicle on duty. Vehicles come on duty and move by placeVehicle(), as the fleet side would.
package backend

import com.google.gson.JsonObject
import kotlin.math.ceil
import kotlin.math.roundToInt

class MapsArea : Area() {
    /** Vehicles on duty: id to (latitude, longitude). */
    val vehicles = LinkedHashMap<String, Pair<Double, Double>>()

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
            val metres = vehicles.values.minOfOrNull { (vLat, vLng) -> ConfigArea.distanceMetres(vLat, vLng, lat, lng) }
                ?: Reply.notFound("Vehicle nearby")
            Reply.ok(jsonOf("duration" to maxOf(1, ceil(metres / speedMetresPerSecond / 60).toInt())))
        }
    }

    fun placeVehicle(id: String, latitude: Double, longitude: Double) = synchronized(backend) {
        vehicles[id] = latitude to longitude
    }

    private fun point(o: JsonObject): Pair<Double, Double> {
        val lat = o.get("latitude")?.asString?.toDoubleOrNull() ?: Reply.bad("latitude is required")
        val lng = o.get("longitude")?.asString?.toDoubleOrNull() ?: Reply.bad("longitude is required")
        return lat to lng
    }

    companion object {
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

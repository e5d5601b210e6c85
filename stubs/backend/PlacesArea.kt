// Part of the backend replacement (see Backend.kt): addresses. A small gazetteer in memory
// (places an operator or a test adds with addPlace), searched for suggestions, their details and
// reverse geocoding, answered in the shapes the app's AddressApi reads; recent addresses come from the user's own bookings; business account fields.
package backend

import com.google.gson.JsonObject

class PlacesArea : Area() {
    /** The provider name the geo replies give, as the app reads it (null when not "google"). */
    private val SOURCE = "backend"

    val places = LinkedHashMap<String, JsonObject>()
    /** Fields a business account asks for on each booking, by account id; a field with a `fleetId` only on that fleet's. */
    val businessAccountFields = HashMap<String, List<JsonObject>>()

    init {
        get("/v1/geo/suggestions") { call ->
            val search = call.query("search")?.trim()?.lowercase() ?: Reply.bad("search is required")
            // A search from a position is biased to it, the nearest places first; without one it is unbiased.
            val lat = call.query("latitude")?.toDoubleOrNull()
            val lng = call.query("longitude")?.toDoubleOrNull()
            // A search restricted to countries (comma-separated codes; none when empty) leaves out the places elsewhere.
            val countries = call.query("restrictInCountryCode").orEmpty().split(',').map { it.trim().uppercase() }.filter { it.isNotEmpty() }
            val found = places.values.filter { search in it.str("address")!!.lowercase() && (countries.isEmpty() || it.str("country") in countries) }
            Reply.ok(jsonOf("source" to SOURCE, "suggestions" to (if (lat == null || lng == null) found else found.sortedBy { nearness(lat, lng, it) }).map {
                jsonOf("id" to it.str("id"), "description" to it.str("address"), "locationTypes" to it.get("locationTypes"),
                    "info" to jsonOf("title" to it.str("address"), "coordinates" to coordinatesOf(it)))
            }))
        }
        get("/v1/geo/suggestions/{suggestionId}") { call ->
            val place = places[call.param("suggestionId")] ?: Reply.notFound("Place")
            Reply.ok(jsonOf("source" to SOURCE, "id" to place.str("id"), "description" to place.str("address"),
                "coordinates" to coordinatesOf(place), "locationTypes" to place.get("locationTypes")))
        }
        get("/v1/geo/geocoder/reverse") { call ->
            val lat = call.query("latitude")?.toDouble() ?: Reply.bad("latitude is required")
            val lng = call.query("longitude")?.toDouble() ?: Reply.bad("longitude is required")
            val limit = call.query("limit")?.toIntOrNull() ?: 1
            Reply.ok(jsonOf("source" to SOURCE, "results" to places.values
                .sortedBy { nearness(lat, lng, it) }
                .take(limit).map {
                    jsonOf("description" to it.str("address"), "coordinates" to coordinatesOf(it),
                        "locationTypes" to it.get("locationTypes"), "isPlusCode" to false)
                }))
        }
        get("/v1/recents/me") { call ->
            val user = call.user()
            val seen = LinkedHashMap<String, JsonObject>()
            backend.area<BookingArea>().bookings.values.filter { it.str("userId") == user }.reversed()
                .flatMap { listOfNotNull(it.getAsJsonObject("destination"), it.getAsJsonObject("origin")) }
                .forEach { loc -> loc.str("address")?.let { seen.putIfAbsent(it, loc.copy().apply { addProperty("id", "recent-" + it.hashCode()) }) } }
            Reply.ok(seen.values.take(call.query("max")?.toIntOrNull() ?: 10).toJson())
        }
        get("/v1/business-account-fields/{businessAccountId}") { call ->
            // The fields of the fleet asked for: those of no fleet and those of that one.
            val fleet = call.query("fleetId")
            Reply.ok((businessAccountFields[call.param("businessAccountId")] ?: emptyList()).filter { it.str("fleetId").let { f -> f == null || f == fleet } }.toJson())
        }
    }

    private fun nearness(lat: Double, lng: Double, place: JsonObject) =
        ConfigArea.distanceMetres(lat, lng, place.get("latitude").asDouble, place.get("longitude").asDouble)

    private fun coordinatesOf(place: JsonObject) = jsonOf("latitude" to place.get("latitude"), "longitude" to place.get("longitude"))

    /** Adds a place in [country] (a country code; the configuration's "GB" unless given). */
    fun addPlace(address: String, latitude: Double, longitude: Double, vararg locationTypes: String, country: String = "GB"): String = synchronized(backend) {
        val id = newId("place")
        places[id] = jsonOf("id" to id, "address" to address, "latitude" to latitude, "longitude" to longitude, "locationTypes" to locationTypes.toList(), "country" to country)
        id
    }
}

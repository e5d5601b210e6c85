// Part of the backend replacement (see Backend.kt): pairing, where a passenger already in a taxi
// pairs the app with that trip: the trip's reference finds it, a code is sent, and the right
// code ties the booking to the passenger.
package backend

import com.google.gson.JsonObject

class PairingArea : Area() {
    /** Trips started at the kerb, by reference, as the fleet reports them. */
    val trips = HashMap<String, JsonObject>()
    private val intents = HashMap<String, JsonObject>()
    /** The code last sent for each intent (the SMS the passenger would read). */
    val sentCodes = HashMap<String, String>()
    /** The trip each passenger paired with and has not booked yet, by user. */
    val paired = HashMap<String, JsonObject>()

    init {
        get("/v1/pairing-info") { call ->
            val ref = call.query("reference") ?: Reply.bad("reference is required")
            Reply.ok(listOfNotNull(trips[ref]).toJson())
        }
        post("/v1/pairing-intents") { call ->
            val body = call.json()
            val ref = body.str("bookingReferenceId") ?: Reply.bad("bookingReferenceId is required")
            trips[ref] ?: Reply.notFound("Trip")
            val id = newId("pairing")
            intents[id] = jsonOf("pairingIntentId" to id, "reference" to ref, "userId" to call.user())
            Reply.ok(jsonOf("pairingIntentId" to id))
        }
        post("/v1/pairing-intents/{pairingIntentId}/code") { call ->
            val intent = intent(call)
            sentCodes[intent.str("pairingIntentId")!!] = (100000 + java.util.Random().nextInt(900000)).toString()
            Reply.noContent()
        }
        post("/v1/pairing-intents/{pairingIntentId}/validate") { call ->
            val intent = intent(call)
            val id = intent.str("pairingIntentId")!!
            if (sentCodes[id] == null || call.json().str("code") != sentCodes[id]) Reply.bad("Wrong code")
            val trip = trips.remove(intent.str("reference"))!!
            // The paired trip's booking is not placed yet: the passenger places it from the
            // finalization (its destination and payment chosen), and only then has it an id.
            val booking = trip.copy().apply {
                addProperty("userId", call.user())
                addProperty("scheduleType", "ASAP")
            }
            paired[call.user()] = trip
            Reply.ok(jsonOf("pairingIntentId" to id, "booking" to booking))
        }
    }

    private fun intent(call: Call) =
        intents[call.param("pairingIntentId")]?.takeIf { it.str("userId") == call.user() } ?: Reply.notFound("Pairing intent")

    /** A trip started at the kerb, from [origin] (a booking location) where one is given. */
    fun startTrip(ref: String, fleetId: String = "fleet-1", origin: JsonObject? = null) = synchronized(backend) {
        trips[ref] = jsonOf(
            "bookingReferenceId" to ref, "fleetId" to fleetId, "origin" to origin,
            "driver" to jsonOf("ref" to "driver-kerb", "name" to "Driver"),
            "vehicle" to jsonOf("plate" to "KE12 RBS"),
        )
    }
}

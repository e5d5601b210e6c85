// Part of the backend replacement (see Backend.kt): offers and fares, bookings and
// their states (requested, confirmed, dispatched to a driver, finished or cancelled), prebookings,
// history, tips, ratings, cancellation reasons and passenger locations; a ride's chat with its driver is opened on the
// chat server replacement (stubs/chatserver) as the driver is assigned.
// A booking moves on through its states by advance(), as the dispatch side would move it.
package backend

import chatserver.ChatServer
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.Instant
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit

class BookingArea : Area() {
    val offers = LinkedHashMap<String, JsonObject>()
    val bookings = LinkedHashMap<String, JsonObject>()
    val ratings = HashMap<String, JsonObject>()
    val passengerLocations = HashMap<String, MutableList<JsonObject>>()
    val cancellationReasons = HashMap<String, JsonObject>()
    /** Feedback options a fleet gives of its own (value, text), by fleet id, as an operator sets them. */
    val fleetFeedbacks = HashMap<String, List<JsonObject>>()

    /** Fare per kilometre and the base fare, in the currency of the configuration. */
    /** The extras (code, displayName, price) every offer carries; none unless an operator or a test adds some. */
    val offerExtras = JsonArray()
    var pricePerKm = 1.8
    var baseFare = 3.5

    /** Statuses after which a booking is history, no longer active. */
    val finished = setOf("COMPLETE", "COMPLETED", "CUSTOMER_CANCELLED", "DRIVER_CANCELLED", "DISPATCH_CANCELLED", "NOSHOW", "ARCHIVE_COMPLETE", "ARCHIVE_CUSTOMER_CANCELLED")

    init {
        get("/v4/offersEta/{offerType}") { call ->
            // A pickup outside every served area has no offers: the offer service's no-coverage error.
            val pickupLatitude = call.query("pickupLatitude")?.toDoubleOrNull()
            val pickupLongitude = call.query("pickupLongitude")?.toDoubleOrNull()
            if (pickupLatitude != null && pickupLongitude != null && !backend.area<ConfigArea>().covers(pickupLatitude, pickupLongitude))
                throw Reply.Failure(Reply.error(400, "OFFER-SERVICE-10", "The pickup is outside the service area"))
            val distance = distanceKm(call.query("pickupLatitude"), call.query("pickupLongitude"), call.query("destinationLatitude"), call.query("destinationLongitude"))
            // A ride now has the pickup ETA of the nearest vehicle on duty; a prebooking none.
            val eta = if (call.query("pickupTime") == null && pickupLatitude != null && pickupLongitude != null)
                backend.area<MapsArea>().etaMinutes(pickupLatitude, pickupLongitude) else null
            // Each vehicle class: its name, its price factor and its seats.
            val list = listOf(Triple("Standard", 1.0, 4), Triple("Executive", 1.6, 4), Triple("Van", 1.3, 7)).map { (name, factor, seats) ->
                // An offer keeps its id for the same route and vehicle, so a booking's offer is found again in a later quote.
                val id = "offer-" + name.lowercase() + "-" + listOf(call.param("offerType"), call.query("pickupLatitude"), call.query("pickupLongitude"),
                    call.query("destinationLatitude"), call.query("destinationLongitude")).hashCode().toUInt()
                // Its one fleet is the operator's own: the app's fleet types are "standard" and "partner" (a partner network's).
                jsonOf(
                    "id" to id, "name" to name, "fleetId" to "fleet-1", "fleetType" to "standard",
                    "isOfferFromNetwork" to false, "isBookingFeeApplied" to false,
                    "properties" to jsonOf("price" to jsonOf("value" to round2((baseFare + distance * pricePerKm) * factor), "base" to "GBP"), "seats" to seats),
                    "eta" to eta?.let { jsonOf("duration" to it) },
                    "attributeExtras" to offerExtras.deepCopy(),
                ).also { offers[id] = it }
            }
            Reply.ok(jsonOf("offers" to list))
        }
        post("/v2/fare") { call ->
            val body = call.json()
            val offer = body.str("offerId")?.let { offers[it] }
            val price = offer?.getAsJsonObject("properties")?.getAsJsonObject("price")?.get("value")?.asDouble ?: baseFare
            val discount = call.queries("couponIds[]").sumOf { backend.area<CouponArea>().discountOf(call.user(), it) }
            val total = round2(maxOf(0.0, price - discount))
            // The fare in the shape the app's FareResponse reads, a fixed fare in the offer's currency.
            Reply.ok(jsonOf(
                "price" to total, "roundedPrice" to Math.round(total).toDouble(), "type" to "FIXED_FARE",
                "currencyCode" to "GBP", "currencySymbol" to "£",
                "fare" to jsonOf("value" to total, "base" to "GBP"), "discount" to discount,
            ))
        }
        post("/v2/bookings/request") { call -> Reply.ok(request(call, paired = false)) }
        post("/v2/bookings/pair/request") { call -> Reply.ok(request(call, paired = true)) }
        put("/v1/bookings/{bookingId}/request") { call ->
            val booking = own(call)
            val update = requestFields(call.json())
            // A placed booking's new card payment waits for its authorisation: it is the booking's once the update is confirmed.
            if (booking.str("status") != "PAYMENT" && update.getAsJsonObject("payment")?.str("paymentMethodType") in authorised) booking.add("pendingPayment", update.remove("payment"))
            booking.merge(update)
            booking.str("pickupTime")?.let(::instantOf)?.let { booking.addProperty("pickupTime", it.toString()) }
            // A vehicle chosen anew: the booking is on that offer now.
            booking.str("offerId")?.let { offers[it] }?.let { booking.add("offer", it) }
            Reply.ok(requestResponse(booking))
        }
        post("/v1/bookings/{bookingId}/confirm") { call -> confirm(call) }
        put("/v1/bookings/{bookingId}/confirm") { call -> confirm(call) }
        post("/v1/bookings/pair/{bookingId}/confirm") { call -> confirm(call) }
        post("/v1/bookings/{bookingId}/cancel") { call ->
            val booking = own(call)
            if (booking.str("status") in finished) Reply.conflict("Booking can no longer be cancelled")
            booking.addProperty("status", "CUSTOMER_CANCELLED")
            Reply.noContent()
        }
        post("/v1/bookings/{bookingId}/abort-payment-failed") { call ->
            val booking = own(call)
            // Only a booking still waiting for its payment is aborted; a ride under way whose new payment method failed goes on
            // without that change.
            when {
                booking.str("status") == "PAYMENT" -> booking.addProperty("status", "DISPATCH_CANCELLED")
                booking.remove("pendingPayment") == null -> Reply.conflict("Booking is past its payment")
            }
            Reply.noContent()
        }
        get("/v2/bookings/active/me") { call ->
            val limit = call.query("limit")?.toIntOrNull() ?: Int.MAX_VALUE
            // Newest first: the booking screen's start opens the first as the last created.
            Reply.ok(mine(call).filter(::active).asReversed().take(limit).map(::bookingAnswer).toJson())
        }
        get("/v1/bookings/{id}") { call ->
            val booking = bookings[call.param("id")]?.takeIf { it.str("userId") == call.user() } ?: Reply.notFound("Booking")
            // A ride's pricing is its offer's price, as its history item gives it.
            Reply.ok(bookingAnswer(booking).apply { add("pricing", historyItem(booking).get("pricing")) }, mapOf("ETag" to "\"${booking.hashCode()}\""))
        }
        // Whom the passenger shared the ride with follow it here: its status and where its driver is.
        get("/v1/public/tracking/{id}", public = true) { call ->
            val booking = bookings[call.param("id")] ?: Reply.notFound("Booking")
            Reply.ok(jsonOf("status" to booking.get("status"), "driver" to bookingAnswer(booking).getAsJsonObject("driver")?.get("currentPosition")))
        }
        post("/v1/bookings/{id}/passenger-location") { call ->
            val id = call.param("id")
            if (bookings[id]?.str("userId") != call.user()) Reply.notFound("Booking")
            passengerLocations.getOrPut(id) { mutableListOf() } += call.json()
            Reply.noContent()
        }
        put("/v1/bookings/{bookingId}/tip") { call ->
            own(call).add("tip", call.json().get("tip"))
            Reply.noContent()
        }
        post("/v1/bookings/{bookingId}/tip-payment") { call ->
            val booking = own(call)
            if (booking.str("status") !in finished) Reply.conflict("A tip is paid once the trip is over")
            val tip = call.json().getAsJsonObject("tip") ?: Reply.bad("tip is required")
            booking.add("tip", tip)
            Reply.ok(jsonOf("capturedTip" to jsonOf("amount" to tip.get("value"), "base" to tip.get("base"), "capturedAt" to Instant.now().toString())))
        }
        post("/v1/bookings/{bookingId}/cancellation-reason") { call ->
            own(call)
            cancellationReasons[call.param("bookingId")] = call.json()
            Reply.noContent()
        }
        post("/v1/ratings/bookings/{bookingId}") { call ->
            val booking = own(call)
            if (booking.str("status") !in finished) Reply.conflict("Only a finished trip can be rated")
            if (ratings.containsKey(call.param("bookingId"))) Reply.conflict("Trip already rated")
            ratings[call.param("bookingId")] = call.json()
            Reply.noContent()
        }
        get("/v1/feedbacks") { call ->
            // A fleet with feedback options of its own gives those; the others give these five.
            Reply.ok(fleetFeedbacks[call.query("fleetId")]?.toJson() ?: listOf("Clean car", "Friendly driver", "Good route", "Late", "Unsafe driving").mapIndexed { i, text ->
                jsonOf("value" to "feedback-$i", "text" to text, "isPositive" to (i < 3), "fleetId" to call.query("fleetId"))
            }.toJson())
        }
        get("/v2/history/me") { call ->
            // Pages count from 0, as the app asks for them.
            val page = call.query("page")?.toIntOrNull() ?: 0
            val perPage = call.query("maxPerPage")?.toIntOrNull() ?: 20
            val filter = call.queries("filter[]").map { it.uppercase() }
            // Rides completed before completedAtStart are left out (one with no completion time
            // stays), and sort orders by a time of the ride, newest first with a leading "-",
            // rides without it last: the rating prompt asks for "-completedAt" since a week ago.
            val start = call.query("completedAtStart")?.let { OffsetDateTime.parse(it).toInstant() }
            val sort = call.query("sort")
            val all = mine(call).filter { b -> if (filter.isEmpty()) b.str("status") in finished else filter.any { inHistory(b, it) } }
                .filter { b -> start == null || timeOf(b, "completedAt")?.isBefore(start) != true }
                .reversed()
                .let { list -> if (sort == null) list else list.sortedWith(compareBy(nullsLast(if (sort.startsWith("-")) reverseOrder() else naturalOrder())) { timeOf(it, sort.removePrefix("-")) }) }
            val items = all.drop(page * perPage).take(perPage).map { historyItem(it) }
            // A next page is announced in the Link header, as the app's pagination reads it.
            val next = call.url.newBuilder().setQueryParameter("page", (page + 1).toString()).build()
            val link = if (all.size > (page + 1) * perPage) mapOf("Link" to "<$next>; per_page=\"$perPage\"; rel=\"next\"") else emptyMap()
            Reply.ok(items.toJson(), link)
        }
        get("/v3/history/details/{bookingId}") { call ->
            val booking = own(call)
            Reply.ok(historyItem(booking).apply {
                // The offer the booking was placed on and the extras it was booked with, as the booking's own answer carries them.
                add("offer", booking.get("offer"))
                add("attributeExtras", extrasAnswer(booking))
            })
        }
    }

    private fun requestFields(body: JsonObject): JsonObject = JsonObject().apply {
        for (k in listOf("offerId", "origin", "destination", "waypoints", "pickupTime", "notes", "tip", "bookingProperties", "attributeExtras", "orderReference", "fields")) body.get(k)?.let { add(k, it) }
        body.get("paymentMethod")?.let { add("payment", it) }
        body.get("couponIds")?.let { add("couponIds", it) }
    }

    private fun request(call: Call, paired: Boolean): JsonObject {
        val body = call.json()
        // A paired trip has its taxi already: the trip the passenger paired with stands for the offer.
        val trip = if (paired) backend.area<PairingArea>().paired[call.user()] ?: Reply.notFound("Paired trip") else null
        val offer = if (trip != null) null else offers[body.str("offerId") ?: Reply.bad("offerId is required")] ?: Reply.notFound("Offer")
        // With the duplicate-bookings feature on, a ride asked for while another is under way waits for the passenger's acknowledgement.
        if (backend.area<ConfigArea>().settings.get("isDuplicateBookingsFeatureEnabled")?.asBoolean == true && hasActiveBookings(call.user()) &&
            body.get("isDuplicateAcknowledged")?.asBoolean != true)
            throw Reply.Failure(Reply.error(400, "DUPLICATE_BOOKING_NOT_ACKNOWLEDGED", "A booking is already under way", "You already have a ride booked. Book another one?"))
        val id = newId("booking")
        val pickupTime = body.str("pickupTime")?.let(::instantOf)
        val prebooking = pickupTime?.isAfter(Instant.now().plus(15, ChronoUnit.MINUTES)) == true
        bookings[id] = requestFields(body).apply {
            pickupTime?.let { addProperty("pickupTime", it.toString()) }
            addProperty("id", id)
            addProperty("userId", call.user())
            addProperty("createdAt", Instant.now().toString())
            addProperty("status", "PAYMENT")
            addProperty("scheduleType", if (prebooking) "PREBOOKING" else "ASAP")
            addProperty("paired", paired)
            offer?.let { add("offer", it) }
            trip?.entrySet()?.forEach { (key, value) -> if (!has(key)) add(key, value) }
            addProperty("timezone", "Europe/London")
            // The Fleet Engine trip the consumer SDK follows for this booking (MapsArea serves it).
            add("googleFleetEngine", jsonOf("tripId" to "providers/${MapsArea.FLEET_ENGINE_PROJECT}/trips/$id"))
            // A ride for later is booked without its card's authorisation, which is asked of the passenger afterwards (its
            // payment's requiresConfirmation and the secret to authorise with) and given through confirm-payment (PaymentArea).
            if (prebooking) getAsJsonObject("payment")?.takeIf { it.str("paymentMethodType") in authorised }
                ?.run { addProperty("requiresConfirmation", true); addProperty("clientSecret", "pi_" + id + "_secret_" + randomToken()) }
        }
        return requestResponse(bookings[id]!!)
    }

    /** Card payments are authorised by the passenger before the ride is booked; cash and invoices are not. */
    private val authorised = setOf("personalCard", "businessCard", "googlePay", "applePay")

    private fun requestResponse(booking: JsonObject): JsonObject {
        val payment = booking.getAsJsonObject("pendingPayment") ?: booking.getAsJsonObject("payment")
        val card = payment?.str("paymentMethodType") in authorised && payment?.has("requiresConfirmation") != true
        return jsonOf(
            "bookingId" to booking.str("id"), "requiresConfirmation" to card,
            "authorizationClientSecret" to if (card) "seti_" + booking.str("id") + "_secret" else null,
        )
    }

    private fun confirm(call: Call): Reply {
        val booking = own(call)
        if (booking.str("status") in finished) Reply.conflict("Booking is over")
        if (booking.str("status") == "PAYMENT") {
            // A prebooking waits for its pickup time (WAIT) until dispatch takes it up; a ride booked now is new to dispatch.
            booking.addProperty("status", if (booking.str("scheduleType") == "PREBOOKING") "WAIT" else "NEW")
            // Dispatch takes the ride under a reference of its own (the ride's number on its receipts).
            booking.addProperty("dispatchId", newId("D"))
            // The ride's public tracking link, which the passenger can share (the driver details' share option).
            booking.add("publicElnoViaConfig", jsonOf("url" to backend.baseUrl() + "v1/public/tracking/" + booking.str("id")))
            // A ride booked now waits a short while for dispatch to assign its driver.
            if (booking.str("scheduleType") == "ASAP") booking.add("waitingTime", jsonOf("type" to "short"))
        }
        booking.remove("pendingPayment")?.let { booking.add("payment", it) }
        booking.get("couponIds")?.takeIf { it.isJsonArray }?.asJsonArray?.forEach { backend.area<CouponArea>().redeem(call.user(), it.asString) }
        return Reply.ok(bookingAnswer(booking).apply { addProperty("etag", booking.hashCode().toString()) }, mapOf("ETag" to "\"${booking.hashCode()}\""))
    }

    /** A pickup time as ISO-8601, or as the app's Gson writes a Date (its US default form). */
    private fun instantOf(text: String): Instant? = runCatching { Instant.parse(text) }.getOrNull()
        ?: runCatching { java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.DEFAULT, java.text.DateFormat.DEFAULT, java.util.Locale.US).parse(text).toInstant() }.getOrNull()

    private fun own(call: Call): JsonObject =
        bookings[call.param(if (call.params.containsKey("bookingId")) "bookingId" else "id")]?.takeIf { it.str("userId") == call.user() } ?: Reply.notFound("Booking")

    private fun mine(call: Call): List<JsonObject> = bookings.values.filter { it.str("userId") == call.user() }

    private fun timeOf(b: JsonObject, field: String): Instant? = b.str(field)?.let { OffsetDateTime.parse(it).toInstant() }

    /** Whether a booking is in a history list the app names: past, cancelled, future (prebookings to come), current; else a status or schedule type. */
    private fun inHistory(b: JsonObject, list: String) = when (list) {
        "PAST" -> b.str("status") in finished && "CANCELLED" !in b.str("status")!!
        "CANCELLED" -> "CANCELLED" in b.str("status")!!
        "FUTURE" -> b.str("scheduleType") == "PREBOOKING" && active(b)
        // Rides under way: a prebooking still waiting for its pickup time is not one yet.
        "CURRENT" -> active(b) && b.str("status") != "WAIT"
        else -> b.str("status") == list || b.str("scheduleType") == list
    }

    private fun historyItem(b: JsonObject) = jsonOf(
        "id" to b.str("id"), "bookingId" to b.str("id"), "userId" to b.str("userId"), "status" to b.get("status"),
        "createdAt" to b.get("createdAt"), "timezone" to b.get("timezone"), "origin" to b.get("origin"), "destination" to b.get("destination"),
        "waypoints" to b.get("waypoints"), "scheduleType" to b.get("scheduleType"), "dispatchId" to b.get("dispatchId"),
        "requiresConfirmation" to b.getAsJsonObject("payment")?.get("requiresConfirmation"),
        // A ride booked now is asked for at once: its pickup time is when it was booked.
        "pickupTime" to (b.get("pickupTime") ?: b.get("createdAt")?.takeIf { b.str("scheduleType") == "ASAP" }),
        "payment" to paymentAnswer(b.getAsJsonObject("payment")),
        // The passenger's rating of the ride, under the names the history's BookingRating reads (it was sent as "rating").
        "ratings" to listOfNotNull(ratings[b.str("id")]?.let { jsonOf("entityType" to "booking", "rate" to it.get("rating"), "comment" to it.get("comment")) }),
        // The ride's driver and vehicle under the names the history's own models read.
        "driver" to b.getAsJsonObject("driver")?.let { jsonOf("ref" to it.str("id"), "firstName" to it.str("name")) },
        "vehicle" to b.getAsJsonObject("vehicle")?.deepCopy()?.apply { get("colour")?.let { add("color", it) } },
        "pricing" to b.getAsJsonObject("offer")?.getAsJsonObject("properties")?.getAsJsonObject("price").let { price ->
            // The ride's fare is its offer's price, under the names the app's pricing reads; its total is less the
            // discounts of the promo codes it was booked with (each its coupon's, as the app's pricing discounts read them).
            val discounts = b.get("couponIds")?.takeIf { it.isJsonArray }?.asJsonArray?.toList().orEmpty()
                .mapNotNull { backend.area<CouponArea>().coupon(b.str("userId")!!, it.asString) }
                .map { c -> c.getAsJsonObject("discount").get("value").asDouble.let { off ->
                    jsonOf("id" to c.str("id"), "type" to "coupon", "displayName" to c.str("displayName"),
                        "discountConfiguration" to jsonOf("value" to off, "base" to "currency", "amount" to off)) } }
            val off = discounts.sumOf { it.getAsJsonObject("discountConfiguration").get("amount").asDouble }
            // A cancelled ride's total is what its cancellation charged: its fee, if any.
            val total = if ("CANCELLED" in b.str("status").orEmpty()) b.get("cancellationFee")?.asDouble ?: 0.0
                else price?.get("value")?.asDouble?.let { round2(maxOf(0.0, it - off)) }
            // The tip as charged: its amount in money, a percentage one's share of the fare (the app sends its kind and value).
            val tip = b.get("tip")?.takeIf { it.isJsonObject }?.asJsonObject?.deepCopy()?.apply {
                val value = get("value")?.takeIf { it.isJsonPrimitive }?.asDouble
                if (get("amount")?.isJsonPrimitive != true && value != null) addProperty("amount",
                    if (str("base") == "percentage") round2((price?.get("value")?.asDouble ?: 0.0) * value / 100) else value)
            }
            jsonOf("price" to price?.get("value"), "totalPrice" to total,
                "currencyCode" to price?.get("base"), "tip" to tip, "prematureCancellationFee" to b.get("cancellationFee"),
                "discounts" to discounts.takeIf { it.isNotEmpty() }, "totalDiscount" to off.takeIf { discounts.isNotEmpty() })
        },
    )

    /**
     * A booking as its answers give it: its payment in the shape the app's booking payment reads,
     * the coupons its request named (as the coupon list gives them), and its driver's position,
     * where the vehicle serving it is on the map.
     */
    private fun bookingAnswer(b: JsonObject): JsonObject = b.deepCopy().apply {
        add("payment", paymentAnswer(b.getAsJsonObject("payment")))
        extrasAnswer(b)?.let { add("attributeExtras", it) }
        backend.area<MapsArea>().positionOf(b.str("id")!!)?.let { (lat, lng) ->
            getAsJsonObject("driver")?.add("currentPosition", jsonOf("latitude" to lat, "longitude" to lng))
        }
        b.get("couponIds")?.takeIf { it.isJsonArray }?.let { ids ->
            add("coupons", ids.asJsonArray.mapNotNull { backend.area<CouponArea>().coupon(b.str("userId")!!, it.asString) }.toJson())
        }
        // The waiting screen a ride has: confirmed while it waits for its driver; a ride dispatch cancelled (no driver
        // took it) the driver-not-found screen, which offers to book it again for later only where the operator takes prebookings.
        when (b.str("status")) {
            "NEW" -> add("passengerAppWaitingScreenConfig", jsonOf("screenCode" to "BOOKING_CONFIRMED"))
            "DISPATCH_CANCELLED" -> add("passengerAppWaitingScreenConfig", jsonOf("screenCode" to "DISPATCH_CANCELLED",
                "allowPreBooking" to (backend.area<ConfigArea>().settings.get("isPreBookingEnabled")?.asBoolean == true)))
        }
    }

    /** The extras the request named by code, each as the booking's offer gives it (its name and price). */
    private fun extrasAnswer(b: JsonObject): JsonElement? = b.get("attributeExtras")?.takeIf { it.isJsonArray }?.asJsonArray?.map { e ->
        val code = if (e.isJsonPrimitive) e.asString else e.asJsonObject.str("code")
        b.getAsJsonObject("offer")?.getAsJsonArray("attributeExtras")?.map { it.asJsonObject }?.firstOrNull { it.str("code") == code }?.deepCopy()
            ?: jsonOf("code" to code)
    }?.toJson()

    /**
     * A booking's payment as the answers give it: its type (the booking's payment types), its
     * method's id and its method type (`paymentMethodTypeV2`), and a saved card's id and brand
     * (`paymentMethod`); the method chosen at booking is stored as the request named it.
     */
    private fun paymentAnswer(payment: JsonObject?): JsonObject? {
        if (payment == null || payment.has("type")) return payment
        val type = when (val chosen = payment.str("paymentMethodType")) {
            "personalCard", "businessCard" -> "creditCard"
            "businessDispatchInvoice" -> "businessAccount"
            else -> chosen
        }
        return payment.deepCopy().apply {
            addProperty("type", type); addProperty("paymentMethodId", payment.str("id")); addProperty("paymentMethodTypeV2", payment.str("paymentMethodType"))
            backend.area<PaymentArea>().card(payment.str("id"))?.let { add("paymentMethod", jsonOf("id" to payment.str("id"), "brand" to it.str("brand"))) }
        }
    }

    /** A booking that is placed and not yet over. */
    private fun active(b: JsonObject) = b.str("status") !in finished && b.str("status") != "PAYMENT"

    fun hasActiveBookings(userId: String) = bookings.values.any { it.str("userId") == userId && active(it) }

    /**
     * Moves a booking on, as dispatch does: a driver is assigned (with the minutes the nearest
     * vehicle on duty needs to the pickup, where one is), arrives, drives, finishes.
     */
    fun advance(bookingId: String, status: String) = synchronized(backend) {
        val booking = bookings[bookingId] ?: error("No booking $bookingId")
        booking.addProperty("status", status)
        if (status in finished && !booking.has("completedAt")) booking.addProperty("completedAt", Instant.now().toString())
        if (status == "ASSIGN" && !booking.has("driver")) {
            val driver = newId("driver")
            booking.add("driver", jsonOf("id" to driver, "ref" to driver, "name" to "Driver", "phoneNumber" to "+440000000001"))
            booking.add("vehicle", jsonOf("plate" to "AB12 CDE", "registration" to "AB12 CDE", "make" to "Toyota", "model" to "Prius", "colour" to "Black"))
            val origin = booking.getAsJsonObject("origin")
            val lat = origin?.str("latitude")?.toDoubleOrNull()
            val lng = origin?.str("longitude")?.toDoubleOrNull()
            if (lat != null && lng != null) backend.area<MapsArea>().etaMinutes(lat, lng)?.let { booking.addProperty("estimatedTimeArrival", it) }
            openChat(booking, driver)
        }
    }

    /**
     * The ride's chat, on the chat service the app's chat setting points at (`ChatSession.WS_HOST_PROPERTY`; none where it
     * points at none): its channel, the passenger and the [driver] its members, and the passenger's chat user and access
     * token, under the names the app's booking reads (`sendbirdConfig`).
     */
    private fun openChat(booking: JsonObject, driver: String) {
        val chat = ChatServer.at(System.getProperty("passengerapp.chat.wsHost")) ?: return
        val passenger = booking.str("userId")!!
        val rider = chat.users[passenger]?.takeIf { it.accessToken != null }
            ?: chat.addUser(passenger, backend.area<UserArea>().user(passenger)?.str("givenName") ?: passenger, randomToken())
        chat.users.getOrPut(driver) { ChatServer.User(driver, "Driver", null) }
        val channel = chat.createChannel("ride-" + booking.str("id"), "group", passenger, driver)
        booking.add("sendbirdConfig", jsonOf("applicationId" to chat.applicationId, "channelUrl" to channel.url,
            "userId" to passenger, "accessToken" to rider.accessToken))
    }

    private fun distanceKm(vararg v: String?): Double {
        val d = v.map { it?.toDoubleOrNull() }
        if (d.any { it == null }) return 0.0
        return ConfigArea.distanceMetres(d[0]!!, d[1]!!, d[2]!!, d[3]!!) / 1000
    }

    private fun round2(x: Double) = Math.round(x * 100) / 100.0
}

// Part of the backend replacement (see Backend.kt): payment methods and the payment of a booking,
// in the shapes the app's PaymentMethodV2 and PaymentMethodSetupResponse read. Adding a card starts
// a setup whose secret the card processor completes; the processor is not rebuilt, so a card
// appears only when completeSetup() is called (by a test), and a booking's payment is authorised
// only when authorise() is called: unpaid otherwise. Cash is not listed here: the app adds it from
// its configuration.
package backend

import com.google.gson.JsonObject

class PaymentArea : Area() {
    private val setups = HashMap<String, Pair<String, String>>()
    private val methods = LinkedHashMap<String, JsonObject>()
    private val authorised = HashSet<String>()

    init {
        post("/v1/payment/methods") { call ->
            val provider = call.json().str("paymentProviderName") ?: Reply.bad("paymentProviderName is required")
            val secret = "seti_" + randomToken()
            setups[secret] = call.user() to provider
            Reply.ok(jsonOf("secret" to secret))
        }
        delete("/v1/payment/methods/{paymentMethodId}") { call ->
            val method = methods[call.param("paymentMethodId")]?.takeIf { it.str("userId") == call.user() } ?: Reply.notFound("Payment method")
            methods.remove(method.str("id"))
            Reply.noContent()
        }
        get("/v2/payment/methods/me") { call ->
            val user = call.user()
            val provider = call.query("paymentProviderName")
            Reply.ok(methods.values.filter { it.str("userId") == user && (provider == null || it.str("paymentProvider") == provider) }.toJson())
        }
        post("/v1/bookings/{bookingId}/confirm-payment") { call ->
            val id = call.param("bookingId")
            val booking = backend.area<BookingArea>().bookings[id]?.takeIf { it.str("userId") == call.user() } ?: Reply.notFound("Booking")
            if (id !in authorised) return@post Reply.error(402, "PAYMENT_NOT_AUTHORISED", "Payment was not authorised", "Your payment could not be taken")
            if (booking.str("status") == "PAYMENT") booking.addProperty("status", if (booking.str("scheduleType") == "PREBOOKING") "BOOKED" else "NEW")
            Reply.noContent()
        }
    }

    /** The secrets of the card setups started and not yet completed, oldest first. */
    fun pendingSetups(): List<String> = synchronized(backend) { setups.keys.toList() }

    /** The processor finished the setup behind [secret]: the card is the user's payment method, personal or [ownerType] "business". */
    fun completeSetup(secret: String, last4: String, brand: String = "visa", ownerType: String = "personal"): String = synchronized(backend) {
        val (user, provider) = setups.remove(secret) ?: error("Unknown setup")
        val id = newId("pm")
        methods[id] = jsonOf(
            "id" to id, "userId" to user, "paymentMethodType" to "personalCard", "paymentProvider" to provider,
            "canUseForBooking" to true, "canPassengerEdit" to true, "ownerType" to ownerType,
            "stripePaymentMethod" to jsonOf("id" to id, "isValid" to true, "brand" to brand, "last4" to last4),
        )
        id
    }

    /** The processor authorised the payment of booking [bookingId]. */
    fun authorise(bookingId: String) = synchronized(backend) { authorised += bookingId }
}

// Part of the backend replacement (see Backend.kt): payment methods and the payment of a booking,
// in the shapes the app's PaymentMethodV2 and PaymentMethodSetupResponse read. Adding a card starts
// a setup whose secret the card processor completes: this server also answers the processor's
// confirmation of a setup (`/v1/setup_intents/{id}/confirm`, the card sheet stand-in's call, with
// the card the passenger typed), or a test calls completeSetup(). A booking's payment is authorised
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
            val secret = "seti_" + randomToken().take(14) + "_secret_" + randomToken()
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
            Reply.ok(methods.values.filter { it.str("userId") == user && (provider == null || it.str("paymentProviderName") == provider) }.toJson())
        }
        // The card processor's API: a setup confirmed with its client secret and a card saves the card.
        post("/v1/setup_intents/{id}/confirm", public = true) { call ->
            val form = call.form()
            val secret = form["client_secret"]?.takeIf { it in setups && it.substringBefore("_secret_") == call.param("id") }
                ?: Reply.notFound("Setup intent")
            val number = form["payment_method_data[card][number]"]?.filter { it.isDigit() }?.takeIf { it.length >= 12 }
                ?: return@post Reply.error(402, "incorrect_number", "Your card number is incorrect.")
            val brand = when {
                number.startsWith("4") -> "visa"
                number.startsWith("34") || number.startsWith("37") -> "amex"
                number.startsWith("5") -> "mastercard"
                else -> "unknown"
            }
            Reply.ok(jsonOf("id" to call.param("id"), "status" to "succeeded", "payment_method" to completeSetup(secret, number.takeLast(4), brand)))
        }
        post("/v1/bookings/{bookingId}/confirm-payment") { call ->
            val id = call.param("bookingId")
            val booking = backend.area<BookingArea>().bookings[id]?.takeIf { it.str("userId") == call.user() } ?: Reply.notFound("Booking")
            if (id !in authorised) return@post Reply.error(402, "PAYMENT_NOT_AUTHORISED", "Payment was not authorised", "Your payment could not be taken")
            if (booking.str("status") == "PAYMENT") booking.addProperty("status", if (booking.str("scheduleType") == "PREBOOKING") "WAIT" else "NEW")
            // A prebooking's card asked for its authorisation has it now.
            booking.getAsJsonObject("payment")?.remove("requiresConfirmation")
            Reply.noContent()
        }
    }

    /**
     * The processor finished the setup behind [secret]: the card is the user's payment method, personal or [ownerType]
     * "business", its provider the processor's (PaymentProvider's "stripe"), listed under the provider name it was set up with.
     */
    fun completeSetup(secret: String, last4: String, brand: String = "visa", ownerType: String = "personal"): String = synchronized(backend) {
        val (user, provider) = setups.remove(secret) ?: error("Unknown setup")
        val id = newId("pm")
        methods[id] = jsonOf(
            "id" to id, "userId" to user, "paymentMethodType" to "personalCard", "paymentProvider" to "stripe", "paymentProviderName" to provider,
            "canUseForBooking" to true, "canPassengerEdit" to true, "ownerType" to ownerType,
            "stripePaymentMethod" to jsonOf("id" to id, "isValid" to true, "brand" to brand, "last4" to last4),
        )
        id
    }

    /** The card of saved method [id], as the processor gave it (brand, last digits). */
    fun card(id: String?): JsonObject? = methods[id]?.getAsJsonObject("stripePaymentMethod")

    /** The processor authorised the payment of booking [bookingId]. */
    fun authorise(bookingId: String) = synchronized(backend) { authorised += bookingId }
}

// Part of the backend replacement (see Backend.kt): the configuration the app loads at start
// (booking UI settings), the app-version support check, service coverage and the messages shown
// to passengers. An operator (or a test) changes them through this class; the app reads them.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

class ConfigArea : Area() {
    /** The booking UI settings, in the shape of the app's AppRemoteSettings. */
    val settings: JsonObject = jsonOf(
        "schemaVersion" to "1",
        "countryCode" to "GB",
        "currencyCode" to "GBP",
        "currencySymbol" to "£",
        "defaultLocation" to jsonOf("latitude" to 51.5074, "longitude" to -0.1278),
        "passengerLocationUpdateIntervalSec" to 30,
        "isPromoCodeEnabled" to true,
        "isPreBookingEnabled" to true,
        "isPostTripTipsFeatureEnabled" to true,
        "isPairAndPayFeatureEnabled" to true,
        "isAddressViasFeatureEnabled" to true,
        "isSendbirdChatEnabled" to false,
        // Extras on offers and the duplicate-bookings warning are off unless an operator (or a test) turns them on.
        "isAttributeExtrasFeatureEnabled" to false,
        "isDuplicateBookingsFeatureEnabled" to false,
        // How far the map's centre moves before its address is looked up again.
        "reverseGeocodeSettings" to jsonOf("minimumMetresForRefresh" to 3.0),
        "paymentMethodSettings" to jsonOf(
            "isCashEnabled" to true, "isCreditCardEnabled" to true, "isGooglePayEnabled" to false,
            "isBusinessAccountEnabled" to true, "allowCashAsDefault" to true, "isTormenixCardEnabled" to false,
            "isPaymentMethodRequired" to false, "isPaymentMethodPromptEnabled" to true, "isPaymentMethodScreenEnabled" to true,
        ),
        "hasPromoCodeRestriction" to false,
        "airportPickupSettings" to jsonOf("canSkip" to true),
        "airportDestinationSettings" to jsonOf("canSkip" to true, "isEnabled" to true),
        "deliverySettings" to jsonOf("isEnabled" to true),
        "customerSupport" to jsonOf("phoneNumber" to "+440000000000", "emails" to listOf("support@localhost"), "emailSubject" to "Support"),
        // The Fleet Engine project whose trips the consumer SDK follows.
        "googleFleetEngine" to jsonOf("projectId" to MapsArea.FLEET_ENGINE_PROJECT),
        // The token the app's public product logs carry (X-PE-PTKN).
        "xPePtkn" to randomToken(),
    )

    /** Versions below this must update; versions below [deprecatedBelow] are told they soon must. */
    var minimumVersion = "1.0.0"
    var deprecatedBelow = "1.0.0"

    /** Served areas: latitude, longitude and radius in metres. */
    val serviceAreas = mutableListOf(Triple(51.5074, -0.1278, 50_000.0))

    /** Whether a served area holds the point. */
    fun covers(lat: Double, lng: Double) = serviceAreas.any { (a, b, r) -> distanceMetres(lat, lng, a, b) <= r }

    /** Messages to passengers by language. */
    val passengerMessages = HashMap<String, JsonArray>()

    init {
        get("/v1/booking-ui-settings", public = true) { Reply.ok(settings.copy()) }
        get("/v1/public/configurations/app-version/support-check", public = true) { call ->
            val version = call.query("appProductVersion") ?: Reply.bad("appProductVersion is required")
            Reply.ok(jsonOf(
                "isUpdateRequired" to (compareVersions(version, minimumVersion) < 0),
                "isDeprecated" to (compareVersions(version, deprecatedBelow) < 0),
                "storeUrl" to "market://details?id=com.belronex.passengerapp",
            ))
        }
        get("/v1/coverage") { call ->
            val lat = call.query("latitude")?.toDouble() ?: Reply.bad("latitude is required")
            val lng = call.query("longitude")?.toDouble() ?: Reply.bad("longitude is required")
            Reply.ok(jsonOf("coverage" to covers(lat, lng)))
        }
        // The messages are one list a language, asked for with the app's plain client (ActivityComponentImpl's case 24).
        get("/v1/passenger-messages", public = true) { call -> Reply.ok(passengerMessages[call.query("lang") ?: "en"] ?: JsonArray()) }
    }

    companion object {
        fun compareVersions(a: String, b: String): Int {
            val x = a.split('.', '-').map { it.toIntOrNull() ?: 0 }
            val y = b.split('.', '-').map { it.toIntOrNull() ?: 0 }
            for (i in 0 until maxOf(x.size, y.size)) {
                val c = (x.getOrElse(i) { 0 }).compareTo(y.getOrElse(i) { 0 })
                if (c != 0) return c
            }
            return 0
        }

        fun distanceMetres(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
            val r = 6_371_000.0
            val dLat = Math.toRadians(lat2 - lat1)
            val dLng = Math.toRadians(lng2 - lng1)
            val h = Math.sin(dLat / 2).let { it * it } +
                Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2).let { it * it }
            return 2 * r * Math.asin(Math.sqrt(h))
        }
    }
}

package payment3

import org.json.JSONArray

/**
 * These arrays are shared mutable JSON objects, so anything added to them is seen by every later
 * user.
 */
object GooglePayConstants {

    // Supported card networks on Google Pay
    @JvmField
    val ALLOWED_CARD_NETWORKS: JSONArray = JSONArray()
        .put("AMEX")
        .put("DISCOVER")
        .put("JCB")
        .put("MASTERCARD")
        .put("VISA")

    // Supported card authentication methods on Google Pay
    @JvmField
    val ALLOWED_AUTH_METHODS: JSONArray = JSONArray()
        .put("PAN_ONLY")
        .put("CRYPTOGRAM_3DS")
}

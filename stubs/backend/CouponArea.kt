// Part of the backend replacement (see Backend.kt): coupons and promo codes. An operator (or a
// test) issues promo codes with issue(); a passenger adds one by its code and it becomes that
// passenger's coupon, used up when a booking that carries it is confirmed.
package backend

import com.google.gson.JsonObject

class CouponArea : Area() {
    private val promoCodes = HashMap<String, JsonObject>()
    private val coupons = LinkedHashMap<String, JsonObject>()

    init {
        get("/v1/coupons") { call ->
            val page = call.query("page")?.toIntOrNull() ?: 0
            val perPage = call.query("maxPerPage")?.toIntOrNull() ?: 20
            val filter = call.query("filter")?.uppercase()
            // Asked for an offer's coupons: those the offer can take, of no fleet or of the offer's.
            val offer = call.query("offerId")?.let { backend.area<BookingArea>().offers[it] ?: Reply.notFound("Offer") }
            Reply.ok(mine(call.user()).filter { filter == null || it.str("status") == filter }
                .filter { c -> offer == null || c.str("fleetId").let { it == null || it == offer.str("fleetId") } }
                .drop(page * perPage).take(perPage).toJson())
        }
        post("/v2/coupons") { call ->
            val user = call.user()
            val code = call.json().str("code")?.trim()?.uppercase() ?: Reply.bad("code is required")
            val promo = promoCodes[code] ?: Reply.notFound("Promo code")
            if (mine(user).any { it.str("code") == code }) Reply.conflict("Promo code already added")
            val id = newId("coupon")
            coupons[id] = promo.copy().apply {
                addProperty("id", id)
                addProperty("userId", user)
                addProperty("status", "ACTIVE")
                addProperty("active", true)
            }
            Reply.ok(mine(user).toJson())
        }
    }

    private fun mine(user: String) = coupons.values.filter { it.str("userId") == user }

    /** Makes [code] a promo code worth [discount] off a fare, in the configuration's currency; with [fleetId], off that fleet's rides only. */
    fun issue(code: String, discount: Double, displayName: String = code, fleetId: String? = null) = synchronized(backend) {
        promoCodes[code.uppercase()] = jsonOf(
            "code" to code.uppercase(), "displayName" to displayName, "type" to "PROMO", "fleetId" to fleetId,
            // A monetary amount's base is its kind, "currency" or "percentage", as the app's MonetaryAmount reads it.
            "discount" to jsonOf("value" to discount, "base" to "currency"),
        )
    }

    fun discountOf(user: String, couponId: String): Double =
        coupons[couponId]?.takeIf { it.str("userId") == user && it.str("status") == "ACTIVE" }
            ?.getAsJsonObject("discount")?.get("value")?.asDouble ?: 0.0

    /** The user's coupon [couponId], as the coupon list gives it. */
    fun coupon(user: String, couponId: String): JsonObject? = coupons[couponId]?.takeIf { it.str("userId") == user }?.deepCopy()

    fun redeem(user: String, couponId: String) {
        coupons[couponId]?.takeIf { it.str("userId") == user }?.apply {
            addProperty("status", "USED")
            addProperty("active", false)
        }
    }
}

/*
 * Gson maps the JSON string "coupon" to COUPON and other strings to null.
 */
package com.belronex.core.data.model.booking.network

import com.google.gson.annotations.SerializedName

enum class BookingPricingDiscountType {
    @SerializedName("coupon")
    COUPON,
}

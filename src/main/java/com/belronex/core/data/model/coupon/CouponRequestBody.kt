/*
 * Request payload carrying only an optional coupon code string.
 */
package com.belronex.core.data.model.coupon

data class CouponRequestBody(
    val code: String? = null
)

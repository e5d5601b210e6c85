/*
 * One entry of BookingPricing.discounts, where every field is optional and has no SerializedName.
 */
package com.belronex.core.data.model.booking.network

import com.belronex.core.data.model.monetary.MonetaryAmount

data class BookingPricingDiscount(
    val id: String? = null,
    val type: BookingPricingDiscountType? = null,
    val displayName: String? = null,
    val discountConfiguration: MonetaryAmount? = null
)

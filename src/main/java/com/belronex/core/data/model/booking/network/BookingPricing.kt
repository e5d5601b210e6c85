/*
 * Holds a booking's price breakdown as Gson reads it from JSON. Every field is nullable and
 * defaults to null, so an absent key leaves that field null. Most amounts are bare doubles, while
 * fleetFee and tip use MonetaryAmount.
 */
package com.belronex.core.data.model.booking.network

import com.google.gson.annotations.SerializedName
import com.belronex.core.data.model.monetary.MonetaryAmount

/**
 * Each SerializedName repeats its property name, so renaming a property leaves the JSON key
 * unchanged.
 */
data class BookingPricing(
    @SerializedName("passengerNoShowFee") val passengerNoShowFee: Double? = null,
    @SerializedName("price") val price: Double? = null,
    @SerializedName("totalPrice") val totalPrice: Double? = null,
    @SerializedName("totalPriceWithoutDiscount") val totalPriceWithoutDiscount: Double? = null,
    @SerializedName("totalDiscount") val totalDiscount: Double? = null,
    @SerializedName("additionalFees") val additionalFees: Double? = null,
    @SerializedName("fleetFee") val fleetFee: MonetaryAmount? = null,
    @SerializedName("prematureCancellationFee") val prematureCancellationFee: Double? = null,
    @SerializedName("tip") val tip: MonetaryAmount? = null,
    @SerializedName("discounts") val discounts: List<BookingPricingDiscount>? = null,
    @SerializedName("currencyCode") val currencyCode: String? = null,
    @SerializedName("currencySymbol") val currencySymbol: String? = null,
)

package com.belronex.core.data.model.fare

import com.belronex.core.data.model.monetary.MonetaryAmount
import com.google.gson.annotations.SerializedName

/**
 * Represents a fare response
 *
 * @property price fare price
 * @property roundedPrice rounded fare price
 * @property minimumFare minimum fare
 * @property maximumFare maximum fare
 * @property type kind of fare
 * @property surgePrice surge as a monetary value
 * @property currencyCode currency code
 * @property currencySymbol currency symbol
 */
data class FareResponse(
    val price: Double? = null,
    val roundedPrice: Double? = null,
    val minimumFare: Double? = null,
    val maximumFare: Double? = null,
    val type: FareType? = null,
    val surgePrice: MonetaryAmount? = null,
    @SerializedName("currencyCode")
    val currencyCode: String? = null,
    @SerializedName("currencySymbol")
    val currencySymbol: String? = null
)

/*
 * Holds one extra of an offer, with its code, display name and optional price.
 */
package com.belronex.core.data.model.offer

import com.google.gson.annotations.SerializedName

data class OfferAttributeExtra (
    @SerializedName("displayName") val displayName: String?,
    @SerializedName("code") val code: String?,
    @SerializedName("price") val price: Double? = null
)

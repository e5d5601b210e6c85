/*
 * Wraps the offers list; a missing offers key leaves it null.
 */
package com.belronex.core.data.model.offer

import com.google.gson.annotations.SerializedName

data class OffersResponse(
    @SerializedName("offers") val offers: List<Offer>?
)

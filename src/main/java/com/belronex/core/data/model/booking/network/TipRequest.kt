/*
 * Tip request body with a required base string and a Double value.
 */
package com.belronex.core.data.model.booking.network

import com.google.gson.annotations.SerializedName

data class TipRequest(
    @SerializedName(value = "base")
    val base: String,
    @SerializedName(value = "value")
    val value: Double,
)

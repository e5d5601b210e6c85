/*
 * Gson-mapped reply to a booking request; every field is nullable and defaults to null, so callers
 * must check each before use.
 */
package com.belronex.core.data.model.booking.network

import com.google.gson.annotations.SerializedName

data class RequestBookingResponse(
    @SerializedName(value = "bookingId")
    val bookingId: String? = null,

    @SerializedName(value = "authorizationClientSecret")
    val authorizationClientSecret: String? = null,

    @SerializedName(value = "requiresConfirmation")
    val requiresConfirmation: Boolean? = null
)

/*
 * Holds a waiting-screen configuration read by Gson with every field nullable. A null
 * allowPreBooking is therefore distinct from false.
 */
package com.belronex.core.data.model.booking.network

import com.google.gson.annotations.SerializedName

data class PassengerAppWaitingScreenConfig(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subtitles")
    val subtitles: List<String>? = null,
    @SerializedName("screenCode")
    val screenCode: ScreenCode? = null,
    @SerializedName("allowPreBooking")
    val allowPreBooking: Boolean? = null
)

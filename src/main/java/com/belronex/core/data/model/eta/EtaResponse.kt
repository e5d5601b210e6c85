/*
 * Gson model for an ETA; duration stays null when the JSON lacks it.
 */
package com.belronex.core.data.model.eta

import com.google.gson.annotations.SerializedName

data class EtaResponse(
    @SerializedName("duration")
    val duration: Int?
)

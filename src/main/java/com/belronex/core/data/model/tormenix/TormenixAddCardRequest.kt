/*
 * Wraps a single card number, which Gson maps to the JSON key cardNumber.
 */
package com.belronex.core.data.model.tormenix

import com.google.gson.annotations.SerializedName

data class TormenixAddCardRequest(
    @SerializedName("cardNumber")
    val cardNumber : String
)

/*
 * Card with an optional full number and last four digits; the JSON key matches the property name.
 */
package com.belronex.core.data.model.payment

import com.google.gson.annotations.SerializedName

data class TormenixCard(
    @SerializedName("cardNumber")
    val cardNumber: String? = null,
    val last4: String? = null
)

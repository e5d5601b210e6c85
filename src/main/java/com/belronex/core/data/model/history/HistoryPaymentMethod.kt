/*
 * Holds a payment method's brand, id and number, all nullable and read by Gson.
 */
package com.belronex.core.data.model.history

import com.google.gson.annotations.SerializedName

data class HistoryPaymentMethod(
    @SerializedName("brand")
    val brand: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("number")
    val number: String? = null
)

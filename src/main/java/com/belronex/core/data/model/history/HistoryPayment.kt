/*
 * Models the payment block of a past booking as Gson reads it. Each explicit key matches its
 * property name.
 */
package com.belronex.core.data.model.history

import com.google.gson.annotations.SerializedName
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2

/**
 * paymentMethod nests the history-specific method type, and paymentMethodTypeV2 reuses the booking
 * network type. Absent keys leave fields null.
 */
data class HistoryPayment(
    @SerializedName("bankStatementDescriptor")
    val bankStatementDescriptor: String? = null,
    @SerializedName("paymentMethod")
    val paymentMethod: HistoryPaymentMethod? = null,
    @SerializedName("preAuthorizationAmount")
    val preAuthorizationAmount: Double? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("paymentMethodTypeV2")
    val paymentMethodTypeV2: PaymentMethodTypeV2? = null,
)

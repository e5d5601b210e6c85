/*
 * Holds a booking's payment details, mapped by Gson, including its type, method, pre-authorization
 * amount and client confirmation data.
 */
package com.belronex.core.data.model.booking.network

import com.belronex.core.data.model.payment.PaymentMethodV1
import com.google.gson.annotations.SerializedName

/**
 * Annotated properties take JSON keys unlike their names: clientSecret fills clientPaymentSecret,
 * requiresConfirmation fills requiresPaymentAuthorization.
 */
data class BookingPayment(
    val type: BookingPaymentType? = null,
    val paymentMethodId: String? = null,
    val preAuthorizationAmount: Double? = null,
    val paymentMethod: PaymentMethodV1? = null,
    val paymentProviderName: String? = null,
    val bankStatementDescriptor: String? = null,
    @SerializedName("requiresConfirmation")
    val requiresPaymentAuthorization: Boolean? = null,
    @SerializedName("clientSecret")
    val clientPaymentSecret: String? = null,
    @SerializedName("paymentMethodTypeV2")
    val paymentMethodType: PaymentMethodTypeV2? = null,
    @SerializedName("businessAccountId")
    val businessAccountId: String? = null,
)

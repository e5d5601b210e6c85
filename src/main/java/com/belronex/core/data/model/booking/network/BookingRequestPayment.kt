package com.belronex.core.data.model.booking.network

import com.google.gson.annotations.SerializedName

/**
 * Only tormenixProperties has an explicit serialized name; the other keys must match the property
 * names exactly.
 */
data class BookingRequestPayment(
    val paymentMethodType: PaymentMethodTypeV2? = null,
    val id: String? = null,
    val paymentProviderName: String? = null,
    @SerializedName("tormenixProperties") val tormenixProperties: PaymentTormenixProperties? = null,
    val paymentToken: String? = null,
)

/*
 * Request body with an optional payment method and a required tip, annotated with the keys
 * paymentMethod and tip.
 */
package com.belronex.core.data.model.booking.network

import serialization.JsonField

data class QuateBexPaymentBody(
    @JsonField("paymentMethod")
    val paymentMethod: BookingRequestPayment? = null,

    @JsonField("tip")
    val tip: TipRequest
)

/*
 * Request body naming the payment provider; the name cannot be null.
 */
package com.belronex.core.data.model.payment

data class PaymentMethodRequestBody(
    val paymentProviderName: String
)

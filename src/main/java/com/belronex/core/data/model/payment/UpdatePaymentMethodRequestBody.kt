/*
 * Request payload for updating a payment method; only the provider name is required, and every
 * other field may stay null.
 */
package com.belronex.core.data.model.payment

data class UpdatePaymentMethodRequestBody(
    val paymentProviderName: String,
    val displayName: String? = null,
    val expiration: CreditCardExpiration? = null,
    val cvc: String? = null,
    val cardholderName: String? = null,
    val country: String? = null,
    val postalCode: String? = null
)

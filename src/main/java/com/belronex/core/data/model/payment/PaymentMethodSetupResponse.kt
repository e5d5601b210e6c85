/*
 * Response holding one optional secret string for setting up a payment method.
 */
package com.belronex.core.data.model.payment

data class PaymentMethodSetupResponse(
    val secret: String? = null
)

/*
 * Holds a card's id, brand, number and expiration; every field defaults to null.
 */
package com.belronex.core.data.model.payment

data class PaymentMethodV1(
    val id: String? = null,
    val brand: String? = null,
    val number: String? = null,
    val expiration: CreditCardExpiration? = null,
)

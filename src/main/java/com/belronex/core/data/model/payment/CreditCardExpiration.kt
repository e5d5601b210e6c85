/*
 * Card expiry month and year, each of which may be null.
 */
package com.belronex.core.data.model.payment

data class CreditCardExpiration(
    val month: Int?,
    val year: Int?
)

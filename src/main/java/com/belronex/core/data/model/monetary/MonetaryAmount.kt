/*
 * Holds optional numeric value and amount fields with a MonetaryAmountBase; each defaults to null.
 */
package com.belronex.core.data.model.monetary

data class MonetaryAmount(
    val value: Double? = null,
    val base: MonetaryAmountBase? = null,
    val amount: Double? = null
)

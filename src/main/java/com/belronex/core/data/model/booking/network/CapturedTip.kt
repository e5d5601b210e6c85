/*
 * Holds a tip amount as a Double with its currency string, both null unless given.
 */
package com.belronex.core.data.model.booking.network

data class CapturedTip(
    val amount: Double? = null,
    val currency: String? = null
)

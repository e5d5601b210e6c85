package com.belronex.core.data.model.payment

import t6.b_2

/**
 * The annotation pins the serialized key for cardNumber; last4 uses its property name.
 */
data class TormenixCard(
    @b_2("cardNumber")
    val cardNumber: String? = null,
    val last4: String? = null
)

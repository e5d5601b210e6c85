package com.belronex.core.data.model.payment

import t6.b_2

/**
 * Both fields default to null, so a response missing either key still deserializes.
 */
data class StripeEphemeralKey(
    @field:b_2("customerId")
    val customerId: String? = null,
    @field:b_2("ephemeralKeySecret")
    val ephemeralKeySecret: String? = null
)

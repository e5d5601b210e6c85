/*
 * Converts the network model to the domain EphemeralKey, passing both fields positionally in
 * constructor order.
 */
package com.belronex.core.data.model.payment

import payment2.EphemeralKey

fun StripeEphemeralKey.toDomainStripeEphemeralKey() = EphemeralKey(
    customerId,
    ephemeralKeySecret
)

/*
 * Request body with a required API version string and an optional provider name.
 */
package com.belronex.core.data.model.payment

internal data class EphemeralKeyRequestBody(
    val stripeApiVersion: String,
    val paymentProviderName: String? = null
)

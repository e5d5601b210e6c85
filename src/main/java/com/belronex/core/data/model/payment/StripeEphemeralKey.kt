/*
 * Holds a customer id and ephemeral key secret read by Gson from JSON; either may be null.
 */
package com.belronex.core.data.model.payment

import com.google.gson.annotations.SerializedName

data class StripeEphemeralKey(
    @field:SerializedName("customerId")
    val customerId: String? = null,
    @field:SerializedName("ephemeralKeySecret")
    val ephemeralKeySecret: String? = null
)

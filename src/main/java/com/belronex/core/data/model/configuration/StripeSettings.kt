/*
 * Holds the Stripe publishable key, which Gson reads from the publishableKey JSON field.
 */
package com.belronex.core.data.model.configuration

import com.google.gson.annotations.SerializedName

data class StripeSettings(
    @SerializedName("publishableKey") val publishableKey: String = "",
)

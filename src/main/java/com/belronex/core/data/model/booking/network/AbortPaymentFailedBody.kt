/*
 * Carries a single nullable error string, read and written by Gson under the JSON key
 * serializedError.
 */
package com.belronex.core.data.model.booking.network

import com.google.gson.annotations.SerializedName

data class AbortPaymentFailedBody(
    @SerializedName("serializedError")
    val serializedError: String?
)

/*
 * Gson-mapped payment properties; every field has a default, so an instance can be built with no
 * arguments.
 */
package com.belronex.core.data.model.booking.network

import com.google.gson.annotations.SerializedName

data class PaymentTormenixProperties(
    @SerializedName("schemaVersion")
    val schemaVersion: String = "1.1.0",
    @SerializedName("decisionId")
    val decisionId: String? = null,
    @SerializedName("tripTypeCode")
    val tripTypeCode: String? = null,
    @SerializedName("certificateId")
    val certificateId: String? = null,
)

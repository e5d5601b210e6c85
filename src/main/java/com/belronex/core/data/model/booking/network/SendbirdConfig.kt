/*
 * Gson-mapped chat connection settings: application id, channel url, user id and access token, all
 * required non-null Strings.
 */
package com.belronex.core.data.model.booking.network

import com.google.gson.annotations.SerializedName

data class SendbirdConfig(
    @SerializedName("applicationId")
    val applicationId: String,
    @SerializedName("channelUrl")
    val channelUrl: String,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("accessToken")
    val accessToken: String
)

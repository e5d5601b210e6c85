/*
 * Carries one optional refresh distance in metres, read from minimumMetresForRefresh.
 */
package com.belronex.core.data.model.configuration

import com.google.gson.annotations.SerializedName

data class ReverseGeocodeSettings(
    @SerializedName("minimumMetresForRefresh") val minimumMetresForRefresh: Float? = null,
)

package com.belronex.core.data.model.tormenix

import com.google.gson.annotations.SerializedName

/**
 * All properties are non-null with no defaults; each annotation fixes the serialized key so the
 * names match the payload.
 */
data class TormenixAvailableTripListItem(
    @SerializedName("tripTypeDisplay")
    val tripTypeDisplay : String,
    @SerializedName("tripTypeCode")
    val tripTypeCode : String,
    @SerializedName("remainingTripCount")
    val remainingTripCount : Int,
    @SerializedName("decisionId")
    val decisionId : String,
    @SerializedName("certificateId")
    val certificateId : String
)

package com.belronex.core.data.model.tormenix

import t6.b_2

/**
 * All properties are non-null with no defaults; each annotation fixes the serialized key so the
 * names match the payload.
 */
data class TormenixAvailableTripListItem(
    @b_2("tripTypeDisplay")
    val tripTypeDisplay : String,
    @b_2("tripTypeCode")
    val tripTypeCode : String,
    @b_2("remainingTripCount")
    val remainingTripCount : Int,
    @b_2("decisionId")
    val decisionId : String,
    @b_2("certificateId")
    val certificateId : String
)

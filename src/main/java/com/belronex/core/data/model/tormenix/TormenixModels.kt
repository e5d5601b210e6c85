package com.belronex.core.data.model.tormenix

import app.fenviro.AvailableTripListItem

fun TormenixAvailableTripListItem.toDomainTormenixAvailableTripListItem(): AvailableTripListItem {
    // Arguments are passed by position, so their order must match the AvailableTripListItem constructor
    // parameter order.
    return AvailableTripListItem(
        this.tripTypeDisplay,
        this.tripTypeCode,
        this.remainingTripCount,
        this.decisionId,
        this.certificateId,
    )
}

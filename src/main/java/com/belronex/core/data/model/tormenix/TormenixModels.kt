package com.belronex.core.data.model.tormenix

import domain.ReactionState

fun TormenixAvailableTripListItem.toDomainTormenixAvailableTripListItem(): ReactionState {
    // Arguments are passed by position, so their order must match the ReactionState constructor
    // parameter order.
    return ReactionState(
        this.tripTypeDisplay,
        this.tripTypeCode,
        this.remainingTripCount,
        this.decisionId,
        this.certificateId,
    )
}

/*
 * Value holder for one available trip entry, with equality, hashing and text form written by hand
 * over all five properties, so items with the same values compare equal and hash alike.
 */
package app.fenviro

class AvailableTripListItem(val tripTypeDisplay: String, val tripTypeCode: String, val remainingTripCount: Int, val decisionId: String, val certificateId: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AvailableTripListItem) return false
        if (tripTypeDisplay != other.tripTypeDisplay) return false
        if (tripTypeCode != other.tripTypeCode) return false
        if (remainingTripCount != other.remainingTripCount) return false
        if (decisionId != other.decisionId) return false
        if (certificateId != other.certificateId) return false
        return true
    }

    override fun hashCode(): kotlin.Int {
        // The hash folds the fields in declaration order with multiplier 31 and adds
        // remainingTripCount as its raw Int, so a count of 2 adds 2 before the next multiply;
        // overflow wraps silently.
        var result = tripTypeDisplay.hashCode() * 31 + tripTypeCode.hashCode()
        result = (result * 31 + remainingTripCount) * 31 + decisionId.hashCode()
        result = result * 31 + certificateId.hashCode()
        return result
    }

    override fun toString(): kotlin.String {
        return "DomainTormenixAvailableTripListItem(tripTypeDisplay=" + tripTypeDisplay + ", tripTypeCode=" + tripTypeCode + ", remainingTripCount=" + remainingTripCount + ", decisionId=" + decisionId + ", certificateId=" + certificateId + ")"
    }
}

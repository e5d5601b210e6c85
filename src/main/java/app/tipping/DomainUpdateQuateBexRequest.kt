/*
 * Carries the booking to update and its tip, which may be absent.
 */
package app.tipping

public data class DomainUpdateQuateBexRequest(
    public val bookingId: String,
    public val tip: DomainTip?
)

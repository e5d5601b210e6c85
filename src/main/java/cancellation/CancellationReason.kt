package cancellation

/** Why the passenger cancels: one of the listed reasons, or OTHER with the passenger's own words. */
data class CancellationReason(
    val reasonType: CancellationReasonType,
    val commentText: String?,
)

/** The reasons the cancellation sheets list; the server receives the name. */
enum class CancellationReasonType { WAIT_TIME, ALTERNATIVE_OPTION, BOOKING_CHANGE, OTHER }

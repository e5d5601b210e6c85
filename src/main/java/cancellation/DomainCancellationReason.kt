/*
 * Pairs a cancellation reason type with a comment text that may be null.
 */
package cancellation

data class DomainCancellationReason(
    val cancellationReasonType: CancellationReasonType,
    val commentText: String?
)

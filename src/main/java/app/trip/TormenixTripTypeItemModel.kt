/*
 * Immutable state for one trip-type card; selection changes by copying it.
 */
package app.trip

data class TormenixTripTypeItemModel(
    val tripTypeDisplay: String,
    val remainingTripCount: Int,
    val tripTypeCode: String,
    val decisionId: String,
    val certificateId: String,
    val isSelected: Boolean,
    val isEnabled: Boolean
)

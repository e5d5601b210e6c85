/*
 * Frequency travel-rule error holding a caller-given nullable title and a fixed numeric message
 * resource.
 */
package app.dialog.events

data class TravelRulesFrequencyError(
    override val titleString: String?,
) : BaseDialogEvent(
    messageRes = 2131951698
)

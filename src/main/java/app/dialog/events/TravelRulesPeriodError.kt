/*
 * Dialog event whose title text is passed in by the caller, with a fixed subtitle resource.
 */
package app.dialog.events

data class TravelRulesPeriodError(override val titleString: String?) : BaseDialogEvent(
    subtitleRes = 2131951700,
)

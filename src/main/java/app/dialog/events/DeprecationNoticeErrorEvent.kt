/*
 * Dialog event that cannot be dismissed and shows an icon; the caller supplies the positive action
 * and the shown callback.
 */
package app.dialog.events

data class DeprecationNoticeErrorEvent(
    override val positiveAction: () -> Unit,
    override val onShownCallback: () -> Unit
) : BaseDialogEvent(
    messageRes = 2131951860,
    subtitleRes = 2131951859,
    iconRes = 2131951858,
    isDismissible = false
)

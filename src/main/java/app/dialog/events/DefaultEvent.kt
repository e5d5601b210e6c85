/*
 * Singleton dialog event that sets only message and subtitle resource ids.
 */
package app.dialog.events

object DefaultEvent : BaseDialogEvent(
    messageRes = 2131952462,
    subtitleRes = 2131952461
)

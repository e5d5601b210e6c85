/*
 * Holds five optional dialog callbacks, all null by default; four are open, but onTextInput cannot
 * be overridden.
 */
package app.dialog.events

abstract class DialogEventCallbacks(
  open val positiveAction: (() -> Unit)? = null,
  val onTextInput: ((String) -> Unit)? = null,
  open val negativeAction: (() -> Unit)? = null,
  open val onShownCallback: (() -> Unit)? = null,
  open val onDismiss: (() -> Unit)? = null
)

package app.dialog.events

/**
 * Holds optional callbacks, each null by default; only onTextInput receives a value, the entered
 * string.
 */
abstract class DialogEventCallbacks(
  val positiveAction: (() -> Unit)? = null,
  val onTextInput: ((String) -> Unit)? = null,
  val negativeAction: (() -> Unit)? = null,
  val onShownCallback: (() -> Unit)? = null,
  val onDismiss: (() -> Unit)? = null
)

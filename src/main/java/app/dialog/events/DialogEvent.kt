package app.dialog.events

/**
 * The base of the dialog events: the callbacks a dialog runs when it is shown, when text is entered,
 * on its neutral button, when it is cancelled and when it is dismissed. It is
 * [DialogEventCallbacks] (the view models' prompt stream and `ContextTypeHandler` take it so).
 */
abstract class DialogEvent(
    val shownAction: (() -> Unit)?,
    val textInputAction: ((String) -> Unit)?,
    val neutralAction: (() -> Unit)?,
    val cancelAction: (() -> Unit)?,
    val dismissAction: (() -> Unit)?
) : DialogEventCallbacks(onTextInput = textInputAction, onShownCallback = shownAction, onDismiss = dismissAction)

package app.action

/** A chat sheet's actions (used by DismissAction, HandlerInvoker, MessageClickHandler): close it, or run its action. */
interface ChatActionHandler {
    fun dismiss()
    fun onAction()
}

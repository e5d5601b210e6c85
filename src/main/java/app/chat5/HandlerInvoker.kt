/*
 * Turns the handler's onAction call into a no-argument callback that runs on each invoke.
 */
package app.chat5

import app.action.ChatActionHandler

class HandlerInvoker(private val handler: ChatActionHandler) : () -> Unit {
    override fun invoke() {
        handler.onAction()
    }
}

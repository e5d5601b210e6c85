/*
 * Turns the handler's dismiss call into a plain no-argument callback.
 */
package app.chat5

import app.action.ChatActionHandler

class DismissAction(private val handler: ChatActionHandler) : () -> Unit {
    override fun invoke() {
        handler.dismiss()
    }
}

/*
 * Dismisses the chat handler first, then reports the clicked file message to the controller.
 */
package app.chat5

import app.action.ChatActionHandler
import app.message.FileMessage

class MessageClickHandler(
    private val handler: ChatActionHandler,
    private val ctl: ChatController
) : (FileMessage) -> Unit {
    override fun invoke(m: FileMessage) {
        handler.dismiss()
        ctl.onMessageClick(m)
    }
}

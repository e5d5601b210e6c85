/*
 * Binds a file message to onTap; MessageBubbleSlot uses it for taps.
 */
package app.chat5

import app.message.FileMessage

class OnMessageTapAction(val onTap: (FileMessage) -> Unit, val message: FileMessage) : () -> Unit {
    override fun invoke() {
        onTap(message)
    }
}

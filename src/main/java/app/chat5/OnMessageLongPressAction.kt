/*
 * Binds a file message to onLongPress; invoking passes that stored message.
 */
package app.chat5

import app.message.FileMessage

class OnMessageLongPressAction(val onLongPress: (FileMessage) -> Unit, val message: FileMessage) :
    () -> Unit {
    override fun invoke() {
        onLongPress(message)
    }
}

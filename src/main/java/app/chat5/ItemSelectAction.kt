/*
 * Zero-argument adapter that calls the handler with the message captured at construction.
 */
package app.chat5

import app.message.MessageItem

// function wrapper
class ItemSelectAction(
    val handler: Function1<MessageItem, Unit>,
    val message: MessageItem,
) : Function0<Unit> {
    override fun invoke() {
        handler(message)
    }
}

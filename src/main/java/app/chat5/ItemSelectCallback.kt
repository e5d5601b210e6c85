/*
 * Binds a message to a one-argument handler so it runs without arguments.
 */
package app.chat5

import app.message.MessageItem

// function wrapper
class ItemSelectCallback(
    val handler: Function1<MessageItem, Unit>,
    val message: MessageItem,
) : Function0<Unit> {
    override fun invoke() {
        handler(message)
    }
}

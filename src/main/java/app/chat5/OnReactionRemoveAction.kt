/*
 * Binds a sent message to onRemove; invoking passes that stored message.
 */
package app.chat5

import app.message.SentMessage

class OnReactionRemoveAction(val onRemove: (SentMessage) -> Unit, val reaction: SentMessage) :
    () -> Unit {
    override fun invoke() {
        onRemove(reaction)
    }
}

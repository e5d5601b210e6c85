/*
 * Binds a sent message to onReset; invoking it takes no argument.
 */
package app.chat5

import app.message.SentMessage

class OnReactionResetAction(val onReset: (SentMessage) -> Unit, val reaction: SentMessage) :
    () -> Unit {
    override fun invoke() {
        onReset(reaction)
    }
}

/*
 * Singleton reaction callback that ignores the message, emoji string and Boolean it is given.
 */
package app.chat5

import app.message.MessageItem
import kotlin.jvm.internal.Lambda

object NoOpReactionHandler : Lambda<Unit>(3), Function3<MessageItem, String, Boolean, Unit> {
    override fun invoke(message: MessageItem, emoji: String, isAdded: Boolean) {
        // no-op
    }
}

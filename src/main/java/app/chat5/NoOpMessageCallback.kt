/*
 * Singleton callback that accepts a MessageItem and does nothing; every use shares this one
 * instance.
 */
package app.chat5

import app.message.MessageItem
import kotlin.jvm.internal.Lambda

object NoOpMessageCallback : Lambda<Unit>(1), Function1<MessageItem, Unit> {
    override fun invoke(message: MessageItem) {
        // no-op
    }
}

/*
 * Singleton two-argument callback that receives a MessageItem and a MentionEntry and ignores both.
 */
package app.chat5

import app.message.MessageItem
import reactions2.MentionEntry
import kotlin.jvm.internal.Lambda

object NoOpMessageHandler : Lambda<Unit>(2), Function2<MessageItem, MentionEntry, Unit> {
    override fun invoke(item: MessageItem, data: MentionEntry) {
        // no-op
    }
}
